package unnamed;

/**
 * A brush for sale.
 */
public final class BrsItem extends GoodsItem {
    public BrsItem(GoodsItem item) {
        super(item);
    }
}
