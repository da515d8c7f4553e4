package unnamed;

import com.fenritro.games.kr.client.activity.MainMenuActivity;

/**
 * The server offers the daily prize: DispatchTask case 10 opens the main menu's prize quiz.
 */
public final class PrizeTask {
    public final MainMenuActivity activity;

    public PrizeTask(MainMenuActivity activity) {
        this.activity = activity;
    }
}
