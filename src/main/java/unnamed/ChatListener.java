/*
 * Callbacks for a chat message being sent and for taps on its text field.
 */
package unnamed;

public interface ChatListener {

    void onChatMessageSend();

    boolean onChatTextFieldClicked();

}
