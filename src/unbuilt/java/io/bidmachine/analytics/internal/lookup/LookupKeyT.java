/*
 * Stateless callback whose invoke returns a key resolved by StringResolver from one constant.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyT extends LambdaBase implements NullaryCallback {

    public static final LookupKeyT INSTANCE = new LookupKeyT();

    public LookupKeyT() {
        // The 0 given to LambdaBase matches invoke taking no arguments.
        super(0);
    }

    @Override
    public final String invoke() {
        return StringResolver.resolve("cmVtb3ZlSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
