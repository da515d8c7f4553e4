/*
 * Draws a circular countdown: a filled disc, a stroked arc whose length follows progressPercent,
 * and the countdown number centered inside. Callers push values through update, which triggers a
 * redraw. start sets the running flag, clears finished and schedules a FrameTask on
 * TrackingExecutor after frameDelayMs, recording the time in the ProgressTimer. tryFinish reports
 * completion to the listener once per start, and release cancels the pending frame. updateBounds
 * recomputes the geometry whenever the size or stroke width changes.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Base64Decoder;
import unnamed.CircleProgressListener;
import unnamed.FontStyle;
import unnamed.FrameTask;
import unnamed.IconResources;
import unnamed.ProgressInterpolator;
import unnamed.ProgressTimer;
import unnamed.StyleConfig;
import unnamed.StyleableView;
import unnamed.TrackingExecutor;
import unnamed.WindowUtils;

public final class CircleProgressView extends View implements StyleableView {

  public static final ProgressInterpolator interpolator = new ProgressInterpolator();

  /**
   * finished keeps completion from being reported twice; running must be set by start before
   * frames are scheduled or completion is reported.
   */
  public final AtomicBoolean finished = new AtomicBoolean(false);
  public final AtomicBoolean running = new AtomicBoolean(false);
  /**
   * Set to 1000 / 60, which integer division makes 16 ms.
   */
  public final long frameDelayMs;

  public final Paint backgroundArcPaint;
  public final Paint mainArcPaint;
  public final Paint textPaint;
  public final RectF arcBounds = new RectF();
  public final RectF strokeBounds = new RectF();

  public final ProgressTimer timer = new ProgressTimer();

  @Nullable public CircleProgressListener listener;
  @Nullable public FrameTask frameCallback;

  /**
   * Kept in 0..100 by update; 100 draws no arc and 0 draws a full circle.
   */
  public float progressPercent = 100;
  public int countdown;
  public float centerX;
  public float centerY;
  public float strokeWidth;
  /**
   * Negative, so the arc sweeps counterclockwise from the top.
   */
  public final byte direction = -1;

  public CircleProgressView(Context context) {
    super(context);

    // Background circle
    Paint backgroundArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundArcPaint.setColor(IconResources.translucentBlack);
    backgroundArcPaint.setStyle(Paint.Style.FILL);
    this.backgroundArcPaint = backgroundArcPaint;

    // Main arc
    Paint mainArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mainArcPaint.setColor(IconResources.translucentWhite);
    mainArcPaint.setStyle(Paint.Style.STROKE);
    this.mainArcPaint = mainArcPaint;

    // Counter
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(IconResources.translucentWhite);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    this.textPaint = textPaint;

    frameDelayMs = 1000 / 60;

    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    centerX = Base64Decoder.dpToPx(context, 54f);
    centerY = Base64Decoder.dpToPx(context, 54f);
    this.mainArcPaint.setStrokeWidth(strokeWidth = Base64Decoder.dpToPx(context, 3f));

    // Width and height are still 0 here, so onSizeChanged recomputes the bounds once the view is
    // laid out.
    updateBounds();
  }

  // region Internal Methods
  public void updateBounds() {
    // Centers the largest square that fits, e.g. 120x100 with no padding gives diameter 100,
    // arcBounds (10,0,110,100) and center (60,50); strokeBounds is inset by half the stroke so the
    // arc's stroke stays inside arcBounds.
    int diameter = Math.min(
        getWidth() - getPaddingLeft() - getPaddingRight(),
        getHeight() - getPaddingTop() - getPaddingBottom());

    float paddingHorizontal = (getWidth() - diameter) / 2f;
    float paddingVertical = (getHeight() - diameter) / 2f;

    arcBounds.set(
        paddingHorizontal,
        paddingVertical,
        paddingHorizontal + diameter,
        paddingVertical + diameter);
    centerX = arcBounds.centerX();
    centerY = arcBounds.centerY();
    strokeBounds.set(
        arcBounds.left + strokeWidth / 2f,
        arcBounds.top + strokeWidth / 2f,
        arcBounds.right - strokeWidth / 2f,
        arcBounds.bottom - strokeWidth / 2f);

    float textSize = computeTextSize(arcBounds, true);
    textPaint.setTextSize(textSize);
  }

  public static boolean isAnimating(CircleProgressView view) {
    return false;
  }

  /**
   * With width 100, stroke 6 and isOuterSide: (100-12)*0.7071*0.9 gives a text size of about 56.
   */
  public float computeTextSize(@NonNull RectF bounds, boolean isOuterSide) {
    float textSize = bounds.width();
    if (isOuterSide) {
      textSize -= strokeWidth * 2;
    }
    // Side of the square inscribed in the circle (1 / sqrt(2)).
    textSize *= 0.70710677f;
    textSize *= 0.9f;
    return textSize;
  }

  public void cancelPendingFrame() {
    timer.active = false;
    FrameTask frameCallback = this.frameCallback;
    if (frameCallback != null) {
      TrackingExecutor.executor.cancel(true, frameCallback);
    }
    this.frameCallback = null;
  }

  /**
   * Cancels the previous task before anything else, then schedules only while started and not yet
   * finished.
   */
  public void scheduleFrame() {
    cancelPendingFrame();
    if (!running.get()) {
      return;
    }
    if (finished.get()) {
      return;
    }
    timer.active = true;
    timer.startedAt = SystemClock.elapsedRealtime();
    FrameTask frameCallback = new FrameTask(this, 28);
    this.frameCallback = frameCallback;
    TrackingExecutor.executor.schedule(frameDelayMs, frameCallback);
  }

  /**
   * Fires only while running; compareAndSet lets onComplete run once until start clears finished
   * again.
   */
  public static void tryFinish(CircleProgressView view) {
    if (!view.running.get()) {
      return;
    }
    if (view.finished.compareAndSet(false, true)) {
      CircleProgressListener listener = view.listener;
      if (listener != null) {
        listener.onComplete();
      }
    }
  }
  // endregion

  // region Lifecycle Methods
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateBounds();
  }
  // endregion

  // region Public Methods
  public void start() {
    // Clearing finished lets a restarted view complete again; the timer is reset before the first
    // frame is scheduled.
    running.set(true);
    finished.set(false);
    timer.totalElapsedTime = 0L;
    timer.startedAt = SystemClock.elapsedRealtime();
    scheduleFrame();
  }

  public void release() {
    cancelPendingFrame();
    listener = null;
  }
  // endregion

  // region Accessors
  public static long getFrameDelayMs(CircleProgressView view) {
    return view.frameDelayMs;
  }

  public Paint getBackgroundArcPaint$bidmachine_android_sdk_bb_3_8_0() {
    return backgroundArcPaint;
  }

  public Paint getMainArcPaint$bidmachine_android_sdk_bb_3_8_0() {
    return mainArcPaint;
  }

  public Paint getTextPaint$bidmachine_android_sdk_bb_3_8_0() {
    return textPaint;
  }

  public static ProgressTimer getTimer(CircleProgressView view) {
    return view.timer;
  }

  public CircleProgressListener getListener() {
    return listener;
  }

  public void setListener(CircleProgressListener listener) {
    this.listener = listener;
  }
  // endregion

  // region Drawing
  @Override
  public void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);

    // Nothing is drawn before layout or while countdown is 0, which hides the disc, arc and number
    // together.
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }

    if (countdown == 0) {
      return;
    }

    // Example: progressPercent 25 gives angle 90 and sweepAngle -270, a three-quarter arc drawn
    // counterclockwise from 270 degrees (the top).
    float angle = 360f * progressPercent * 0.01f;
    float sweepAngle = (360f - angle) * direction;

    canvas.drawArc(arcBounds, 0, 360f, false, backgroundArcPaint);
    canvas.drawArc(strokeBounds, 270f, sweepAngle, false, mainArcPaint);

    String countdown = String.valueOf(this.countdown);
    float textCenterX = centerX;
    float textCenterY = centerY;
    // ascent is negative, so moving the baseline by half of ascent plus descent centers the glyphs
    // vertically on centerY.
    textCenterY -= (textPaint.ascent() + textPaint.descent()) / 2f;
    canvas.drawText(countdown, textCenterX, textCenterY, textPaint);
  }
  // endregion

  public void setDurationMs(long totalDurationMs) {
    timer.durationMs = totalDurationMs;
    timer.totalElapsedTime = 0L;
    timer.startedAt = SystemClock.elapsedRealtime();
  }

  /**
   * postInvalidate lets this be called off the UI thread.
   */
  public void update(float progressPercent, int countdown) {
    this.progressPercent = WindowUtils.clamp(progressPercent, 0f, 100f);
    this.countdown = countdown;
    postInvalidate();
  }

  /**
   * Each config field is applied only when non-null; the stroke width goes through dpToPx and is
   * cut to an int, then updateBounds recomputes strokeBounds and text size for it.
   */
  @Override
  public void applyStyle(StyleConfig config) {
    FontStyle font = config.font;
    if (font != null) {
      textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, font.typefaceStyle));
    }
    Number backgroundColor = config.backgroundColor;
    if (backgroundColor != null) {
      backgroundArcPaint.setColor(backgroundColor.intValue());
    }
    Float strokeWidthDp = config.strokeWidth;
    Number width = strokeWidthDp != null ? Base64Decoder.dpToPx(getContext(), strokeWidthDp) : null;
    if (width != null) {
      this.mainArcPaint.setStrokeWidth(strokeWidth = width.intValue());
    }
    Number color = config.color;
    if (color != null) {
      mainArcPaint.setColor(color.intValue());
    }
    updateBounds();
  }
}
