package unnamed;

import com.fenritro.games.kr.client.dialog.GameExitDialog;

public final class ExitAction extends DialogAction {

    public final GameExitDialog dialog;
    public final int kind;

    public ExitAction(GameExitDialog dialog, int kind) {
        super( kind == 1 ? "ExitDialog.Continue" : "ExitDialog.Exit");
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void perform() {
        switch (kind) {
            case 0:
                dialog.dismiss();
                dialog.activity.finish();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
