package unnamed;

/**
 * A pack of coins ("acn" goods): its name and cost.
 */
public final class CardItem {
    public String name;
    public int cost;
}
