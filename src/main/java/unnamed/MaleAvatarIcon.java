/*
 * Supplies the default male avatar drawable from the app resources through the held context,
 * looked up again on each call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenritro.games.kr.client.R;

public final class MaleAvatarIcon implements IconSource {
    public Context context;

    public MaleAvatarIcon(Context context) {
        this.context = context;
    }

    @Override // unnamed.IconSource
    public Drawable getIcon() {
        // A null context fails here with a NullPointerException.
        return this.context.getResources().getDrawable(R.drawable.kr_ava_m10);
    }
}
