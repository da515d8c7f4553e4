package unnamed;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.function.Supplier;

/**
 * Fetches the server's notices for the main menu: run off the UI thread (KrApplication.execute),
 * it queues itself; sent, it asks global_what_to_do and hands each notice of the reply to its
 * command from CommandRegistry.notificationCommands, which opens the notice's dialog on the menu.
 * The reply has the shape of what_to_do's list: "list \", the count, then one notice per line.
 */
public final class MainMenuTask extends Command implements Runnable {
    public final MainMenuActivity activity;

    /**
     * The boolean is true when the menu came to the front, false after an account was loaded;
     * both poll alike, so it is ignored.
     */
    public MainMenuTask(MainMenuActivity activity, boolean resumed) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KrApplication.getInstance().send(this);
    }

    @Override
    public boolean execute(CrocoConnection connection, LineReader reader, PrintWriter writer) throws IOException {
        writer.println("global_what_to_do");
        writer.flush();
        String token = reader.readToken();
        if (!"list".equals(token)) {
            // No notices: the rest of the reply is skipped.
            reader.skipLine();
            return true;
        }
        reader.readLine();
        int size = reader.readInt();
        reader.readLine();
        while (size-- > 0) {
            String name = reader.readToken();
            Supplier notice = (Supplier) CommandRegistry.notificationCommands.get(name);
            if (notice == null) {
                reader.skipLine();
                continue;
            }
            try {
                ActivityCommand command = (ActivityCommand) notice.get();
                command.activity = this.activity;
                command.read(reader);
                command.execute();
            } catch (Exception e) {
                reader.skipLine();
            }
        }
        return true;
    }
}
