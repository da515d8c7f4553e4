/*
 * Loads a player profile on construction by executing a server command, then hands the result or
 * error back on the activity's UI thread. A null playerId marks the user's own profile; only then
 * is the gender ordinal stored as a string under settings_profile_gender, skipped when no
 * preferences exist.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

public final class PlayerInfoLoader extends BaseRequest implements LoadCallback {
    public final Activity activity;
    public final boolean ownProfile;

    public PlayerInfoLoader(Activity activity, Integer playerId) {
        super(activity);
        this.activity = activity;
        this.ownProfile = playerId == null;
        execute(new ServerCommand(1, this, playerId));
    }

    @Override
    public final void onLoaded(PlayerProfile playerProfile) {
        if (this.ownProfile) {
            int ordinal = playerProfile.gender.ordinal();
            SharedPreferences preferences = PreferencesUtils.getPreferences(this.context);
            if (preferences != null) {
                preferences.edit().putString("settings_profile_gender", String.valueOf(ordinal)).apply();
            }
        }
        this.activity.runOnUiThread(new TaskRunnable(26, this, playerProfile));
    }

    @Override
    public final void onError() {
        this.activity.runOnUiThread(new DispatchTask(this, 5));
    }
}
