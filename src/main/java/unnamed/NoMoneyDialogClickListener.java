/*
 * Click handler shared by the no-money dialog's buttons, which are told apart by kind: 0 only
 * dismisses the dialog, and any other value dismisses it and then leads the user to the store.
 */
package unnamed;

import android.view.View;

import com.fenritro.games.kr.client.dialog.store.NoMoneyDialog;
import com.fenritro.games.kr.client.dialog.store.StoreDialog;

public final class NoMoneyDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final NoMoneyDialog dialog;

    public NoMoneyDialogClickListener(NoMoneyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NoMoneyDialog noMoneyDialog = this.dialog;
        switch (this.kind) {
            case 0:
                noMoneyDialog.dismiss();
                return;
            default:
                noMoneyDialog.dismiss();
                // If the dialog came from a store dialog, that dialog switches to tab 1. Otherwise
                // a StoreParams is built for the activity and the new object is not kept.
                StoreDialog storeDialog = noMoneyDialog.storeDialog;
                if (storeDialog != null) {
                    storeDialog.openTab(1);
                    return;
                }
                new StoreParams(noMoneyDialog.activity);
                return;
        }
    }
}
