/*
 * Adds nothing to WindowBase; it forwards the window, call context and index unchanged.
 */
package unnamed;

import android.view.Window;

public final class ExtendedWindow extends WindowBase {

    public ExtendedWindow(Window window, CallContext callContext, int index) {
        super(window, callContext, index);
    }
}
