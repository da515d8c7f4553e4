package unnamed;

import android.view.View;
import android.view.Window;

public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final Window window;

    public FullscreenVisibilityListener(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Once the system clears the hide-navigation flag, hiding is requested again after 250 ms.
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            this.view.postDelayed(() -> WindowUtils.hideSystemUi(this.window), 250L);
        }
    }
}
