/*
 * For an app-open activity whose ad type is "vast", builds a measurement session from the
 * activity's VAST config and stores the session and its event objects back on the activity. The
 * steps run in a fixed order: create the session, create the ad and media events, attach the media
 * view, register the ad view, show the video view, start the session, then send the loaded notice.
 * Any Throwable is passed to the activity's listener as its message.
 */
package com.tornerel.tax.ads;

import android.text.TextUtils;

import com.tornerel.tax.api.TorneRelAds;
import com.tornerel.tax.ui.AppOpenAdActivity;

import unnamed.AdCreativeType;
import unnamed.VideoProperties;

public class AppOpenAdLoadTask implements Runnable {
    public final AppOpenAdActivity appOpenAdActivity;

    public AppOpenAdLoadTask(AppOpenAdActivity activity) {
        this.appOpenAdActivity = activity;
    }

    @Override
    public void run() {
        try {
            // Any other ad type returns with nothing set, and so does null, because
            // equalsIgnoreCase is called on the literal.
            if (!"vast".equalsIgnoreCase(appOpenAdActivity.adType)) {
                return;
            }

            // The video type needs a non-empty disk media file URL; otherwise the native display
            // type is used.
            boolean isVideo = appOpenAdActivity.vastConfig != null && !TextUtils.isEmpty(appOpenAdActivity.vastConfig.getDiskMediaFileUrl());
            appOpenAdActivity.appOpenAd = AdRequestHelper.createSession(TorneRelAds.getContext(), null, isVideo ? AdCreativeType.VIDEO : AdCreativeType.NATIVE_DISPLAY,
                    appOpenAdActivity.vastConfig, appOpenAdActivity.adLoadListener, false);
            if (appOpenAdActivity.appOpenAd == null) {
                return;
            }
            appOpenAdActivity.appOpenTracker = AdRequestHelper.createAdEvents(appOpenAdActivity.appOpenAd, appOpenAdActivity.adLoadListener, false);
            appOpenAdActivity.appOpenVideoInfo = AdRequestHelper.createMediaEvents(appOpenAdActivity.appOpenAd, appOpenAdActivity.adLoadListener, false);
            if (isVideo && appOpenAdActivity.mediaView != null) {
                appOpenAdActivity.mediaView.attachMeasurement(appOpenAdActivity.appOpenAd, appOpenAdActivity.appOpenVideoInfo);
            }
            AdRequestHelper.registerAdView(appOpenAdActivity.appOpenAd, appOpenAdActivity.adInfo, appOpenAdActivity.adLoadListener, false);
            AppOpenAdActivity.showVideoView(appOpenAdActivity);
            AdRequestHelper.startSession(appOpenAdActivity.appOpenAd, appOpenAdActivity.adLoadListener, false);
            if (isVideo) {
                // durationSeconds is turned into milliseconds, so 15 becomes 15000.
                AdRequestHelper.notifyVastLoaded(appOpenAdActivity.appOpenTracker, VideoProperties.create(appOpenAdActivity.durationSeconds * 1000),
                        appOpenAdActivity.adLoadListener, false);
            } else {
                AdRequestHelper.notifyLoaded(appOpenAdActivity.appOpenTracker, appOpenAdActivity.adLoadListener, false);
            }
        } catch (Throwable e) {
            if (appOpenAdActivity.adLoadListener != null) {
                appOpenAdActivity.adLoadListener.onError(e.getMessage(), false);
            }
        }
    }
}
