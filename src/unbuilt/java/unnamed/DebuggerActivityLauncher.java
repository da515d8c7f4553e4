/*
 * Callback that takes an Activity and hands it, together with the stored ad unit and SDK objects,
 * to one of two static methods of com.applovin.impl.q, chosen by mode. Mode 0 expects a
 * MaxDebuggerAdUnitDetailActivity. Any other mode expects a
 * MaxDebuggerAdUnitWaterfallsListActivity.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActivityLauncher implements com.applovin.impl.d.b {
    public final com.applovin.impl.n adUnitSettings;
    public final com.applovin.impl.sdk.l sdk;

    public final int mode;

    public DebuggerActivityLauncher(com.applovin.impl.n adUnit, com.applovin.impl.sdk.l sdkInstance, int mode) {
        this.mode = mode;
        adUnitSettings = adUnit;
        sdk = sdkInstance;
    }

    @Override // com.applovin.impl.d.b
    public final void a(Activity activity) {
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException if the activity is of another type.
                com.applovin.impl.q.c(adUnitSettings, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                break;
            }
            // Any nonzero mode, not only 1, takes this branch.
            default: {
                com.applovin.impl.q.b(adUnitSettings, sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                break;
            }
        }
    }
}
