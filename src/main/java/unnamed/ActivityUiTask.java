/*
 * Runs one of three UI actions on a KrActivity, picked by the mode given at construction. Mode 0
 * reads the stored language, builds a GameSession sized to the chart view and starts the shared
 * connection. Mode 1 dismisses the loading dialog, shows the players-list tutorial once,
 * re-enables the content and hides the shade and the banner. Any other mode opens the brush
 * picker, seeded from the chart view's current paint. Every branch reads and changes views,
 * dialogs or fields of that one activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.selectbrush.SelectBrushDialog;
import com.fenritro.games.kr.client.view.chart.ChartView;
import com.fenritro.utils.monetization.ads.placements.BannerPlacement;

public final class ActivityUiTask implements Runnable {
    /**
     * 0 starts the game session, 1 finishes loading, and any other value opens the brush dialog.
     */
    public final int mode;
    public final KrActivity activity;

    public ActivityUiTask(KrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void run() {
        // The default code 2 maps to "RU" below when no language has been saved.
        int language = 2;
        // Never changed in this method, so GameSession always receives false for this argument.
        boolean reconnect = false;
        KrActivity krActivity;
        switch (mode) {
            case 0:
                SharedPreferences preferences = PreferencesUtils.getPreferences(this.activity);
                String savedLanguage = preferences == null ? null : preferences.getString("_pLanguage", null);
                if (savedLanguage != null) {
                    // A saved value replaces the default; the switch below accepts only 1, 2 or 3,
                    // and any other result makes its default branch throw.
                    language = AnalyticsLogger.parseLanguage(savedLanguage);
                }

                KrActivity gameActivity = this.activity;
                CrocoConnection connection = KrApplication.getConnection();
                // The session receives the chart view's current size in pixels; before the view
                // has been laid out, both values read as 0.
                int width = gameActivity.chartView.getWidth();
                int height = gameActivity.chartView.getHeight();
                String languageCode;
                switch (language) {
                    case 1:
                        languageCode = "EN";
                        break;
                    case 2:
                        languageCode = "RU";
                        break;
                    case 3:
                        languageCode = "DE";
                        break;
                    default:
                        throw null;
                }

                // The new session is stored as the connection's pending one and connected with all
                // three flags false, and only after that is the connection started.
                connection.pending = new GameSession(gameActivity, connection, width, height, languageCode, reconnect);
                connection.pending.connect(false, false, false);
                connection.start();
                return;
            case 1:
                krActivity = this.activity;
                LoadingDialog loadingDialog = krActivity.loadingDialog;
                if (loadingDialog != null) {
                    // Cleared after dismissing, so the activity no longer keeps a dialog that is
                    // gone.
                    loadingDialog.dismiss();
                    krActivity.loadingDialog = null;
                }

                SharedPreferences tutorialPreferences = PreferencesUtils.getPreferences(krActivity);
                String tutorialShown;
                if (tutorialPreferences == null) {
                    tutorialShown = null;
                } else {
                    tutorialShown = tutorialPreferences.getString("_pTutorialPlayersList", null);
                }

                // The tutorial is shown until it has been stored as seen
                if (tutorialShown == null || !Boolean.parseBoolean(tutorialShown)) {
                    krActivity.findViewById(R.id.kr_tutorial_players_list).setVisibility(View.VISIBLE);
                    // The flag is saved as the string "true", which the check above reads back
                    // through Boolean.parseBoolean, so later runs skip the tutorial; if no
                    // preferences are available nothing is stored and the tutorial shows again
                    // next time.
                    SharedPreferences updatedPreferences = PreferencesUtils.getPreferences(krActivity);
                    if (updatedPreferences != null) {
                        String shown = String.valueOf(true);
                        updatedPreferences.edit().putString("_pTutorialPlayersList", shown).apply();
                    }
                }

                // The content and the shade are looked up on the overlay controller's target, cast
                // to KrActivity, rather than on krActivity directly.
                KrActivity ownerActivity = (KrActivity) krActivity.overlayController.target;
                // Re-enables the whole content view group and removes the shade that covered it.
                MultiTypeWrapper.setViewGroupEnabled(ownerActivity.findViewById(R.id.kr_activity_content), true);
                View shadeBackground = ownerActivity.findViewById(R.id.kr_activity_shade_bg);
                shadeBackground.setVisibility(View.GONE);
                // The banner of the shared interstitial ad group is hidden only if one exists.
                BannerPlacement banner = InterstitialAdGroup.INSTANCE.interstitialAd.bannerPlacement;
                if (banner != null) {
                    banner.hide();
                }

                // Asks for a new layout pass after the enabled state and visibility changed.
                krActivity.contentLayout.requestLayout();
                return;
            default:
                krActivity = this.activity;
                int paintColor;
                ChartView chartView;
                // Without a chart view the dialog starts from black and a size of 6.
                if ((chartView = krActivity.chartView) != null) {
                    paintColor = chartView.getPaintColor();
                } else {
                    paintColor = Color.BLACK;
                }

                chartView = krActivity.chartView;
                float paintSize;
                if (chartView != null) {
                    paintSize = chartView.getPaintSize();
                } else {
                    paintSize = 6.0F;
                }

                // The dialog is kept on the activity and reports back to it as its listener before
                // it is shown.
                krActivity.brushDialog = SelectBrushDialog.create(krActivity, paintColor, paintSize);
                krActivity.brushDialog.setListener(krActivity);
                krActivity.brushDialog.show();
        }
    }
}
