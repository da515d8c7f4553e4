package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R$id;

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
     * the topmost child wins.
     */
    public final View findUnhandledKeyView(View view) {
        WeakHashMap weakHashMap = this.keyTargets;
        // A null map, or a view absent from it, ends this branch with null.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                for (int childCount = ((ViewGroup) view).getChildCount() - 1; childCount >= 0; childCount--) {
                    View childResult = findUnhandledKeyView(((ViewGroup) view).getChildAt(childCount));
                    if (childResult != null) {
                        return childResult;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R$id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    throw ExceptionUtils.invalidElement(size, arrayList);
                }
                // An empty listener list gives null, the same as a missing one.
                return null;
            }
            return null;
        }
        return null;
    }
}
