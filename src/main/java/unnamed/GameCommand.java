/*
 * Runs one line-based exchange with a game server, chosen by commandId. Id 0 creates or
 * authenticates the local player, and any other id requests daily prizes. Each request line is
 * flushed before the blocking read of its reply, so the server sees the request before the reader
 * waits.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintWriter;

public final class GameCommand extends Command {
    public final int commandId;

    public GameCommand(int commandId) {
        super();
        this.commandId = commandId;
    }

    @Override
    public final boolean execute(CrocoConnection connection, LineReader reader, PrintWriter writer) throws IOException {
        switch (this.commandId) {
            case 0:
                InfoPlayer player = InfoPlayer.getInstance();
                if (player.name == null) {
                    writer.println("create_player");
                    writer.flush();
                    player.name = reader.readLine();
                    player.register();
                } else {
                    writer.println("auth " + player.name);
                    writer.flush();
                    // A reply other than "ok" clears the stored name, so the recursive call takes
                    // the create_player branch and registers a new player.
                    if (!reader.readLine().equals("ok")) {
                        player.name = null;
                        this.execute(connection, reader, writer);
                    }
                }
                return true;
            default:
                writer.println("global_apply_daily_prizes");
                writer.flush();
                reader.skipLine();
                return true;
        }
    }
}
