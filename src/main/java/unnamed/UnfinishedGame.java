package unnamed;

/**
 * What the continue-game dialog acts on: the session and its waiting new-game request.
 */
public final class UnfinishedGame {
    public final GameSession session;
    public final NewGameRequest newGameRequest;

    public UnfinishedGame(GameSession session, NewGameRequest newGameRequest) {
        this.session = session;
        this.newGameRequest = newGameRequest;
    }
}
