package unnamed;

import android.app.Activity;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.DailyPrizeDialog;

import java.io.IOException;

/**
 * An item shown by a screen rather than a view. In a round (KrActivity): 9 add_complaint
 * ({@code <count>}, complaints against the painter so far), 10 show_ban_message ({@code <reason>}).
 * Notices for the main menu (MainMenuActivity): 11 message_about_new_awards ({@code <awards>}),
 * 12 message_about_old_version ({@code <url>}), 13 message_about_new_level
 * ({@code <level> <coins>}), 14 message_about_added_money ({@code <amount>}), 15 set_money
 * ({@code <amount>}), 16 select_daily_prize ({@code <coins>}, the prize the quiz reveals).
 */
public final class ActivityCommand {
    public final int code;
    public Activity activity;
    public int number;
    public int number2;
    public String text;

    public ActivityCommand(int code) {
        this.code = code;
    }

    /** Reads the rest of the item's line. */
    public void read(LineReader reader) throws IOException {
        switch (this.code) {
            case 9:
            case 14:
            case 15:
            case 16:
                this.number = reader.readInt();
                reader.skipLine();
                break;
            case 13:
                this.number = reader.readInt();
                this.number2 = reader.readInt();
                reader.skipLine();
                break;
            default:
                this.text = reader.readLine().trim();
        }
    }

    /** Hands the item to its screen's UI thread. */
    public void execute() {
        switch (this.code) {
            case 9:
                this.activity.runOnUiThread(new MultiTask(3, this.activity, new GameEvent(this.number), null, false));
                break;
            case 10:
                this.activity.runOnUiThread(new DispatchTask(new BanTask((KrActivity) this.activity, this.text), 15));
                break;
            case 11:
                this.activity.runOnUiThread(new DispatchTask(new DialogTask((MainMenuActivity) this.activity, AwardEntry.parse(this.text)), 7));
                break;
            case 12:
                this.activity.runOnUiThread(new DispatchTask(new DialogTask((MainMenuActivity) this.activity, this.text), 3));
                break;
            case 13:
                this.activity.runOnUiThread(new DispatchTask(new LevelInfo((MainMenuActivity) this.activity, this.number, this.number2), 1));
                break;
            case 14:
                this.activity.runOnUiThread(new DispatchTask(new MoneyTask((MainMenuActivity) this.activity, this.number), 8));
                break;
            case 15:
                this.activity.runOnUiThread(new MoneyTask((MainMenuActivity) this.activity, this.number));
                break;
            default:
                DailyPrizeDialog.prize = this.number;
                this.activity.runOnUiThread(new DispatchTask(new PrizeTask((MainMenuActivity) this.activity), 10));
        }
    }
}
