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
                    String read = "create_player";
                    writer.println(read);
                    writer.flush();
                    player.name = reader.readLine();
                    player.register();
                } else {
                    String msg = "auth " + player.name;
                    writer.println(msg);
                    writer.flush();
                    if (!reader.readLine().equals("ok")) {
                        player.name = null;
                        this.execute(connection, reader, writer);
                    }
                }
                return true;
            default:
                String cmd = "global_apply_daily_prizes";
                writer.println(cmd);
                writer.flush();
                reader.skipLine();
                return true;
        }
    }
}
