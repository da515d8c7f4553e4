package unnamed;

import android.content.Context;

import com.fenritro.games.kr.client.KrApplication;

/**
 * Runs server requests on behalf of a screen.
 */
public abstract class BaseRequest {
    public final Context context;
    /** The last request sent, kept so that a failed load can be repeated (RetryClickListener). */
    public Command command;

    public BaseRequest(Context context) {
        this.context = context;
    }

    public void execute(Command command) {
        this.command = command;
        KrApplication.getInstance().send(command);
    }
}
