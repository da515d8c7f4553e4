/*
 * Stateless nullary callback that returns a key by resolving a constant through StringResolver.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyX extends LambdaBase implements NullaryCallback {

    /**
     * Shared instance; no fields exist, so any instance gives the same result.
     */
    public static final LookupKeyX INSTANCE = new LookupKeyX();

    public LookupKeyX() {
        super(0);
    }

    @Override
    public final String invoke() {
        return StringResolver.resolve("QklE");
    }
}
