/*
 * Button action for the game exit dialog: kind 0 dismisses the dialog and finishes its activity,
 * and any other kind only dismisses it.
 */
package unnamed;

import com.fenritro.games.kr.client.util.TrackedDialogOnClickListener;

import com.fenritro.games.kr.client.dialog.GameExitDialog;

public final class ExitAction extends TrackedDialogOnClickListener {

    public final GameExitDialog dialog;
    public final int kind;

    public ExitAction(GameExitDialog dialog, int kind) {
        // Kind 1 gets the continue tag; every other kind, including 0, gets the exit tag.
        super( kind == 1 ? "ExitDialog.Continue" : "ExitDialog.Exit");
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void performButtonLogic() {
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
