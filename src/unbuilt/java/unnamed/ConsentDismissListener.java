/*
 * Connects the UMP consent form's dismissal callback to AppLovin's internal consent code. It keeps
 * the three objects given at construction and, on dismissal, passes them with the FormError to the
 * static method g of that class.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
   public final com.applovin.impl.privacy.cmp.a cmpManager;
   public final com.applovin.impl.m0 settings;
   public final com.applovin.impl.privacy.cmp.a.a_2 callback;

   public ConsentDismissListener(com.applovin.impl.privacy.cmp.a cmpManager, com.applovin.impl.m0 settings, com.applovin.impl.privacy.cmp.a.a_2 callback) {
      this.cmpManager = cmpManager;
      this.settings = settings;
      this.callback = callback;
   }

   @Override
   public final void onConsentFormDismissed(FormError error) {
      com.applovin.impl.privacy.cmp.a.g(this.settings, this.callback, this.cmpManager, error);
   }
}
