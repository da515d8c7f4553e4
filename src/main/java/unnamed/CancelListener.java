package unnamed;

import android.content.DialogInterface;

import com.fenritro.games.kr.client.dialog.GameOverDialog;

/**
 * A dialog was cancelled (back key). Kind 2: the rating alert (RatingDialogRunnable kind 0), which
 * leaves the rating screen like its cancel button.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public CancelListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 1:
                // The game-over dialog closed without playing again: the player leaves the game.
                ((GameOverDialog) this.owner).activity.finish();
                return;
            case 2:
                ((RatingDialogRunnable) this.owner).activity.finish();
                return;
        }
    }
}
