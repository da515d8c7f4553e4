/*
 * Stateless nullary callback that returns a key by resolving a constant through StringResolver.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyY extends LambdaBase implements NullaryCallback {

    public static final LookupKeyY INSTANCE = new LookupKeyY();

    public LookupKeyY() {
        super(0);
    }

    @Override
    public final String invoke() {
        // The result is whatever StringResolver.resolve returns for this constant, on every call.
        return StringResolver.resolve("Q1BN");
    }
}
