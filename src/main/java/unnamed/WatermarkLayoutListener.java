/*
 * Keeps a watermark view sized to match the layout bounds of the view it listens to. The watermark
 * is held weakly so the listener does not keep it alive. The last applied size is cached so that
 * layouts which do not change the size cost nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Listens to layout changes of a view and resizes the watermark view
 * to the actual size of that view.
 */
public final class WatermarkLayoutListener implements View.OnLayoutChangeListener {

    public final WeakReference<View> watermarkRef;

    /**
     * Updated only after a resize is actually applied, so a size seen while the watermark is gone
     * is retried later.
     */
    public int prevWidth;
    public int prevHeight;

    public WatermarkLayoutListener(View watermarkView) {
        this.watermarkRef = new WeakReference<>(watermarkView);
    }

    @Override
    public final void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int leftWas,
            int topWas,
            int rightWas,
            int bottomWas
    ) {
        if (v == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        if (width != prevWidth || height != prevHeight) {
            View watermarkView = watermarkRef.get();
            if (watermarkView != null) {
                prevWidth = width;
                prevHeight = height;
                ViewGroup.LayoutParams params = watermarkView.getLayoutParams();
                // A view without layout params gets new ones, and setLayoutParams triggers layout
                // itself.
                if (params == null) {
                    watermarkView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                } else {
                    params.width = width;
                    params.height = height;
                    // Changing the params fields alone does not trigger a new layout pass, hence
                    // the explicit request.
                    watermarkView.requestLayout();
                }
            }
        }
    }
}
