package unnamed;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Sends one line of the player's part in a round, in the shape the server sends such items
 * (a painter's stroke, a chat line) and reads the server's one-line answer.
 */
public final class UpstreamCommand extends Command {
    public final String line;

    public UpstreamCommand(String line) {
        this.line = line;
    }

    @Override
    public boolean execute(CrocoConnection connection, LineReader reader, PrintWriter writer) throws IOException {
        writer.println(this.line);
        writer.flush();
        reader.skipLine();
        return true;
    }
}
