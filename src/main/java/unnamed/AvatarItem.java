package unnamed;

import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

/**
 * An avatar for sale; its gender comes from its name.
 */
public final class AvatarItem extends GoodsItem {
    public Gender gender;

    public AvatarItem(GoodsItem item) {
        super(item);
    }
}
