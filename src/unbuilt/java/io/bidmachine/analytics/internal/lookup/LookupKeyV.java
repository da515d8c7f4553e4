/*
 * Stateless nullary callback that returns a key by resolving a constant through StringResolver.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyV extends LambdaBase implements NullaryCallback {

    public static final LookupKeyV INSTANCE = new LookupKeyV();

    public LookupKeyV() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Nothing is cached in this class, so each call goes through StringResolver again.
        return StringResolver.resolve("dG9TdHJpbmc=");
    }
}
