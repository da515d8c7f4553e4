/*
 * Stateless nullary callback that returns a key by passing a fixed encoded string to
 * StringResolver.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyQ extends LambdaBase implements NullaryCallback {

    public static final LookupKeyQ INSTANCE = new LookupKeyQ();

    public LookupKeyQ() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Uses the same input as LookupKeyS, so both callbacks return one key.
        return StringResolver.resolve("YWRkSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
