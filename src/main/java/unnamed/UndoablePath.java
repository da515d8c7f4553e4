/*
 * Keeps a drawing stroke that can be undone. Finished segments sit in history, the segment being
 * drawn is current, and path is a combined Android path built from both. addPoint extends both
 * current and path, commitCurrent moves current into history and opens a new segment at the path's
 * end, and undo drops current or the last history entry and then rebuilds path. Every method locks
 * on the instance.
 */
package unnamed;

import android.graphics.Path;

import java.util.Iterator;
import java.util.LinkedList;

public final class UndoablePath {
    public TrackedPath current;
    public TrackedPath path;
    public LinkedList<TrackedPath> history;
    public int color;
    public float weight;

    public final boolean addPoint(float x, float y) {
        synchronized (this) {
            // A missing current segment is created on demand, starting where the combined path
            // ends.
            if (this.current == null) {
                commitCurrent();
            }
            // a stroke that has not moved yet starts a new segment on the combined path
            boolean isDot = false;
            // The floats are compared exactly, so any movement at all, however small, switches to
            // extending the path.
            if (Float.compare(this.current.startX, this.current.endX) == 0
                    && Float.compare(this.current.startY, this.current.endY) == 0) {
                isDot = true;
            }
            if (isDot) {
                this.path.startAt(x, y);
            } else {
                this.path.extendTo(x, y);
            }
            // Returns whatever the segment's own extendTo reports for this point.
            return this.current.extendTo(x, y);
        }
    }

    /**
     * True only when history is non-empty and the combined path ends exactly at (x, y) with the
     * same color and weight; an empty history always gives false.
     */
    public synchronized boolean matchesLast(float weight, float x, float y, int color) {
        if (this.history.isEmpty()) {
            return false;
        }
        boolean matches = false;
        if (Float.compare(this.path.endX, x) == 0 && Float.compare(this.path.endY, y) == 0
                && this.color == color && Float.compare(this.weight, weight) == 0) {
            matches = true;
        }
        return matches;
    }

    public synchronized void rebuildPath() {
        Path path = this.path;
        if (path != null) {
            // Rebuilt from scratch: each history segment, then current, is appended in order.
            // Every segment after the first opens a new subpath at its own start, and endX/endY
            // follow the last segment appended.
            path.reset();
            Iterator<TrackedPath> it = this.history.iterator();
            boolean first = true;
            while (it.hasNext()) {
                TrackedPath next = it.next();
                if (first) {
                    first = false;
                } else {
                    this.path.startAt(next.startX, next.startY);
                }
                this.path.addPath(next);
                this.path.endX = next.endX;
                this.path.endY = next.endY;
            }
            TrackedPath stroke = this.current;
            if (stroke != null) {
                // current opens its own subpath only when history has already added something
                // before it.
                if (!first) {
                    this.path.startAt(stroke.startX, this.current.startY);
                }
                this.path.addPath(this.current);
                this.path.endX = this.current.endX;
                this.path.endY = this.current.endY;
            }
        }
    }

    public synchronized boolean undo() {
        // The first undo discards the unfinished current segment; only later calls pop history.
        // The result is true when no committed segments remain.
        if (this.current != null) {
            this.current = null;
            rebuildPath();
            return this.history.isEmpty();
        }
        if (!this.history.isEmpty()) {
            this.history.removeLast();
            rebuildPath();
        }
        return this.history.isEmpty();
    }

    public final void commitCurrent() {
        synchronized (this) {
            if (this.current != null) {
                synchronized (this) {
                    TrackedPath stroke = this.current;
                    if (stroke != null) {
                        this.history.add(stroke);
                        this.current = null;
                    }
                }
            }
            // Runs even when nothing was committed, so the new segment always begins at the
            // combined path's current end.
            this.current = new TrackedPath(this.path.endX, this.path.endY);
        }
    }

}
