package unnamed;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * The session's first command: asks the server for a game with the canvas size and the language
 * ({@code new_game <width> <height> <language> <confirmed 0|1>}). The server answers {@code ok},
 * then the room is polled; or {@code game_exists} when an unfinished game waits, and the player
 * chooses in the continue-game dialog (a new game is asked for again with confirmed 1).
 */
public final class NewGameRequest extends ProtocolCommand {
    // Set by the continue-game dialog's "new game": the unfinished game is given up.
    public boolean confirmed;

    @Override
    public void execute(GameSession session, LineReader reader, PrintWriter writer) throws IOException {
        writer.println("new_game " + session.width + " " + session.height + " " + session.language + " " + (this.confirmed ? 1 : 0));
        writer.flush();
        String reply = reader.readLine().trim();
        if (reply.equals("ok")) {
            session.setCommand(new RoomCommand(1));
        } else if (reply.equals("game_exists")) {
            // Nothing is sent until the player has chosen.
            this.dueTime = Long.MAX_VALUE;
            session.activity.runOnUiThread(new TaskRunnable(15, new ContinueGameHolder(session.activity, null), new UnfinishedGame(session, this)));
        } else {
            this.dueTime = System.currentTimeMillis() + 1000L;
        }
    }
}
