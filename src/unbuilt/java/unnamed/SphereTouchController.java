/*
 * Turns drag gestures into yaw and pitch rotations of a sphere renderer, and taps into clicks on
 * its surface view. onTouch feeds events to a GestureDetector, which calls onDown to record an
 * anchor and onScroll for each move. onScroll rotates the drag by the current yaw, accumulates
 * angles in rotationAngles, and writes both matrices to the renderer. yaw is volatile, so a value
 * stored by setYaw is visible to the thread handling scrolls.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Converts touch events into rotation changes for the sphere renderer. */

public final class SphereTouchController extends GestureDetector.SimpleOnGestureListener
    implements View.OnTouchListener, RotationListener {

  public final SphereRenderer renderer;
  public final PointF touchDownPoint = new PointF();
  public final GestureDetector gestureDetector;
  public final float sensitivity;
  public final PointF rotationAngles = new PointF();

  public volatile float yaw;

  public SphereTouchController(Context context, SphereRenderer renderer) {
    this.renderer = renderer;
    // Pixel deltas are divided by this value, so a 50-pixel drag adds 2 to the angle.
    this.sensitivity = 25.0f;
    this.gestureDetector = new GestureDetector(context, this);
    this.yaw = 3.1415927f;
  }

  @Override
  public final void setYaw(float[] yaws, float delta) {
    // The yaws array is ignored; only the negated delta is kept.
    this.yaw = -delta;
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    touchDownPoint.set(e.getX(), e.getY());
    return true;
  }

  @Override
  public final boolean onScroll(
      MotionEvent ignored, MotionEvent e2, float ignoredDistX, float ignoredDistY) {
    float deltaX = (e2.getX() - touchDownPoint.x) / sensitivity;
    float deltaY = (e2.getY() - touchDownPoint.y) / sensitivity;
    // Moving the anchor to the latest point makes each scroll apply only its own increment.
    touchDownPoint.set(e2.getX(), e2.getY());
    float yaw = this.yaw;
    float cYaw = (float) Math.cos(yaw);
    float sYaw = (float) Math.sin(yaw);
    // Rotates the drag vector by yaw: at yaw 0 it passes unchanged, and at the initial yaw of pi
    // both components flip sign.
    float dX = (cYaw * deltaX) - (sYaw * deltaY);
    float dY = (sYaw * deltaX) + (cYaw * deltaY);
    rotationAngles.x -= dX;
    // Pitch is limited to [-45, 45] degrees.
    rotationAngles.y = Math.max(-45.0f, Math.min(45.0f, rotationAngles.y + dY));
    // Both matrices are written while holding the renderer lock, so code locking on the renderer
    // sees them updated together.
    synchronized (renderer) {
      float pitch = renderer.pitch = rotationAngles.y;
      // The pitch axis lies in the XY plane at the renderer's roll angle.
      Matrix.setRotateM(renderer.pitchMatrix, 0, -pitch,
          (float) Math.cos(renderer.roll), (float) Math.sin(renderer.roll), 0.0f);
      Matrix.setRotateM(renderer.yawMatrix, 0, -rotationAngles.x, 0.0f, 1.0f, 0.0f);
    }
    return true;
  }


  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    // A tap is reported as a click on the surface view, so its click listener handles it.
    return renderer.surfaceView.performClick();
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    return gestureDetector.onTouchEvent(event);
  }
}
