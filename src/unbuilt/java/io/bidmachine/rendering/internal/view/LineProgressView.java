/*
 * Draws a horizontal progress bar as two lines at the view's vertical center: a full-width
 * background line and a foreground line whose length is percent of the content width. Progress
 * arrives through onProgress, which stores the percent and requests a redraw, and applyStyle sets
 * the two colors from a StyleConfig.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.IconResources;
import unnamed.ProgressObserver;
import unnamed.StyleConfig;
import unnamed.StyleableView;

public final class LineProgressView extends View implements StyleableView, ProgressObserver {

  public int lineColor;
  /**
   * Starts at 0, a fully transparent color, so only the progress line shows until a background
   * color is set.
   */
  public int lineBackgroundColor;
  public final Paint linePaint;
  public float percent;

  public LineProgressView(Context context) {
    super(context);
    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    lineColor = IconResources.translucentWhite;
  }

  public int getLineBackgroundColor() {
    return lineBackgroundColor;
  }

  public int getLineColor() {
    return lineColor;
  }

  public Paint getLinePaint() {
    return linePaint;
  }

  public float getPercent() {
    return percent;
  }

  public void setLineBackgroundColor(int lineBackgroundColor) {
    this.lineBackgroundColor = lineBackgroundColor;
  }

  public void setLineColor(int lineColor) {
    this.lineColor = lineColor;
  }

  /**
   * Setters only store values; unlike onProgress they do not request a redraw.
   */
  public void setPercent(float percent) {
    this.percent = percent;
  }

  @Override public void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    float offsetY = getMeasuredHeight() / 2f + getPaddingTop();
    linePaint.setColor(lineBackgroundColor);
    canvas.drawLine(getPaddingLeft(), offsetY, getPaddingLeft() + width, offsetY, linePaint);
    linePaint.setColor(lineColor);
    // Example: width 200 with 10 px padding on each side gives 180 px of track, and percent 25
    // draws 45 px from x=10 to x=55; percent is not clamped, so values above 100 run past the
    // track.
    float lineWidth = percent * width / 100f;
    canvas.drawLine(getPaddingLeft(), offsetY, getPaddingLeft() + lineWidth, offsetY, linePaint);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The line is as thick as the measured height and is centered at half that height plus the top
    // padding.
    linePaint.setStrokeWidth(getMeasuredHeight());
  }

  @Override
  public void onProgress(long elapsedTime, long totalDuration, float percent) {
    this.percent = percent;
    postInvalidate();
  }

  @Override
  public void applyStyle(StyleConfig config) {
    Number backgroundColor = config.backgroundColor;
    if (backgroundColor != null) {
      lineBackgroundColor = backgroundColor.intValue();
    }
    Number color = config.color;
    if (color != null) {
      lineColor = color.intValue();
    }
  }
}
