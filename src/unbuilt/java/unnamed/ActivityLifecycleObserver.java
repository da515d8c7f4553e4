/*
 * Reacts to lifecycle events for a ComponentActivity, with mode choosing the behavior. Mode 0 acts
 * only on ON_STOP, cancelling input events still pending on the window's decor view; any other
 * mode passes source and event to the static ComponentActivity.a.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

public final class ActivityLifecycleObserver implements StateChangeObserver {
    public final int mode;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        switch (mode) {
            case 0:
                {
                    int ignored = ComponentActivity.c_3;
                    if (event == LifecycleEvent.ON_STOP) {
                        Window window = activity.getWindow();
                        // peekDecorView returns null when no decor view exists yet and, unlike
                        // getDecorView, does not create one, so both null checks are needed.
                        if (window != null) {
                            View decorView = window.peekDecorView();
                            if (decorView != null) {
                                decorView.cancelPendingInputEvents();
                            }
                        }
                    }
                    return;
                }
            default:
                ComponentActivity.a(activity, source, event);
                return;
        }
    }
}
