/*
 * Callbacks for menu creation and for item selection; selection returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuCreated(Object menu);

    boolean onMenuItemSelected(Object menu, MenuItem menuItem);
}
