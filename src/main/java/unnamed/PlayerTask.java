package unnamed;

import com.fenritro.games.kr.client.view.PlayersListView;

/**
 * A players-list change for the UI thread: a player joins (TaskRunnable2 case 3, with the profile
 * and score), leaves (DispatchTask case 9) or becomes the painter (DispatchTask case 13).
 */
public final class PlayerTask {
    public final PlayersListView listView;
    public final int playerId;
    public final PlayerProfile profile;
    public final String score;

    public PlayerTask(PlayersListView listView, int playerId, PlayerProfile profile, String score) {
        this.listView = listView;
        this.playerId = playerId;
        this.profile = profile;
        this.score = score;
    }

    public PlayerTask(PlayersListView listView, int playerId) {
        this(listView, playerId, null, null);
    }
}
