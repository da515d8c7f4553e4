package unnamed;

/**
 * A pack of coins ("acn" goods): its name and cost.
 */
public final class CoinPackItem {
    public String name;
    public int cost;
}
