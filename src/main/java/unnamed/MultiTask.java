/*
 * Runs one of several deferred UI jobs chosen by kind, reading its three untyped slots with casts
 * whose types depend on kind. Kind 3 passes a game event to the activity, then runs an optional
 * follow-up Runnable. Kind 4 builds a JPEG share intent and hands it to the UI thread. Kinds 5 and
 * 7 start avatar loads into a player-list row or a rating row. Kind 8 refills the rating table.
 * Other kinds do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.PictureShareDialog;
import com.fenritro.games.kr.client.view.PlayersListView;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiTask implements Runnable {
   public final int kind;

   public Object first;
   public Object second;
   public Object third;

   /**
    * The boolean is ignored; this constructor differs from the other only in parameter order.
    */
   public MultiTask(int kind, Object first, Object second, Object third, boolean unused) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Arguments arrive as second, third, first, then kind, unlike the constructor above.
    */
   public MultiTask(Object second, Object third, Object first, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 3: {
            KrActivity activity = (KrActivity)this.first;
            GameEvent data = (GameEvent)this.second;
            activity.onGameEvent(data);

            if (this.third != null) {
               ((Runnable)this.third).run();
            }
            break;
         }
         case 4: {
            PictureShareDialog dialog = (PictureShareDialog)this.first;
            Context context = dialog.getContext();
            String text = (String)this.second;
            String title = dialog.getContext().getString(R.string.kr_socialDialog_shareIntentTitle);
            Bitmap bitmap = (Bitmap)this.third;
            
            Intent intent = ShareUtils.createShareIntent(context, text, title, bitmap, Bitmap.CompressFormat.JPEG);
            // The bitmap is recycled right after the intent is built, so callers must not draw or
            // reuse it once this task has run.
            bitmap.recycle();

            // The finished intent goes to TaskRunnable kind 25 together with this task, through
            // the activity's runOnUiThread.
            dialog.activity.runOnUiThread(new TaskRunnable(25, this, intent));
            break;
         }
         case 5: {
            PlayersListView view = (PlayersListView)this.first;
            View row = (View)this.second;
            PlayerProfile profile = (PlayerProfile)this.third;
            (new AvatarLoader((Activity)view.getContext(), (ImageView)row.findViewById(R.id.kr_players_list_player_avatar), null, profile.gender)).execute(new String[]{profile.avatar});
            break;
         }
         case 7: {
            RatingActivity activity = (RatingActivity)this.first;
            TableRow row = (TableRow)this.second;
            ItemInfo item = (ItemInfo)this.third;
            (new AvatarLoader(activity, (ImageView)row.findViewById(R.id.kr_rating_row_avatar), null, item.profile.gender)).execute(new String[]{item.profile.avatar});
            break;
         }
         case 8: {
            RatingActivity activity = (RatingActivity)this.first;
            ArrayList rows = (ArrayList)this.second;
            View markedRow = (View)this.third;

            // Scrolling to the top and removing every child first means the table ends up holding
            // exactly the given rows, in list order.
            activity.scrollView.scrollTo(0, 0);
            activity.table.removeAllViews();

            Iterator iterator = rows.iterator();

            while(iterator.hasNext()) {
               View row = (View)iterator.next();
               activity.table.addView(row);
            }

            if (markedRow != null) {
               // The follow-up is posted to the scroll view rather than run here, so it runs after
               // this method has added all rows.
               activity.scrollView.post(new DispatchTask(this, 6));
            }
            break;
         }
      }
   }
}
