package unnamed;

import com.fenritro.games.kr.client.view.chat.ChatView;

import java.io.IOException;

/**
 * A chat item of the round. Codes: 4 add_message_to_chat ({@code <messageId> <playerId> <text>}),
 * 5 set_mark_message_chat ({@code <messageId> <mark>}, mark '+', '-' or anything else for none).
 */
public final class ChatCommand {
    public final int code;
    public ChatView view;
    public int messageId;
    public int playerId;
    public String text;
    public char mark;

    public ChatCommand(int code) {
        this.code = code;
    }

    /** Reads the rest of the item's line. */
    public void read(LineReader reader) throws IOException {
        this.messageId = reader.readInt();
        if (this.code == 4) {
            this.playerId = reader.readInt();
            this.text = reader.readLine().trim();
        } else {
            this.mark = reader.readToken().charAt(0);
            reader.skipLine();
        }
    }

    /** Hands the item to the chat on the UI thread. */
    public void execute() {
        if (this.code == 4) {
            this.view.post(new TaskRunnable2(new MessageTask(this.view, this), 2));
        } else {
            this.view.post(new DispatchTask(new MessageTask(this.view, this.messageId, this.mark), 12));
        }
    }
}
