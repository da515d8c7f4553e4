package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved ad settings: interstitial_delay_seconds (the least time between two interstitials; a
 * negative value turns them off) and last_showed_interstitial (when the last one was closed, in
 * milliseconds). instance stays null until the interstitial group is set up for an activity.
 */
public final class AdPreferences {
    public static AdPreferences instance;
    public SharedPreferences preferences;

    public AdPreferences(Context context) {
        this.preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AdPreferences(context.getApplicationContext());
        }
    }
}
