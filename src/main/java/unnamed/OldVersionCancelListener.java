/*
 * When the dialog is cancelled with kind 0, sends a kind-1 GoodsRequestHandler whose string
 * payload produces a global_notify_did message_about_old_version line; other kinds do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenritro.games.kr.client.KrApplication;

public final class OldVersionCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public OldVersionCancelListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        switch (kind) {
            case 0:
                KrApplication.getInstance().send(new GoodsRequestHandler("message_about_old_version", 1));
                return;
            default:
                return;
        }
    }
}
