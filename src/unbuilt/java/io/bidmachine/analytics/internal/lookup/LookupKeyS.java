/*
 * Stateless callback whose invoke returns a key resolved by StringResolver from one constant.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyS extends LambdaBase implements NullaryCallback {

    public static final LookupKeyS INSTANCE = new LookupKeyS();

    public LookupKeyS() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Uses the same input as LookupKeyQ, so both callbacks return one key.
        return StringResolver.resolve("YWRkSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
