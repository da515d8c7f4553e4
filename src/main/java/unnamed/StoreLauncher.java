package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fenritro.games.kr.client.Util;

/**
 * Opens the game's page in the store app, or on the store's web site when no store app is there.
 */
public final class StoreLauncher {

    private StoreLauncher() {
    }

    public static void openStorePage(Activity host) {
        String packageName = host.getPackageName();
        try {
            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Util.openUrl(host, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
