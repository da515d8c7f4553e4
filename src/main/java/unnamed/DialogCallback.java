package unnamed;

/**
 * Hears the goods picked in a SelectGoodsDialog, as a picture address ("local://name" for a stock
 * avatar, "goods://name" for goods).
 */
public interface DialogCallback {
    void onGoodsSelected(String url);
}
