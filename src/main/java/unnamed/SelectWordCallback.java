package unnamed;

/**
 * Hands the painter's word choice back to the polling command: the next what_to_do carries the
 * chosen word's id (0 leaves the choice to the server) and is sent at once.
 */
public final class SelectWordCallback {
    public final ServerCommandHandler handler;
    public final GameSession session;

    public SelectWordCallback(ServerCommandHandler handler, GameSession session) {
        this.handler = handler;
        this.session = session;
    }

    /** The chosen word, or null when the time ran out. */
    public void onWordSelected(AnswerInfo word) {
        if (word != null) {
            this.handler.whatToDo = word.id;
        }
        this.handler.dueTime = 0;
        this.session.connection.wakeUp();
    }
}
