package unnamed;

import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.store.StoreDialog;

/**
 * The player's money as the server tells it to the main menu. As the holder of DispatchTask case 8
 * the amount is the money added; run on the UI thread (set_money) the amount is the new balance,
 * shown in the store when the menu has it open.
 */
public final class MoneyTask implements Runnable {
    public final MainMenuActivity activity;
    public final int amount;

    public MoneyTask(MainMenuActivity activity, int amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void run() {
        if (this.activity.currentDialog instanceof StoreDialog) {
            ((StoreDialog) this.activity.currentDialog).setMoney(this.amount);
        }
    }
}
