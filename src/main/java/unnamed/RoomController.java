package unnamed;

/**
 * Reacts to the room's status codes: get_info_room answered with a bare status other than 3 means
 * the room is not ready yet, so the room is asked for again a second later.
 */
public final class RoomController {
    public final GameSession session;

    public RoomController(GameSession session) {
        this.session = session;
    }

    /** Runs on the connection's thread while the session is locked. */
    public void refresh() {
        ProtocolCommand command = this.session.command;
        if (command != null) {
            command.dueTime = System.currentTimeMillis() + 1000L;
        }
    }
}
