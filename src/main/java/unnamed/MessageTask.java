package unnamed;

import com.fenritro.games.kr.client.view.chat.ChatView;

/**
 * A chat change for the UI thread: a new message (TaskRunnable2 case 2) or a message's mark
 * (DispatchTask case 12).
 */
public final class MessageTask {
    public final ChatView chatView;
    public final ChatCommand message;
    public final int messageId;
    public final char mark;

    public MessageTask(ChatView chatView, ChatCommand message) {
        this.chatView = chatView;
        this.message = message;
        this.messageId = message.messageId;
        this.mark = 0;
    }

    public MessageTask(ChatView chatView, int messageId, char mark) {
        this.chatView = chatView;
        this.message = null;
        this.messageId = messageId;
        this.mark = mark;
    }
}
