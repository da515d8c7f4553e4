package unnamed;

import com.fenritro.games.kr.client.activity.MainMenuActivity;

/**
 * A new level reached, for DispatchTask case 1: the level and the coins it brings.
 */
public final class LevelInfo {
    public final MainMenuActivity activity;
    public final int level;
    public final int coins;

    public LevelInfo(MainMenuActivity activity, int level, int coins) {
        this.activity = activity;
        this.level = level;
        this.coins = coins;
    }
}
