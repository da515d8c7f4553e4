package unnamed;

import android.util.Log;

/**
 * Usage tracking of the screens and buttons. Events are written to the log only; nothing is sent
 * anywhere.
 */
public final class Analytics {
    public static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String category, String action, String label) {
        Log.i(TAG, category + " / " + action + " / " + label);
    }
}
