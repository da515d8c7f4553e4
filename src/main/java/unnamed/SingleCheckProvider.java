/*
 * Wraps a Provider and caches the first non-null value it returns in a volatile field; concurrent
 * first calls may each invoke the delegate, and null results are never cached.
 */
package unnamed;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SingleCheckProvider implements Provider {
    public final Provider provider;
    public volatile Object instance;

    public SingleCheckProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == null) {
            result = provider.get();
            instance = result;
        }
        return result;
    }
}
