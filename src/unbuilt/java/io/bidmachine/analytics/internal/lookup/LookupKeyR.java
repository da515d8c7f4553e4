/*
 * Stateless nullary callback that returns a key by passing a fixed encoded string to
 * StringResolver.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyR extends LambdaBase implements NullaryCallback {

    public static final LookupKeyR INSTANCE = new LookupKeyR();

    public LookupKeyR() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Uses the same input as LookupKeyT; nothing is cached here, so every call resolves again.
        return StringResolver.resolve("cmVtb3ZlSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
