package unnamed;

import android.view.View;

/**
 * Repeat button of an alert about a failed load. Kind 7: the player-info alert (DispatchTask kind
 * 5, whose target is the GenderDialogPresenter): the profile request is sent again, and its answer
 * opens the player-info dialog or this alert once more.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final DispatchTask owner;
    public final int kind;

    public RetryClickListener(DispatchTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7: {
                GenderDialogPresenter presenter = (GenderDialogPresenter) this.owner.target;
                presenter.execute(presenter.command);
                return;
            }
        }
    }
}
