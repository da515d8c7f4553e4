/*
 * Sizes a TextureView so its content keeps a set width-to-height ratio: the parent measures it
 * first, then one side is shrunk to fit the ratio and the view is measured again with exact sizes.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class AspectRatioTextureView extends TextureView {

  /**
   * Width divided by height; zero or a negative value leaves the parent's measurement unchanged.
   */
  public float aspectRatio = 0;

  public AspectRatioTextureView(Context context) {
    super(context);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    float aspectRatio = this.aspectRatio;
    if (aspectRatio <= 0) {
      return;
    }

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    float viewAspectRatio = width / (float) height;
    // Example: a 1080x1920 view with ratio 1.778 gives 1.778/0.5625-1 > 0, so height becomes 607;
    // a 1920x1080 view with ratio 1.333 takes the else branch and width becomes 1440.
    if (aspectRatio / viewAspectRatio - 1 > 0) {
      // Video is wider than the view, hence limit the height.
      height = (int) (width / aspectRatio);
    } else {
      // Video is narrower than the view, hence limit the width.
      width = (int) (height * aspectRatio);
    }
    super.onMeasure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
  }

  public void setVideoAspectRatio(float aspectRatio) {
    if (aspectRatio == 0 || Float.isNaN(aspectRatio) || Float.isInfinite(aspectRatio)) {
      return;
    }
    if (this.aspectRatio != aspectRatio) {
      this.aspectRatio = aspectRatio;
      requestLayout();
    }
  }
}
