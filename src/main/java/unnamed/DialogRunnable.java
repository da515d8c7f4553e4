package unnamed;

import android.widget.Toast;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.WireAccountDialog;

/**
 * UI step of an account dialog, run on the main thread. Kind 3: the account was linked (the
 * progress closes, a toast tells it and the dialog closes).
 */
public final class DialogRunnable implements Runnable {
    public final Object dialog;
    public final int kind;

    public DialogRunnable(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                WireAccountDialog wireDialog = (WireAccountDialog) this.dialog;
                wireDialog.progressDialog.dismiss();
                Toast.makeText(wireDialog.getContext(), R.string.kr_wireAccountDialog_success, Toast.LENGTH_LONG).show();
                wireDialog.dismiss();
                return;
        }
    }
}
