/*
 * Runs one ad lifecycle step for a web view holder, chosen by kind. Kind 0 records a shown
 * impression, kind 1 attaches media tracking and then posts a kind-0 step, and any other kind
 * publishes a click interaction. Each step catches and reports its own errors instead of letting
 * them escape run.
 */
package unnamed;

import org.json.JSONObject;

public final class AdEventRunnable implements Runnable {

    public final int kind;

    public final WebViewHolder owner;

    public AdEventRunnable(WebViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        WebViewHolder owner = this.owner;

        switch (this.kind) {
            case 0:
                try {
                    MediaTrackHelper helper = owner.mediaHelper;
                    // The compareAndSet clears the pending flag, so one impression is sent each
                    // time the flag was set. This happens only while the web view, the helper and
                    // the visible state are all present.
                    if (owner.webView != null && helper != null && owner.visible.get()
                            && owner.shownPending.compareAndSet(true, false)) {
                        helper.sendImpression();
                        ErrorReporter.logMessage(owner.logger, "onAdShown");
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }

                return;

            case 1:
                try {
                    MediaTrackHelper helper = owner.mediaHelper;
                    if (owner.webView == null || helper == null) {
                        // This early return leaves run entirely, so no shown step is posted when
                        // the view or the helper is missing.
                        return;
                    }

                    owner.attachMedia(helper);
                    ErrorReporter.logMessage(owner.logger, "onAdLoaded");
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }

                // This post happens even if attaching threw, because the catch above only reports
                // the error.
                AsyncUi.post(new AdEventRunnable(owner, 0));
                return;

            default:
                try {
                    Wrapper wrapper = owner.wrapperLoader;
                    if (wrapper != null) {
                        AnalyticsEvent event = AnalyticsEvent.CLICK;
                        AdSession session = (AdSession) wrapper.value;
                        Preconditions.checkNotNull(session);
                        JSONObject object = new JSONObject();
                        JsonUtils.put(object, "interactionType", event);
                        session.publisher.publishEvent("adUserInteraction", object);
                        ErrorReporter.logMessage(owner.logger, "onAdClicked");
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }

                return;
        }
    }
}
