package unnamed;

import com.fenritro.games.kr.client.activity.RatingActivity;

/**
 * A row of the rating was chosen: that player's profile is loaded and shown.
 */
public final class RatingEntryAction {
    public final RatingActivity activity;
    public final int playerId;

    public RatingEntryAction(RatingActivity activity, int playerId) {
        this.activity = activity;
        this.playerId = playerId;
    }

    public void perform() {
        new PlayerInfoLoader(this.activity, this.playerId);
    }
}
