/*
 * Handles view attach and detach with behaviour chosen by an integer kind, with target cast to the
 * type that kind needs. On attach, only kind 1 acts, unregistering itself from the target view and
 * refreshing it through ViewHelper. On detach, kind 0 and every kind outside 0 to 2 remove a
 * tracker's global layout listener, kind 2 releases a MediaRenderer, and each of these unregisters
 * itself from the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Its type must match kind: a View for kind 1, LayoutTracker for 0, MediaRenderer for 2 and
     * SecondaryLayoutTracker for other kinds, or the cast throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public AttachStateListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    private void attachTarget(View view) {}

    private void detachTarget(View view) {}

    private void onViewAttached(View view) {}

    private void onViewDetached(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {

        // Kind 0 breaks and every other kind except 1 returns, so both do nothing on attach.
        switch (kind) {

            case 0:  {
                break;
            }

            case 1:  {

                View view1 = (View) target;
                // Unregistering before the refresh makes it a one-time reaction to the first
                // attach.
                view1.removeOnAttachStateChangeListener(this);

                ViewHelper.refresh(view1);

                break;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

        switch (kind) {

            case 0:  {
                LayoutTracker tracker = (LayoutTracker) target;
                ViewTreeObserver observer = tracker.observer;
                if (observer != null) {
                    // Methods on a dead ViewTreeObserver throw, so the view's current observer
                    // replaces the stored one before the removal.
                    if (!observer.isAlive()) {
                        tracker.observer = view.getViewTreeObserver();
                    }
                    tracker.observer.removeGlobalOnLayoutListener(tracker.listener);
                }

                // Unregistering means this cleanup runs only on the first detach.
                view.removeOnAttachStateChangeListener(this);
                return;
            }

            case 1:  {
                break;
            }

            case 2:  {
                // Removing the listener first stops a later detach from releasing the renderer
                // again.
                view.removeOnAttachStateChangeListener(this);

                MediaRenderer renderer = (MediaRenderer) target;
                renderer.release();
                break;
            }

            default: {
                // Same cleanup as kind 0, applied to any kind other than 0, 1 or 2.
                SecondaryLayoutTracker tracker = (SecondaryLayoutTracker) target;
                ViewTreeObserver observer = tracker.observer;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        tracker.observer = view.getViewTreeObserver();
                    }
                    tracker.observer.removeGlobalOnLayoutListener(tracker.listener);
                }

                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }
}
