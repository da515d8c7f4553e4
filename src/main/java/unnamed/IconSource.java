package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Gives a picture to show when no other one is at hand (MaleAvatarIcon: the default male
 * avatar, which AvatarLoader shows when an avatar cannot be loaded).
 */
public interface IconSource {
    Drawable getIcon();
}
