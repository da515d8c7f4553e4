package unnamed;

import java.util.ArrayList;

/**
 * Receives the goods of a get_goods reply, sorted by type.
 */
public interface GoodsCallback {
    void onGoodsLoaded(ArrayList<AvatarItem> avatars, ArrayList<BrsItem> brushes, ArrayList<CardItem> cards);
}
