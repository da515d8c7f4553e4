/*
 * Subclasses implement attach, which takes a view, and argument-less detach.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public abstract void attach(View view);

    public abstract void detach();
}
