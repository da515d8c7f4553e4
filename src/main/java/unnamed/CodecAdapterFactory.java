package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenritro.games.kr.client.R;

public final class CodecAdapterFactory implements IconSource {
    public Context context;

    public CodecAdapterFactory(Context context2) {
        this.context = context2;
    }

    @Override // unnamed.IconSource
    public Drawable getIcon() {
        return this.context.getResources().getDrawable(R.drawable.kr_ava_m10);
    }
}
