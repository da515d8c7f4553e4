/*
 * Runs one of several UI actions picked by taskType, casting payload to the type that action
 * needs. Each case reads or updates state on the payload, such as a dialog's dots text, a view's
 * scheduled task or an activity's current dialog. A taskType with no case does nothing. Case 23
 * ends an account load by closing dialogs, saving an authorized flag and, on the main menu,
 * queuing a MainMenuTask.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.activity.MonetizationActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.LoadAccountDialog;
import com.fenritro.games.kr.client.view.chart.BrushView;
import com.fenritro.games.kr.client.view.crosspromo.FeedTheCatCrossPromoView;

import java.util.ArrayList;

public final class TaskRunnable2 implements Runnable {

    /**
     * Its runtime type must match what taskType's case casts to, or run throws ClassCastException.
     */
    public final Object payload;
    public final int taskType;

    public TaskRunnable2(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }



    @Override // java.lang.Runnable
    public final void run() {
        // Values without a case, such as 1 or 4, fall through and return without doing anything.
        switch (this.taskType) {
            case 2:
                MessageTask messageTask = (MessageTask) payload;
                messageTask.chatView.addMessage(messageTask.message);
                return;
            case 3:
                PlayerTask playerTask = (PlayerTask) payload;
                playerTask.listView.addPlayer(playerTask.playerId, playerTask.profile, playerTask.score);
                return;
            case 5:
                BrushView brushView = (BrushView) payload;
                brushView.handleInactivity();
                // Posts the view's inactivityTask again 800 ms later, so the inactivity check
                // keeps repeating.
                brushView.postDelayed(brushView.inactivityTask, 800L);
                return;
            case 7:
                LoadingDialog loadingDialog = (LoadingDialog) payload;
                // One dot is added per run until the length passes four, then it resets. From ""
                // the text goes ".", "..", "...", "....", "....." and then back to "".
                if (loadingDialog.dots.length() > 4) {
                    loadingDialog.dots = "";
                } else {
                    loadingDialog.dots = StringUtils.concat(new StringBuilder(), loadingDialog.dots, ".");
                }
                TextView textView = loadingDialog.messageView;
                // With no view the dots still advance, but nothing is shown.
                if (textView != null) {
                    textView.setText(loadingDialog.message + loadingDialog.dots);
                    return;
                }
                return;
            case 8:
                Activity activity = (Activity) payload;
                // No alert is built for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                AlertDialog alertDialog = new AlertDialog(activity);
                alertDialog.dismissOnClick = true;
                alertDialog.setCancelable(true);
                alertDialog.setTitle(R.string.kr_alertDialog_warning_title);
                ((TextView) alertDialog.findViewById(R.id.kr_dialog_message)).setText(activity.getString(R.string.kr_failConnectionDialog_message));
                // The button gets a null listener, so a click does nothing beyond what the dialog
                // itself does.
                alertDialog.setButton(R.id.kr_dialog_positiveButton, activity.getString(R.string.kr_alertDialog_warning_positiveButton_text), null);
                alertDialog.show();
                return;
            case 15:
                FeedTheCatCrossPromoView feedTheCatCrossPromoView = (FeedTheCatCrossPromoView) payload;
                feedTheCatCrossPromoView.refresh();
                return;
            case 23:
                LoadAccountDialog loadAccountDialog = (LoadAccountDialog) payload;
                // Order matters: the progress dialog goes first, then the toast, then every
                // tracked dialog, then the flag is saved, then this dialog closes.
                loadAccountDialog.progressDialog.dismiss();
                Toast.makeText(loadAccountDialog.getContext(), loadAccountDialog.getContext().getString(R.string.kr_loadAccountDialog_success), Toast.LENGTH_LONG).show();
                // A null list skips the loop. The size is read once before the loop, so the loop
                // runs that many times.
                ArrayList dialogs = loadAccountDialog.dialogs;
                if (dialogs != null) {
                    int size = dialogs.size();
                    int dialogIndex = 0;
                    while (dialogIndex < size) {
                        Object openDialog = dialogs.get(dialogIndex);
                        dialogIndex++;
                        ((Dialog) openDialog).dismiss();
                    }
                }
                SharedPreferences preferences = PreferencesUtils.getPreferences(loadAccountDialog.getContext());
                if (preferences != null) {
                    // Stores the text "true", not a boolean, so readers must use getString. apply
                    // writes in the background.
                    preferences.edit().putString("_pAuthorized", String.valueOf(true)).apply();
                }
                loadAccountDialog.dismiss();
                Activity activity2 = loadAccountDialog.activity;
                // Only a MainMenuActivity host gets a MainMenuTask with false queued. Other hosts
                // just lose the dialog.
                if (activity2 instanceof MainMenuActivity) {
                    MainMenuTask mainMenuTask = new MainMenuTask((MainMenuActivity) activity2, false);
                    KrApplication.getInstance().execute(mainMenuTask);
                    return;
                }
                return;
            case 25:
                ((MainMenuActivity) ((DismissListener) payload).owner).currentDialog = null;
                return;
            case 26:
                MonetizationActivity monetizationActivity = (MonetizationActivity) payload;
                // Ads are not started for an activity that is finishing or already destroyed.
                if (monetizationActivity.isFinishing() || monetizationActivity.isDestroyed()) {
                    return;
                }
                InterstitialAdGroup.INSTANCE.onActivityReady(monetizationActivity);
                return;
            case 27:
                ((InterstitialAdGroup) payload).showInterstitial(null);
                return;
        }
    }
}
