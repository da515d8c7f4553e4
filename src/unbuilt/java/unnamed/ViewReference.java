/*
 * Holds a helper built around a view together with the view's canonical class name, both fixed
 * when constructed.
 */
package unnamed;

import android.view.View;

public final class ViewReference {
    public final ViewHelper adapter;
    public final String viewClassName;

    public ViewReference(View view) {
        this.adapter = new ViewHelper(view);
        // Null when the view's class is anonymous or local, since those classes have no canonical
        // name.
        this.viewClassName = view.getClass().getCanonicalName();
    }
}
