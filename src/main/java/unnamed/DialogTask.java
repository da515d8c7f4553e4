package unnamed;

import com.fenritro.games.kr.client.activity.MainMenuActivity;

/**
 * Hands a server notice to the main menu's UI thread (DispatchTask cases 3 and 7): the menu that
 * shows the dialog and what the dialog shows (the update URL, or the list of new awards).
 */
public final class DialogTask {
    public final MainMenuActivity activity;
    public final Object target;

    public DialogTask(MainMenuActivity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }
}
