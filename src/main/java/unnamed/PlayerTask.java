package unnamed;

import com.fenritro.games.kr.client.view.PlayersListView;

/**
 * A players-list change for the UI thread: a player joins (TaskRunnable2 case 3, with the profile
 * and score), leaves (DispatchTask case 9) or becomes the painter (DispatchTask case 13).
 */
public final class PlayerTask {
    public final PlayersListView gameView;
    public final int player;
    public final PlayerProfile name;
    public final String score;

    public PlayerTask(PlayersListView gameView, int player, PlayerProfile name, String score) {
        this.gameView = gameView;
        this.player = player;
        this.name = name;
        this.score = score;
    }

    public PlayerTask(PlayersListView gameView, int player) {
        this(gameView, player, null, null);
    }
}
