/*
 * Wraps a FullScreenContentCallback so each full-screen ad event is first reported to an
 * EventTracker and then forwarded. Each of the five overrides tracks an event name, this wrapper,
 * the stored CallContext and the event's arguments; only the show failure carries one, the
 * AdError. It then calls the same method on the delegate. A null delegate is allowed: events are
 * still tracked but go no further. getDelegate exposes the wrapped callback through
 * DelegateHolder.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DelegatingFullScreenCallback extends FullScreenContentCallback implements DelegateHolder {
   public final FullScreenContentCallback delegate;
   public final EventTracker tracker;
   public final CallContext reportContext;

   public DelegatingFullScreenCallback(EventTracker tracker, FullScreenContentCallback delegate, CallContext reportContext) {
      this.tracker = tracker;
      this.delegate = delegate;
      this.reportContext = reportContext;
   }

   @Override
   public final void onAdClicked() {
      String event = StringFog.decrypt("", "");
      Object[] args = new Object[0];
      // Tracking runs before forwarding, so the tracker records the event even if the delegate
      // later throws.
      this.tracker.track(this, this.reportContext, event, args);
      FullScreenContentCallback delegate = this.delegate;
      if (delegate != null) {
         delegate.onAdClicked();
      }

   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      EventTracker tracker = this.tracker;
      String event = StringFog.decrypt("", "");
      Object[] args = new Object[0];
      tracker.track(this, this.reportContext, event, args);
      FullScreenContentCallback delegate = this.delegate;
      if (delegate != null) {
         delegate.onAdDismissedFullScreenContent();
      }

   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      EventTracker tracker = this.tracker;
      String event = StringFog.decrypt("", "");
      // The same AdError goes to the tracker as its only argument and then to the delegate.
      Object[] args = new Object[]{error};
      tracker.track(this, this.reportContext, event, args);
      FullScreenContentCallback delegate = this.delegate;
      if (delegate != null) {
         delegate.onAdFailedToShowFullScreenContent(error);
      }

   }

   @Override
   public final void onAdImpression() {
      String event = StringFog.decrypt("", "");
      Object[] args = new Object[0];
      this.tracker.track(this, this.reportContext, event, args);
      FullScreenContentCallback delegate = this.delegate;
      if (delegate != null) {
         delegate.onAdImpression();
      }

   }

   @Override
   public final void onAdShowedFullScreenContent() {
      EventTracker tracker = this.tracker;
      String event = StringFog.decrypt("", "");
      Object[] args = new Object[0];
      tracker.track(this, this.reportContext, event, args);
      FullScreenContentCallback delegate = this.delegate;
      if (delegate != null) {
         delegate.onAdShowedFullScreenContent();
      }

   }

   @Override
   public final Object getDelegate() {
      return this.delegate;
   }
}
