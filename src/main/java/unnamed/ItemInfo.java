package unnamed;

/**
 * One row of the rating: its position, the player, and the score as the server wrote it. A marked
 * row is the player's own.
 */
public final class ItemInfo {
    public int position;
    public boolean marked;
    public PlayerProfile profile;
    public String score;
}
