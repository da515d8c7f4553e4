/*
 * Abstract contract reporting an attached flag and returning a View for an integer index.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolder {
    public abstract boolean isAttached();
    public abstract View getViewAt(int index);
}
