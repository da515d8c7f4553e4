package unnamed;

import android.graphics.Path;

/**
 * A Path that remembers where it starts and where it ends now.
 */
public final class TrackedPath extends Path {
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public TrackedPath(float x, float y) {
        moveTo(x, y);
        this.startX = x;
        this.startY = y;
        this.endX = x;
        this.endY = y;
    }

    /** Moves on to (x, y) without a line. */
    public void startAt(float x, float y) {
        moveTo(x, y);
        this.endX = x;
        this.endY = y;
    }

    /** Draws a line to (x, y); false when the path already ends there. */
    public boolean extendTo(float x, float y) {
        if (Float.compare(x, this.endX) == 0 && Float.compare(y, this.endY) == 0) {
            return false;
        }
        lineTo(x, y);
        this.endX = x;
        this.endY = y;
        return true;
    }
}
