package unnamed;

/**
 * A brush for sale.
 */
public final class BrushItem extends GoodsItem {
    public BrushItem(GoodsItem item) {
        super(item);
    }
}
