/*
 * Shows a loaded avatar bitmap in the holder. When loading yields no bitmap, it hides the image
 * and shows the name's first letter in upper case instead.
 */
package com.tornerel.tax.ads;

import android.graphics.Bitmap;
import android.view.View;

public class AvatarLoadCallback implements BitmapLoader.Callback
{
    public final AvatarViewHolder holder;

    public final String name;

    public AvatarLoadCallback(final AvatarViewHolder holder, final String name)
    {
        this.holder = holder;
        this.name = name;
    }

    @Override public void onBitmapLoaded(final Bitmap bitmap, final ResultCode result) {
        if (bitmap != null) {
            this.holder.avatarImage.setVisibility(View.VISIBLE);
            this.holder.initialText.setVisibility(View.GONE);
        } else {
            this.holder.avatarImage.setVisibility(View.GONE);
            this.holder.initialText.setVisibility(View.VISIBLE);
            // Needs a name of at least one character; "river" shows "R".
            this.holder.initialText.setText(name.substring(0, 1).toUpperCase());
        }
    }
}
