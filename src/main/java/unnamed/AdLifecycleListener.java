package unnamed;

import android.app.Activity;

import com.fenritro.games.kr.client.activity.MonetizationActivity;

/**
 * A part of the ad stack that follows the ad-carrying activities: it is set up for an activity,
 * hears of that activity's lifecycle, and of messages sent to the ad stack. Each step does nothing
 * unless overridden.
 */
public abstract class AdLifecycleListener {
    public void initialize(Activity activity) {
    }

    public void onActivityCreated(MonetizationActivity activity) {
    }

    public void onActivityResumed(MonetizationActivity activity) {
    }

    public void onActivityPaused(MonetizationActivity activity) {
    }

    public void onActivityStopped(MonetizationActivity activity) {
    }

    public void onActivityDestroyed(MonetizationActivity activity) {
    }

    public void onMessage(String message) {
    }
}
