package unnamed;

import android.content.SharedPreferences;

import com.fenritro.utils.monetization.ADOnDismissListener;

import java.util.Date;

/**
 * Kind 16: an interstitial shown by InterstitialAdGroup was closed. Saves the time of the close
 * (the interstitial delay counts from it), then tells the caller's listener, if it gave one.
 */
public final class DismissHandler implements ADOnDismissListener {
    public final int kind;
    public final AdPreferences adPreferences;
    public final AdCompletionListener listener;

    public DismissHandler(int kind, AdPreferences adPreferences, AdCompletionListener listener) {
        this.kind = kind;
        this.adPreferences = adPreferences;
        this.listener = listener;
    }

    @Override
    public final void onDissmiss() {
        SharedPreferences preferences = this.adPreferences.preferences;
        preferences.edit().putLong("last_showed_interstitial", new Date().getTime()).apply();
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }
}
