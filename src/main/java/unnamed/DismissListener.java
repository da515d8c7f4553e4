package unnamed;

import android.content.DialogInterface;

import com.fenritro.games.kr.client.dialog.GameOverDialog;

/**
 * A dialog closed. Kind 0: a dialog of the main menu (owner: MainMenuActivity), which then has no
 * current dialog any more (TaskRunnable2 kind 25).
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public DismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 2:
                // The game-over dialog is no longer the game screen's dialog.
                GameOverDialog gameOverDialog = (GameOverDialog) this.owner;
                if (gameOverDialog.activity.activeDialog == gameOverDialog) {
                    gameOverDialog.activity.activeDialog = null;
                }
                return;
            case 0:
                new TaskRunnable2(this, 25).run();
                return;
        }
    }
}
