package unnamed;

/**
 * What the continue-game dialog acts on: the session and its waiting new-game request.
 */
public final class UnfinishedGame {
    public final PendingRequest session;
    public final NewGameRequest newGameRequest;

    public UnfinishedGame(PendingRequest session, NewGameRequest newGameRequest) {
        this.session = session;
        this.newGameRequest = newGameRequest;
    }
}
