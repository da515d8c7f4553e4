package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuCreated(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);
}
