package unnamed;

/** Something that happened in the room, for the game screen: the item's name and its count. */
public final class GameEvent {
    public final String name;
    public final int count;

    public GameEvent(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
