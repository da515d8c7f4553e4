/*
 * Stateless nullary callback that returns a key by resolving a constant through StringResolver.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.util.StringResolver;

import unnamed.LambdaBase;
import unnamed.NullaryCallback;

final class LookupKeyU extends LambdaBase implements NullaryCallback {

    /**
     * Shared instance; the class has no fields, so instances from the public constructor behave
     * the same.
     */
    public static final LookupKeyU INSTANCE = new LookupKeyU();

    public LookupKeyU() {
        super(0);
    }

    @Override
    public final String invoke() {
        return StringResolver.resolve("b25JbXByZXNzaW9uU3VjY2Vzcw==");
    }
}
