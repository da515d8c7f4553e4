/*
 * Routes two unrelated callbacks through one object, casting its stored target to the settings
 * view or the cross-promo view, depending on which callback runs.
 */
package unnamed;

import android.util.Log;
import com.fenritro.games.kr.client.view.crosspromo.CrossPromoView;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;
public class ListenerAdapter implements LoadListener, DialogCallback {
    // Selects which of the merged callback roles this instance plays.
    public final int type;

    /**
     * Must be a MainSettingsView when onGoodsSelected runs and a CrossPromoView when
     * onCrossPromoLoadError runs, or the cast throws ClassCastException.
     */
    public Object target;
    public ListenerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public void onGoodsSelected(String url) {
        MainSettingsView mainSettingsView = (MainSettingsView) this.target;
        ImageLoader.load(mainSettingsView.getContext(), mainSettingsView.avatarView, url, -1, -1);
        // Records the chosen URL on the view as well as showing the image.
        mainSettingsView.avatarUrl = url;
    }
    @Override
    public void onCrossPromoLoadError(CrossPromoError crossPromoError) {
        CrossPromoView crossPromoView = (CrossPromoView) this.target;
        // Hides the promo when loading fails, then logs the error.
        crossPromoView.hidePromo();
        Log.e("Error loading cross promo json: ", crossPromoError.toString());
    }
}
