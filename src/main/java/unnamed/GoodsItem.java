/*
 * A mutable holder of one goods entry, with an empty constructor and a field-by-field copy
 * constructor.
 */
package unnamed;

/**
 * One goods entry of a get_goods reply.
 */
public class GoodsItem {
    public String name;
    public String type;
    public boolean unique;
    public int cost;
    public int oldCost;

    public GoodsItem() {
    }

    /**
     * Copies all five fields; the two strings are shared, not duplicated.
     */
    public GoodsItem(GoodsItem item) {
        this.name = item.name;
        this.type = item.type;
        this.unique = item.unique;
        this.cost = item.cost;
        this.oldCost = item.oldCost;
    }
}
