package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenritro.games.kr.client.dialog.AwardInfoDialog;
import com.fenritro.games.kr.client.dialog.PlayerInfoDialog;

/**
 * Clicks on a player or an award shown in a dialog. Kinds 0 and 1 (the game-over dialog's winner
 * and painter) load and show that player's profile; kind 2 (an award of the player-info dialog)
 * shows the award's details.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final int kind;
    public PlayerProfile profile;
    public AwardEntry award;

    public ProfileClickListener(BaseDialog dialog, PlayerProfile profile, int kind) {
        this.dialog = dialog;
        this.profile = profile;
        this.kind = kind;
    }

    public ProfileClickListener(PlayerInfoDialog dialog, AwardEntry award) {
        this.dialog = dialog;
        this.award = award;
        this.kind = 2;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            new AwardInfoDialog(this.dialog.context, this.award).show();
        } else {
            new PlayerInfoLoader((Activity) this.dialog.context, this.profile.playerId);
        }
    }
}
