/*
 * Lets children with PercentLayoutParams take a fraction of a dimension before the normal
 * RelativeLayout measuring runs. Each such child's width, then height, is reset to its original
 * value, measured, and replaced by the percent of the resolved size, so repeated passes always
 * start from the original values.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import unnamed.PercentLayoutParams;

public final class PercentRelativeLayout extends RelativeLayout {

  public PercentRelativeLayout(Context context) {
    super(context);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Child params must be rewritten before RelativeLayout measures, so the percent sizes take
    // effect in the same pass.
    measurePercentChildren(widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void measurePercentChildren(
      int widthMeasureSpec, int heightMeasureSpec) {
    // Available space is the spec size minus padding; the spec mode is not checked.
    int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int parentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
        - getPaddingBottom();

    for (int i = 0, count = getChildCount(); i < count; i++) {
      View child = getChildAt(i);
      ViewGroup.LayoutParams lp = child.getLayoutParams();
      if (lp instanceof PercentLayoutParams) {
        PercentLayoutParams params = (PercentLayoutParams) lp;
        float percent = params.widthPercent;
        // Only fractions strictly between 0 and 1 apply; 0, 1 or above leave the width as it is.
        if (percent > 0 && percent < 1) {
          // Starts from originalWidth, so repeated measures do not compound. For WRAP_CONTENT the
          // child is first measured at its original width, so its own width is scaled.
          params.width = params.originalWidth;
          measureChild(child, widthMeasureSpec, heightMeasureSpec);
          Integer width = computePercentSize(
              params.originalWidth, parentWidth, child.getMeasuredWidth(), percent);
          if (width != null) {
            params.width = width;
          }
        }
        percent = params.heightPercent;
        if (percent > 0 && percent < 1) {
          params.height = params.originalHeight;
          // Measures again with the width chosen above, so a WRAP_CONTENT height reflects the new
          // width.
          measureChild(child, widthMeasureSpec, heightMeasureSpec);
          Integer height = computePercentSize(
              params.originalHeight, parentHeight, child.getMeasuredHeight(), percent);
          if (height != null) {
            params.height = height;
          }
        }
      }
    }
  }

  /**
   * Example: MATCH_PARENT with 960 px available and percent 0.5 gives 480; WRAP_CONTENT on a child
   * measured at 300 with 0.4 gives 120; any other non-positive value returns null.
   */
  @Nullable
  public Integer computePercentSize(int size, int parentSize, int childSize,
      float percent) {
    if (size <= 0) {
      if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
        size = parentSize;
      } else if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
        size = childSize;
      } else {
        return null;
      }
    }
    // A size that resolves to 0 returns null, leaving the caller's params at their original value.
    if (size == 0) {
      return null;
    }
    return Math.round(size * percent);
  }

}
