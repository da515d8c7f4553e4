package unnamed;

import java.util.ArrayList;

/**
 * Receives the goods of a get_goods reply, sorted by type.
 */
public interface GoodsCallback {
    void onGoodsLoaded(ArrayList<AvatarItem> avatars, ArrayList<BrushItem> brushes, ArrayList<CoinPackItem> packs);
}
