/*
 * When a context becomes available, calls two methods on the activity's AppCompatDelegate, with a
 * call on its saved-state registry for the androidx:appcompat key between them, in that fixed
 * order.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatContextListener implements ContextReadyListener {
   public final AppCompatActivity activity;

   public AppCompatContextListener(AppCompatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      AppCompatActivity activity = this.activity;
      AppCompatDelegate delegate = activity.getDelegate();
      delegate.a();
      activity.getSavedStateRegistry().a("androidx:appcompat");
      delegate.d();
   }
}
