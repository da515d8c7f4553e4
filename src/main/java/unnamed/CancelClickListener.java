package unnamed;

import android.view.View;

/**
 * Cancel button of an alert about a failed load. Kind 4: the player-info alert (DispatchTask kind
 * 5); giving up the load needs nothing beyond closing the alert, which the alert does itself
 * (dismissOnClick).
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
