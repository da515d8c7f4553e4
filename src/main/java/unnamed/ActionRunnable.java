/*
 * Runs one deferred UI action chosen by kind, using a target object and an int value. Kind 0 shows
 * a count on a daily prize panel and starts its appear animation. Kind 1 creates or reuses the
 * activity's loading dialog, sets its message and shows a banner. Kind 2 and the default branch
 * close an account dialog's progress and show an error chosen by value. Kind 3 sets an image, and
 * kind 4 sets rating bar progress.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.LoadAccountDialog;
import com.fenritro.games.kr.client.dialog.WireAccountDialog;

public final class ActionRunnable implements Runnable {
   /**
    * Picks the branch in run and so the type target must have; a mismatched target throws
    * ClassCastException at the cast.
    */
   public final int kind;
   public final Object target;
   /**
    * Meaning depends on kind: a count, a string or drawable resource id, a progress amount, or an
    * error code.
    */
   public final int value;

   /**
    * Arguments come in the order value, kind, target, unlike the field order.
    */
   public ActionRunnable(int value, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   public final void run() {
      KrActivity activity;
      switch (kind) {
         case 0:
            ContinueGameHolder holder = (ContinueGameHolder)target;
            ((DailyPrizePanel)holder.panel).countText.setText("" + value);
            DailyPrizePanel panel = (DailyPrizePanel)holder.panel;
            // The placeholder keeps its layout space while the prize animates in.
            panel.placeholder.setVisibility(View.INVISIBLE);
            panel.prizeView.startAnimation(AnimationUtils.loadAnimation(panel.context, R.anim.kr_dailyprize_appear));
            break;
         case 1:
            activity = (KrActivity)target;
            // Created once and kept on the activity, so later kind-1 runs only change the message;
            // cancelling the dialog reaches the activity as its cancel listener.
            if (activity.loadingDialog == null) {
               activity.loadingDialog = new LoadingDialog(activity, false, true);
               activity.loadingDialog.setOnCancelListener(activity);
            }

            LoadingDialog loadingDialog = activity.loadingDialog;
            // Here value is a string resource id.
            loadingDialog.setMessage(loadingDialog.getContext().getString(value));
            activity.overlayController.showBannerAd(true);
            break;
         case 2:
            LoadAccountDialog loadDialog = (LoadAccountDialog)target;
            loadDialog.progressDialog.dismiss();
            // Error code 6 means the email does not exist, 7 means a wrong password, and any other
            // code gets the default text.
            if (value != 6) {
               if (value != 7) {
                  AlertDialog.showMessage(loadDialog.getContext(), loadDialog.getContext().getString(R.string.kr_loadAccountDialog_error_default));
               } else {
                  AlertDialog.showMessage(loadDialog.getContext(), loadDialog.getContext().getString(R.string.kr_loadAccountDialog_error_wrongPassword));
               }
            } else {
               AlertDialog.showMessage(loadDialog.getContext(), loadDialog.getContext().getString(R.string.kr_loadAccountDialog_error_emailNotExists));
            }
            break;
         case 3:
            ((ImageView)target).setImageResource(value);
            break;
         case 4:
            ((RatingBar)((TaskRunnable)target).payload).setProgress(value);
            break;
         // Covers every kind outside 0 to 4; value 5 selects the email-exists text, any other
         // value the default.
         default:
            WireAccountDialog wireDialog = (WireAccountDialog)target;
            wireDialog.progressDialog.dismiss();
            if (value != 5) {
               AlertDialog.showMessage(wireDialog.getContext(), wireDialog.getContext().getString(R.string.kr_wireAccountDialog_error_default));
            } else {
               AlertDialog.showMessage(wireDialog.getContext(), wireDialog.getContext().getString(R.string.kr_wireAccountDialog_error_emailExists));
            }
      }

   }
}
