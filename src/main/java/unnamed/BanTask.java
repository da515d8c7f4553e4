package unnamed;

import com.fenritro.games.kr.client.KrActivity;

/** A ban notice for the game screen's UI thread (DispatchTask case 15). */
public final class BanTask {
    public final KrActivity activity;
    public final String reason;

    public BanTask(KrActivity activity, String reason) {
        this.activity = activity;
        this.reason = reason;
    }
}
