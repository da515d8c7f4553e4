package unnamed;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * The session's repeating command. It is sent when dueTime has come and the queue is empty; each
 * run must move dueTime, replace the session's command or finish the session.
 */
public abstract class ProtocolCommand {
    // 0 means due now.
    public volatile long dueTime;

    public abstract void execute(GameSession session, LineReader reader, PrintWriter writer) throws IOException;
}
