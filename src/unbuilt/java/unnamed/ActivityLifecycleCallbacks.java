/*
 * Routes activity lifecycle callbacks to one of several targets, with type choosing both the
 * target's class and which callbacks act; any other pairing of type and callback does nothing.
 * Type 0 reports resume and pause to a PermissionManager, type 1 starts background work when an
 * activity is destroyed, type 2 posts foreground and background tasks to the main thread, and type
 * 4 updates a ForegroundMonitor. Type 3 drives an ActivitySwitchTracker: a pause posts a delayed
 * task on its handler, and the other lifecycle callbacks clear that handler, so the task runs only
 * when no further callback arrives within 500 ms.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleCallbacks extends ActivityCallbacksAdapter {
    public final int type;
    public final Object target;

    public ActivityLifecycleCallbacks(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public void onForeground(Activity activity) {
        switch (type) {
            case 2:
                // CallbackTask receives 1 here for foreground and 0 in onBackground for
                // background.
                Threads.runOnMain(new CallbackTask(this, 1));
                return;
            case 4:
                ((ForegroundMonitor) target).notifyForeground();
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackground(Activity activity) {
        switch (type) {
            case 2:
                Threads.runOnMain(new CallbackTask(this, 0));
                return;
            case 4: {
                ForegroundMonitor monitor = (ForegroundMonitor) target;
                // The task is posted only on the move out of the active state; clearing active
                // afterwards means repeated background calls post nothing until something sets it
                // again.
                if (monitor.active) {
                    Threads.runOnMain(new MonitorTask(monitor, 0));
                }
                monitor.active = false;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (type) {
            case 3:
                ((Handler) ((ActivitySwitchTracker) target).handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (type) {
            case 3:
                ((Handler) ((ActivitySwitchTracker) target).handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (type) {
            case 0: {
                PermissionManager manager = (PermissionManager) target;
                manager.report(TrackingEvent.ACTIVITY_RESUMED, PermissionManager.describe(manager, activity));
                return;
            }
            case 3: {
                ActivitySwitchTracker tracker = (ActivitySwitchTracker) target;
                // The listener hears about a resume at most once each time pendingResume is set.
                if (tracker.pendingResume) {
                    tracker.pendingResume = false;
                    ((ResumeListener) tracker.listener).onActivityResumed(activity);
                }
                ((Handler) tracker.handler).removeCallbacksAndMessages(null);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        switch (type) {
            case 0: {
                PermissionManager manager = (PermissionManager) target;
                manager.report(TrackingEvent.ACTIVITY_PAUSED, PermissionManager.describe(manager, activity));
                return;
            }
            case 3: {
                ActivitySwitchTracker tracker = (ActivitySwitchTracker) target;
                ((Handler) tracker.handler).postDelayed(new DeferredTask(6, tracker, activity), 500L);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (type) {
            case 3:
                ((Handler) ((ActivitySwitchTracker) target).handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (type) {
            case 3:
                ((Handler) ((ActivitySwitchTracker) target).handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (type) {
            case 1:
                // The work is handed to a background thread instead of running on the thread that
                // delivered the callback.
                Threads.runInBackground(new LifecycleTask(this, 3));
                return;
            case 3:
                ((Handler) ((ActivitySwitchTracker) target).handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }
}
