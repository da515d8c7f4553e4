package unnamed;

import android.view.View;

/**
 * Repeat button of an alert about a failed load. Kind 7: the player-info alert (DispatchTask kind
 * 5, whose target is the PlayerInfoLoader): the profile request is sent again, and its answer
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
                PlayerInfoLoader loader = (PlayerInfoLoader) this.owner.target;
                loader.execute(loader.command);
                return;
            }
        }
    }
}
