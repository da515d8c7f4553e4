package unnamed;

import android.view.View;

/**
 * Click on a dialog frame's close button (kind 0): cancels the dialog, as the back key does.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final int kind;

    public DialogClickListener(BaseDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
