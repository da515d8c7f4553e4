package unnamed;

import android.view.View;

/**
 * Buttons of the rating alert (RatingDialogRunnable kind 0): kind 1 repeats the rating request,
 * kind 0 gives up and leaves the rating screen.
 */
public final class RatingAlertClickListener implements View.OnClickListener {
    public final RatingDialogRunnable owner;
    public final int kind;

    public RatingAlertClickListener(RatingDialogRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            this.owner.activity.load();
        } else {
            this.owner.activity.finish();
        }
    }
}
