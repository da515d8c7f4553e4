/*
 * Stateless nullary callback that returns a key by resolving a constant through StringResolver.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyZ extends LambdaBase implements NullaryCallback {

    public static final LookupKeyZ INSTANCE = new LookupKeyZ();

    public LookupKeyZ() {
        // The 0 given to LambdaBase matches invoke taking no arguments.
        super(0);
    }

    @Override
    public final String invoke() {
        return StringResolver.resolve("UkFURQ==");
    }
}
