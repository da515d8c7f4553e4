package unnamed;

/**
 * What the continue-game dialog acts on: the session and its waiting new-game request.
 */
public final class GameDialogListener {
    public final PendingRequest client;
    public final NewGameRequest newGameRequest;

    public GameDialogListener(PendingRequest client, NewGameRequest newGameRequest) {
        this.client = client;
        this.newGameRequest = newGameRequest;
    }
}
