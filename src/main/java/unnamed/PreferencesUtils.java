package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The game's settings store; values are kept as strings.
 */
public final class PreferencesUtils {
    private PreferencesUtils() {
    }

    /** The settings of the app, or null without a context. */
    public static SharedPreferences getPreferences(Context context) {
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }
}
