/*
 * Abstract base for a loaded ad. It keeps a lifecycle state, logs each transition as an
 * AdStateMessage, and holds its callback only weakly. An ExpirationHandler timed by the cache
 * manager calls onExpired. start arms the timer, and finish or destroy disarms it and removes the
 * ad from the cache. On expiry the ad is destroyed and a new ad of the same format is requested.
 * Subclasses supply load and prepare.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;

import java.lang.ref.WeakReference;

public abstract class BaseAd implements ExpirationHandler.Listener {
   public final AdsFormat adsFormat;
   public final AdCacheManager cacheManager;
   public final AdUnitInfo adUnit;
   public final ExpirationHandler expirationHandler;
   /**
    * A weak reference, so the ad does not keep its callback alive; getCallback returns null once
    * it is cleared or collected.
    */
   public WeakReference callbackRef;
   /**
    * Volatile, since expiry may read it on another thread; it starts at 1, start sets 3, finish 5
    * and onExpired 6.
    */
   public volatile int state = 1;
   public final TaggedLogger logger;

   public BaseAd(AdCacheManager cacheManager, AdsFormat adsFormat, AdUnitInfo adUnit) {
      this.logger = new TaggedLogger("GAMAd");
      this.cacheManager = cacheManager;
      this.adsFormat = adsFormat;
      this.adUnit = adUnit;
      // Passing this as listener is what routes the timer's expiry to onExpired.
      this.expirationHandler = new ExpirationHandler(cacheManager.expiration, this);
   }

   public final void destroy(boolean expired) {
      AdStateMessage message = new AdStateMessage(this, 3);
      ErrorReporter.report(this.logger, message);
      // Cleared first, so getCallback returns null from here on.
      WeakReference callbackRef = this.callbackRef;
      if (callbackRef != null) {
         callbackRef.clear();
         this.callbackRef = null;
      }

      this.expirationHandler.stop();

      AdCacheManager cacheManager = this.cacheManager;
      if (expired) {
         // getClass is a null check: it throws NullPointerException before anything is posted.
         cacheManager.getClass();
         // The expired path posts a HideSystemUiTask with code 21 and removes only this ad;
         // otherwise removeUnitsOf handles removal.
         UiThreadRunner.post(new HideSystemUiTask(this, 21));
         cacheManager.removeAd(this);
      } else {
         cacheManager.removeUnitsOf(this);
      }
   }

   public final AdCallback getCallback() {
      WeakReference callbackRef = this.callbackRef;
      if (callbackRef == null) {
         return null;
      } else {
         return (AdCallback)callbackRef.get();
      }
   }

   public abstract void load(Context context, MediaTrackHelper params);

   public abstract void prepare();

   public final void start() {
      AdStateMessage message = new AdStateMessage(this, 5);
      ErrorReporter.report(this.logger, message);
      this.state = 3;
      this.expirationHandler.start();
   }

   public final void finish() {
      AdStateMessage message = new AdStateMessage(this, 1);
      ErrorReporter.report(this.logger, message);
      this.cacheManager.removeAd(this);
      this.state = 5;
      this.expirationHandler.stop();
   }

   @Override
   public final void onExpired() {
      int state = this.state;
      // State 0 skips the ordinal check; otherwise an ordinal of 4 or more returns at once, so a
      // late expiry never acts on an ad that is already past that point.
      if (state != 0) {
         int ordinal = EnumIndex.ordinal(state);
         if (ordinal >= 4) {
            return;
         }
      }

      AdStateMessage message = new AdStateMessage(this, 2);
      ErrorReporter.report(this.logger, message);
      this.state = 6;

      AdCallback callback = this.getCallback();
      if (callback != null) {
         ((AdProcessHolder)((AdCallbackAdapter)callback).processHolder).notifyExpired();
      }

      this.destroy(true);
      // The replacement load is requested only after this ad has left the cache.
      this.cacheManager.requestLoad(this.adsFormat);
   }

   @Override
   public final String toString() {
      return this.logger + ", " + this.adUnit;
   }
}
