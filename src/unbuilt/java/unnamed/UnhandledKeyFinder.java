package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R$id;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyFinder {
    public static final ArrayList pendingListeners = new ArrayList<>();
    public WeakHashMap keyTargets;
    public SparseArray tags;
    public WeakReference focusedView;

    /**
     * Depth-first search over views registered in keyTargets. Children are tried last to first, so
     * the topmost child wins. A view is returned when one of its listeners handles the event.
     */
    public final View findUnhandledKeyView(View view, KeyEvent event) {
        WeakHashMap weakHashMap = this.keyTargets;
        // A null map, or a view absent from it, ends this branch with null.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                for (int childCount = ((ViewGroup) view).getChildCount() - 1; childCount >= 0; childCount--) {
                    View childResult = findUnhandledKeyView(((ViewGroup) view).getChildAt(childCount), event);
                    if (childResult != null) {
                        return childResult;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R$id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    if (((ViewCompat.OnUnhandledKeyEventListenerCompat) arrayList.get(size)).onUnhandledKeyEvent(view, event)) {
                        return view;
                    }
                }
                // A list whose listeners all decline gives null, the same as a missing one.
                return null;
            }
            return null;
        }
        return null;
    }
}
