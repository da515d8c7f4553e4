package unnamed;

import android.view.View;
import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(final View view) {
        // A kind paired with the wrong target or payload types fails with ClassCastException, and
        // only when the click happens.
        switch (this.kind) {
            case 2: {
                final SelectGoodsDialog selectGoodsDialog = (SelectGoodsDialog)this.target;
                if (selectGoodsDialog.selectListener != null) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("local://");
                    sb.append((String)this.payload);
                    // The dialog is dismissed even when no select listener is set.
                    selectGoodsDialog.selectListener.onGoodsSelected(sb.toString());
                }
                selectGoodsDialog.dismiss();
                return;
            }
            case 1: {
                new RatingEntryAction((RatingActivity)this.target, ((ItemInfo)this.payload).profile.playerId).perform();
                return;
            }
            case 0: {
                final View.OnClickListener listener = (View.OnClickListener)this.payload;
                if (listener != null) {
                    // The wrapped listener runs before the dialog is dismissed, and a null payload
                    // skips straight to the dismiss check.
                    listener.onClick(view);
                }
                final AlertDialog alertDialog = (AlertDialog)this.target;
                if (alertDialog.dismissOnClick) {
                    AlertDialog.dismissDialog(alertDialog);
                }
                return;
            }
        }
    }
    
    public DispatchingClickListener(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
