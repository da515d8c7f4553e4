/*
 * Handles a button click for one of three dialogs, chosen by which constructor built the action.
 * The rewarded-video branch records a flag and a timestamp in a private file, closes the dialog
 * and runs its reward callback. The share branch launches a system chooser with text, or with text
 * plus an image. The update branch opens the dialog's URL and dismisses the dialog. Each
 * constructor passes a fixed label to TrackedDialogOnClickListener and stores the dialog, and
 * performButtonLogic casts the dialog back by type.
 */
package unnamed;

import com.fenritro.games.kr.client.util.TrackedDialogOnClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.RewardedVideoDialog;
import com.fenritro.games.kr.client.dialog.SocialShareIntentDialog;
import com.fenritro.games.kr.client.dialog.UpdateGameDialog;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintStream;

public final class DialogClickAction extends TrackedDialogOnClickListener {

    // 0 = rewarded video, 1 = social share, 2 = update
    public final int type;
    /**
     * Stored as the base type; performButtonLogic casts it to the class that matches type, so the
     * two must stay paired as the constructors set them.
     */
    public final BaseDialog dialog;

    /**
     * Pairs UpdateGameDialog with type 2; the other constructors pair SocialShareIntentDialog with
     * 1 and RewardedVideoDialog with 0.
     */
    public DialogClickAction(UpdateGameDialog dialog) {
        super("UpdateDialog.Update");
        this.type = 2;
        this.dialog = dialog;
    }

    /**
     * Any type other than 0 or 1 falls to the update branch.
     */
    @Override public final void performButtonLogic() {
        switch (type) {
            case 0: {
                RewardedVideoDialog rewardedVideoDialog = (RewardedVideoDialog)this.dialog;
                try {
                    // The file is rewritten in private mode with two lines: the value 1, then the
                    // current time in milliseconds.
                    PrintStream printStream = new PrintStream(
                            rewardedVideoDialog.activity.openFileOutput("rewarded_video_flag", Context.MODE_PRIVATE));
                    printStream.println(1);
                    printStream.println(System.currentTimeMillis());
                    printStream.close();
                } catch (FileNotFoundException ignore) {}
                // Runs even when the file could not be opened, so a failed write never withholds
                // the reward; the dialog is cancelled before the callback fires.
                rewardedVideoDialog.cancel();
                rewardedVideoDialog.rewardCallback.run();
                return;
            }
            case 1: {
                SocialShareIntentDialog socialShareDialog = (SocialShareIntentDialog)this.dialog;
                Context context = socialShareDialog.context;
                ShareType shareType = socialShareDialog.shareType;
                if (shareType == ShareType.DEFAULT_TEXT) {
                    String shareText = socialShareDialog.getContext().getString(R.string.kr_socialDialog_shareText);
                    String chooserTitle = context.getString(R.string.kr_socialDialog_shareIntentTitle);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                } else {
                    // Share types other than these two fall through and launch nothing.
                    if (shareType == ShareType.DEFAULT_TEXT_AND_IMAGE) {
                        try (InputStream in = context.getAssets().open("share/social.png")) {
                            // Any failure here, including a missing asset or an image that is not
                            // a BitmapDrawable, lands in the catch below and no chooser is shown;
                            // try-with-resources closes the asset stream either way.
                            Bitmap bitmap = ((BitmapDrawable) Drawable.createFromStream(in, null)).getBitmap();
                            String shareText = socialShareDialog.getContext().getString(R.string.kr_socialDialog_shareText);
                            String chooserTitle = context.getString(R.string.kr_socialDialog_shareIntentTitle);
                            Intent intent = ShareUtils.createShareIntent(context, shareText, chooserTitle, bitmap, Bitmap.CompressFormat.PNG);
                            context.startActivity(intent);

                        } catch (Exception e) {
                            Log.i("error", e.getMessage());
                        }
                    }
                }
                return;
            }
            default: {
                UpdateGameDialog updateGameDialog = (UpdateGameDialog)this.dialog;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateGameDialog.url));
                // The browser is started from the dialog's activity before the dialog is
                // dismissed.
                updateGameDialog.activity.startActivity(browserIntent);
                updateGameDialog.dismiss();
                return;
            }
        }
    }

    public DialogClickAction(SocialShareIntentDialog dialog) {
        super("SocialShareIntentDialog.ShareBtn");
        this.type = 1;
        this.dialog = dialog;
    }

    public DialogClickAction(RewardedVideoDialog dialog) {
        super("Watch rewarded video");
        this.type = 0;
        this.dialog = dialog;
    }
}
