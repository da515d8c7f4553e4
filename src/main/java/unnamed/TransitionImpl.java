/*
 * Abstract base for a transition backend whose abstract methods wrap, clone, merge, target and
 * schedule transitions passed around as plain Object values. A subclass can report through
 * canHandle whether a given object is one it works with. The static helpers need no instance: one
 * gathers the views in a subtree that carry a transition name, another computes a view's on-screen
 * bounds through transform matrices and scrolling, and a third treats a null list as empty.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public abstract class TransitionImpl {


    /**
     * Only logs, and only when the FragmentManager tag is loggable at INFO level; it changes no
     * state and throws nothing.
     */
    public void warnSeekingUnsupported() {
        if (Log.isLoggable("FragmentManager", Log.INFO)) {
            Log.i("FragmentManager",
                    "Older versions of AndroidX Transition do not support seeking. Add dependency"
                            + " on AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
    }

    /**
     * Uses the list itself as a breadth-first work queue: entries from startSize on are the views
     * added by this call, and each ViewGroup among them has its children examined while the loop
     * keeps growing the list. Views are added only if they have a non-null transition name, and an
     * unnamed view is never descended into, so its named descendants are skipped. Example: an
     * empty list, a named root and two named children give [root, childA, childB], then any named
     * grandchildren.
     */
    public static void collectTransitioningViews(View view, List<View> list) {
        // Entries below startSize belong to the caller's list and are the only ones checked for
        // duplicates, by reference.
        int startSize = list.size();
        // Bail out if the view has already been added to the list
        for (int i = 0; i < startSize; i++) {
            if (list.get(i) == view) {
                // It is already in the list, bail.
                return;
            }
        }

        if (view.getTransitionName() != null) {
            list.add(view);
        }
        // list.size() is read on every pass, so children appended inside the loop are visited as
        // well.
        for (int i = startSize; i < list.size(); i++) {
            View child = list.get(i);
            if (child instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) child;
                final int numChildren = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < numChildren; childIndex++) {
                    View childView = viewGroup.getChildAt(childIndex);
                    boolean alreadyAdded = false;
                    // Only add views to the list that are not in the original list
                    for (int originalListIndex = 0; originalListIndex < startSize;
                         originalListIndex++) {
                        // Views added earlier in this same call are not checked here, only the
                        // caller's original entries.
                        if (list.get(originalListIndex) == childView) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (!alreadyAdded && childView.getTransitionName() != null) {
                        list.add(childView);
                    }
                }
            }
        }
    }

    /**
     * Leaves rect untouched when the view is not attached to a window. Otherwise it starts from
     * the local box (0, 0, width, height) and walks up the parent chain, at each level applying
     * the matrix, shifting by left and top into the parent's space and removing that parent's
     * scroll. It then adds the root view's screen location and rounds each edge.
     */
    public static void getBoundsOnScreen(Rect rect, View view) {
        // Early return if the view is not attached to a Window.
        if (!view.isAttachedToWindow()) {
            return;
        }
        final RectF bounds = new RectF();
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(bounds);
        // The matrix works in the view's own coordinates, so it is applied before shifting by left
        // and top into the parent's space.
        bounds.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        // The walk stops at the first parent that is not a View, so the root view's screen
        // location supplies the remaining offset.
        while (parent instanceof View) {
            final View parentView = (View) parent;
            // Scroll is removed before the parent's own matrix: content scrolled down by 10 px
            // appears 10 px higher.
            bounds.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(bounds);
            bounds.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        final View rootView = view.getRootView();
        int[] rootViewLocationOnScreen = new int[2];
        rootView.getLocationOnScreen(rootViewLocationOnScreen);
        bounds.offset(rootViewLocationOnScreen[0], rootViewLocationOnScreen[1]);
        // Each edge is rounded on its own; for example a left of 10.5 becomes 11 and a right of
        // 20.4 becomes 20.
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right),
                Math.round(bounds.bottom));
    }


    /**
     * Treats null the same as an empty list; the raw List type accepts a list of any element type.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public abstract boolean canHandle(Object transition);

    public abstract Object wrapTransitions(Object enterTransition,
                                           Object exitTransition);

    public abstract Object cloneTransition(Object transition);

    public abstract void setEpicenterView(View view, Object object);

    public abstract Object mergeTransitions(Object first, Object second, Object third);

    public abstract void addTarget(View view, Object object);

    public abstract void addTargets(Object object, ArrayList<View> views);

    public abstract void replaceTargets(Object object, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void setSharedElementSources(Object object, View view, ArrayList<View> views);

    public abstract void setSharedElementTransitions(Object object, Object second, ArrayList<View> firstViews,
                                                     Object third, ArrayList<View> secondViews);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void addTransitionTargets(Object object, View view, ArrayList<View> views);

    public abstract Object copyTransition(Object transition);

    public abstract void scheduleDelayed(Object object, Object signal, Runnable callback);
}
