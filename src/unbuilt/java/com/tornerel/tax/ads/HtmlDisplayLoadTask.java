/*
 * Wraps a banner's web view in an HTML display measurement session and stores the session and its
 * ad events object on the banner. The order is: create the session, register the web view, start
 * the session, create the events, then send the loaded notice and, on the first run only, an
 * impression. A null session ends the task. Failures are printed and passed to the banner's
 * reporter.
 */
package com.tornerel.tax.ads;

import com.tornerel.tax.api.TorneRelAds;

import unnamed.AdCreativeType;

public class HtmlDisplayLoadTask implements Runnable {
    public final BannerAdView bannerAdView;

    public HtmlDisplayLoadTask(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void run() {
        try {
            bannerAdView.adSession = AdRequestHelper.createHtmlSession(TorneRelAds.getContext(),
                    bannerAdView.webView, "", AdCreativeType.HTML_DISPLAY, bannerAdView.reporter, false);
            if (bannerAdView.adSession == null) {
                return;
            }

            AdRequestHelper.registerAdView(bannerAdView.adSession, bannerAdView.webView,
                    bannerAdView.reporter, false);
            AdRequestHelper.startSession(bannerAdView.adSession, bannerAdView.reporter, false);
            // Unlike the native tasks, this task creates the events object after startSession.
            bannerAdView.adTracker = AdRequestHelper.createAdEvents(
                    bannerAdView.adSession, bannerAdView.reporter, false);
            AdRequestHelper.notifyLoaded(bannerAdView.adTracker, bannerAdView.reporter, false);

            // the impression is reported only once
            if (!bannerAdView.htmlLoaded) {
                bannerAdView.htmlLoaded = true;
                AdRequestHelper.notifyImpression(bannerAdView.adTracker, bannerAdView.reporter, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (bannerAdView.reporter != null) {
                bannerAdView.reporter.onError(e.getMessage(), false);
            }
        }
    }
}
