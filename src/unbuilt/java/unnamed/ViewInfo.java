/*
 * Stores a view's canonical class name, wraps the view in a ViewHelper, and keeps the given
 * listener alongside them.
 */
package unnamed;

import android.view.View;

public final class ViewInfo {
   public final ViewHelper helper;
   public final String className;
   public final ViewListener callback;

   public ViewInfo(View view, ViewListener callback) {
      this.helper = new ViewHelper(view);
      this.className = view.getClass().getCanonicalName();
      this.callback = callback;
   }
}
