/*
 * Hands each dismissed dialog unchanged to the static method yads.t81.a and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        yads.t81.a(dialog);
    }
}
