package unnamed;

/**
 * Something that happened in the room, for the game screen: the complaints against the painter so
 * far.
 */
public final class GameEvent {
    public final int count;

    public GameEvent(int count) {
        this.count = count;
    }
}
