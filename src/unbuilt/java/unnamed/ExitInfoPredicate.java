/*
 * Turns one of two static yads.qh methods into a one-argument call that passes the stored
 * threshold and the argument as an ApplicationExitInfo; mode 0 selects qh.a and any other value
 * selects qh.b.
 */
package unnamed;

import android.app.ApplicationExitInfo;

public final class ExitInfoPredicate implements ContinuationInvoker {
    public final int mode;
    public final long threshold;

    public ExitInfoPredicate(long threshold, int mode) {
        this.mode = mode;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        long threshold = this.threshold;
        // A value of any other type throws ClassCastException here, before mode is checked.
        ApplicationExitInfo info = (ApplicationExitInfo) value;
        switch (mode) {
            case 0:
                return yads.qh.a(threshold, info);
            default:
                return yads.qh.b(threshold, info);
        }
    }
}
