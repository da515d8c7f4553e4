/*
 * Deferred factory that, when invoked, returns one ServiceProvider lookup for the stored
 * UnityAdsModule, chosen by index.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

public final class UnityServiceProvider implements NullaryCallback {
    public final UnityAdsModule module;

    /**
     * Fixed at construction, so one instance always performs the same lookup.
     */
    public final int index;

    public UnityServiceProvider(final UnityAdsModule module, final int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 6 each select one method. Index 7, any larger value and any negative value
        // all fall through to K1.
        switch (this.index) {
            case 0:
                return ServiceProvider.v2(this.module);
            case 1:
                return ServiceProvider.v0(this.module);
            case 2:
                return ServiceProvider.c2(this.module);
            case 3:
                return ServiceProvider.a0(this.module);
            case 4:
                return ServiceProvider.o2(this.module);
            case 5:
                return ServiceProvider.a1(this.module);
            case 6:
                return ServiceProvider.O1(this.module);
            default:
                return ServiceProvider.K1(this.module);
        }
    }
}
