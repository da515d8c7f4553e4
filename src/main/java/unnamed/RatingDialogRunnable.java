/*
 * Performs one rating screen action chosen by kind. Kind 0 builds and shows an alert with a repeat
 * button, a cancel button and a cancel listener. Kind 1 shows the activity's progress view, and
 * any other kind hides it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;

public final class RatingDialogRunnable implements Runnable {
   public final RatingActivity activity;
   public final int kind;

   public RatingDialogRunnable(RatingActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   public final void run() {
      int kind = this.kind;
      RatingActivity activity = this.activity;
      AlertDialog dialog;
      switch (kind) {
         case 0:
            dialog = new AlertDialog(activity);
            dialog.dismissOnClick = true;
            dialog.setTitle(R.string.kr_rating_alert_title);
            ((TextView)dialog.findViewById(R.id.kr_dialog_message)).setText(activity.getString(R.string.kr_rating_alert_message));
            // Each listener gets this runnable plus a code, 1 for repeat, 0 for the cancel button
            // and 2 for cancelling the dialog, so their handlers can tell the three actions apart.
            dialog.setButton(R.id.kr_dialog_positiveButton, activity.getString(R.string.kr_rating_alert_repeat), new RatingAlertClickListener(this, 1));
            dialog.setButton(R.id.kr_dialog_negativeButton, activity.getString(R.string.kr_rating_alert_cancel), new RatingAlertClickListener(this, 0));
            dialog.setOnCancelListener(new CancelListener(this, 2));
            dialog.show();
            break;
         case 1:
            activity.progressView.setVisibility(View.VISIBLE);
            break;
         default:
            // GONE, so the progress view also gives up its layout space.
            activity.progressView.setVisibility(View.GONE);
      }

   }
}
