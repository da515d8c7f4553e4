/*
 * A one-shot global layout callback that starts a banner's load once its view has been laid out.
 * It unregisters itself on its first call and skips banners that are destroyed or have no
 * bannerView. The loadStarted flag lets the load body run at most once per banner. By ad type it
 * queues a VAST or native task on TaskExecutor, or loads HTML or a URL into the web view. It then
 * reports timing and shows the ad.
 */
package com.tornerel.tax.ads;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.tornerel.tax.log.LogUtil;
import com.tornerel.tax.vast.VastConfig;

import org.json.JSONObject;

public class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver viewTreeObserver;
    public final BannerAdView adView;

    public BannerLayoutListener(BannerAdView adView, ViewTreeObserver viewTreeObserver) {
        this.adView = adView;
        this.viewTreeObserver = viewTreeObserver;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from calling it again. isAlive is
        // checked because removing from a dead observer throws.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        if (adView.destroyed || adView.bannerView == null) {
            return;
        }
        LogUtil.d("tornerel", "banner width= " + adView.bannerView.getWidth()
                + " height = " + adView.bannerView.getHeight());
        if (!adView.loadStarted) {
            // The flag is set before any loading work so this block runs only once for this
            // banner.
            BannerAdView.setLoadStarted(adView, true);
            adView.loadBanner();

            if ("vast".equalsIgnoreCase(adView.adConfig.type)) {
                TaskExecutor.execute(new VastLoadTask(adView));
            } else if ("native".equalsIgnoreCase(adView.adConfig.type)) {
                TaskExecutor.execute(new NativeLoadTask(adView));
            } else if ("html".equalsIgnoreCase(adView.adConfig.type)) {
                adView.webView.loadHtmlResponse(adView.adConfig.content);
            } else if ("link".equalsIgnoreCase(adView.adConfig.type)) {
                adView.webView.loadUrl(adView.adConfig.content);
            }

            adView.lastLoadTime = System.currentTimeMillis();

            if (adView.reporter != null) {
                long loadCost = 0, showCost = 0;
                // A start time of zero means it was never recorded, so the cost stays 0 instead of
                // becoming the full epoch time.
                if (adView.requestStartTime != 0) {
                    loadCost = System.currentTimeMillis() - adView.requestStartTime;
                }
                if (adView.displayStartTime != 0) {
                    showCost = System.currentTimeMillis() - adView.displayStartTime;
                }
                JSONObject extraParams = new JSONObject();
                if ("vast".equalsIgnoreCase(adView.adConfig.type)) {
                    try {
                        VastConfig vastConfig = adView.vastConfig;
                        if (vastConfig != null && !TextUtils.isEmpty(vastConfig.getDiskMediaFileUrl())) {
                            // res_ready is 1 only when the VAST media file is already on disk.
                            extraParams.put("res_ready", 1);
                        } else {
                            extraParams.put("res_ready", 0);
                        }
                        extraParams.put("bg_dl_enable", adView.backgroundDownloadEnabled ? 1 : 0);
                    } catch (Exception exception) {   // ignore
                    }
                }
                adView.reporter.report(loadCost, showCost, false, ResultCode.SUCCESS.getCode(), "", false, extraParams);
            }

            final boolean networkAvailable = NetworkUtil.isNetworkAvailable(adView.context);
            // Without a network the banner view is added directly instead of going through showAd.
            if (networkAvailable) {
                adView.showAd();
            } else {
                adView.addBannerView(adView.bannerView);
            }
        }
    }
}
