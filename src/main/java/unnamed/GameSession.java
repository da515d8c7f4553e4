package unnamed;

import com.fenritro.games.kr.client.KrActivity;

/**
 * The game session of one KrActivity: the command the connection repeats while the game runs.
 */
public final class GameSession {
    public final KrActivity activity;
    public final CrocoConnection connection;
    public final int width;
    public final int height;
    public final String language;
    public final boolean isReconnect;

    public volatile ProtocolCommand command;
    public volatile boolean finished;
    public boolean dataLoaded;
    public int roomId = -1;

    // The arguments of the last connect, so a restart can repeat the same search.
    public boolean savedState;
    public boolean savedTimer;
    public boolean savedFlags;

    public final RoomController roomController;

    public GameSession(KrActivity activity, CrocoConnection connection, int width, int height, String language, boolean isReconnect) {
        this.activity = activity;
        this.connection = connection;
        this.width = width;
        this.height = height;
        this.language = language;
        this.isReconnect = isReconnect;
        this.roomController = new RoomController(this);
    }

    /**
     * Replaces the command and wakes the connection. It takes no lock: the connection holds this
     * object's lock while a reply is read.
     */
    public void setCommand(ProtocolCommand command) {
        this.command = command;
        this.connection.wakeUp();
    }

    /**
     * Starts a new search for a room with the given flags.
     */
    public void connect(boolean savedState, boolean savedTimer, boolean savedFlags) {
        this.savedState = savedState;
        this.savedTimer = savedTimer;
        this.savedFlags = savedFlags;
        this.finished = false;
        this.dataLoaded = false;
        setCommand(new NewGameRequest());
    }
}
