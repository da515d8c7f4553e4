package unnamed;

import android.view.View;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.dialog.GameOverDialog;
import com.fenritro.games.kr.client.dialog.PictureShareDialog;

/**
 * The buttons of the game-over dialog. Kind 0 thumb up and 1 thumb down rate the painter
 * ({@code set_mark +|-}, the finish_game reply's can_set_mark allows it; the choice stays shown and
 * both thumbs are disabled), 2 plays again, 3 buys drawing the next round ({@code buy_paint}, its
 * price is the reply's cost_paint; enabled when its can_buy_paint allows) and plays again, 4 shares
 * the picture.
 */
public final class GameOverClickListener implements View.OnClickListener {
    public final GameOverDialog dialog;
    public final int kind;

    public GameOverClickListener(GameOverDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                KrApplication.getInstance().send(new UpstreamCommand("set_mark " + (this.kind == 0 ? "+" : "-")));
                view.setSelected(true);
                dialog.thumbUpView.setEnabled(false);
                dialog.thumbDownView.setEnabled(false);
                return;
            case 2:
                dialog.playAgainAction.run();
                dialog.dismiss();
                return;
            case 3:
                KrApplication.getInstance().send(new UpstreamCommand("buy_paint"));
                dialog.playAgainAction.run();
                dialog.dismiss();
                return;
            default:
                new PictureShareDialog(dialog.activity, dialog.resultData).show();
        }
    }
}
