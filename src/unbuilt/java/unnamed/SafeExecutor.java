/*
 * Base scheduler whose executeSafely tells a DispatchAwareTask the flag and then dispatches the
 * runnable. A Throwable from either step is swallowed, so a failing onDispatch still lets dispatch
 * run and callers never see an error.
 */
package unnamed;

public abstract class SafeExecutor implements TaskScheduler {
    public abstract void dispatch(Runnable runnable);

    public final void executeSafely(boolean z, Runnable runnable) {
        DispatchAwareTask safeTask = null;
        if (runnable instanceof DispatchAwareTask) {
            safeTask = (DispatchAwareTask) runnable;
        }
        if (safeTask != null) {
            try {
                safeTask.onDispatch(z);
            } catch (Throwable th) {
            }
        }
        try {
            dispatch(runnable);
        } catch (Throwable th) {
        }
    }

    public abstract void schedule(long delay, Runnable runnable);
}
