/*
 * A Runnable that defers one of two actions on a stored target. Kind 5 cancels the notification
 * whose id is value through a SystemForegroundService's notification manager, and kind 6
 * smooth-scrolls a RecyclerView to position value.
 */
package unnamed;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.LoadAccountDialog;
import com.fenritro.games.kr.client.dialog.WireAccountDialog;

public final class ActionRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final int value;

   public ActionRunnable(RecyclerView recyclerView, int position) {
      this.kind = 6;
      this.value = position;
      this.target = recyclerView;
   }

   public ActionRunnable(int value, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   public final void run() {
      int kind = this.kind;
      int value = this.value;
      Object target = this.target;
      KrActivity activity;
      // Any other kind makes run do nothing. The target is cast only inside its case, so a
      // mismatched target fails only when run executes.
      switch (kind) {
         case 5:
            ((SystemForegroundService)target).mNotificationManager.cancel(value);
            break;
         case 6:
            ((RecyclerView)target).smoothScrollToPosition(value);
            break;
      }

   }
}
