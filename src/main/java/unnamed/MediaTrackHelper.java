/*
 * Wraps one object, state, and reuses it for three callbacks. As a lazy value it returns that
 * object. As a JSON callback it treats it as a cross-promo view and shows one randomly chosen
 * visible promo. As an exit listener it treats it as the main menu activity and opens the exit
 * dialog. Each callback casts state, so it must hold the type that callback expects.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.GameExitDialog;
import com.fenritro.games.kr.client.view.crosspromo.CrossPromoView;
import java.util.ArrayList;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaTrackHelper
        implements LazyValue, ExitRequestListener, JsonCallback {

    public final int kind;
    public Object state;
    @Override
    public Object get() {
        return state;
    }
    @Override
    public void onJsonReceived(JSONObject json) {
        // A state that is not a CrossPromoView fails here with a ClassCastException.
        CrossPromoView crossPromoView = (CrossPromoView) state;
        try {
            ArrayList promoViews = new ArrayList();
            JSONArray promos = json.getJSONArray("promos");
            for (int i = 0; i < promos.length(); i++) {
                JSONObject promo = (JSONObject) promos.get(i);
                if (promo.getBoolean("visible")) {
                    String promoId = promo.getString("id");
                    String promoUrl = promo.getString("url");
                    View promoView = null;
                    // Only the id "feedthecat" has a layout, so visible promos with any other id
                    // are skipped.
                    if ("feedthecat".equals(promoId)) {
                        promoView = LayoutInflater.from(crossPromoView.getContext()).inflate(R.layout.kr_promo_feed_the_cat, null);
                        if (promoView != null) {
                            promoView.setOnClickListener(new VideoClickListener(crossPromoView, promoUrl, promoId, 0));
                        }
                    }
                    if (promoView != null) {
                        promoViews.add(promoView);
                    }
                }
            }
            // Old content is cleared first. With two collected views, nextInt(2) picks index 0 or
            // 1; with none, the promo is hidden.
            crossPromoView.removeAllViews();
            if (promoViews.size() != 0) {
                crossPromoView.addView((View) promoViews.get(new Random().nextInt(promoViews.size())));
            } else {
                crossPromoView.hidePromo();
            }
        } catch (JSONException e) {
            crossPromoView.hidePromo();
            Log.e("Error parsing cross promo json", e.toString(), e);
        }
    }
    @Override
    public void onExitRequested() {
        MainMenuActivity mainMenuActivity = (MainMenuActivity) state;
        GameExitDialog gameExitDialog = new GameExitDialog(mainMenuActivity);
        // The activity is set as the receiver of the dialog's exit events before the buttons are
        // wired and the dialog is shown.
        gameExitDialog.exitListener = mainMenuActivity;
        gameExitDialog.findViewById(R.id.kr_gameExitDialog_exit).setOnClickListener(new ExitAction(gameExitDialog, 0));
        gameExitDialog.findViewById(R.id.kr_gameExitDialog_cancel).setOnClickListener(new ExitAction(gameExitDialog, 1));
        gameExitDialog.show();
    }
    public MediaTrackHelper(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
