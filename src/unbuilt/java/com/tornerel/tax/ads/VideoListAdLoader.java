/*
 * Sets up a VAST video measurement session for the current page of the video list activity. Only
 * page indexes 0 and 1 are handled, and each has its own ad unit id, session, events objects and
 * media view fields. Any other page index, or an ad type other than vast, does nothing. Both pages
 * follow the same steps and share the activity's adView, adSettings, muted flag and listener.
 * Errors of any kind reach the listener's onError with their message.
 */
package com.tornerel.tax.ads;

import com.tornerel.tax.api.TorneRelAds;
import com.tornerel.tax.ui.TaxVideoListActivity;

import unnamed.AdCreativeType;
import unnamed.VideoProperties;

public class VideoListAdLoader implements Runnable {
    public final TaxVideoListActivity videoListActivity;

    public VideoListAdLoader(TaxVideoListActivity activity) {
        this.videoListActivity = activity;
    }

    @Override
    public void run() {
        try {
            // The literal comes first, so a null adType simply returns.
            if (!"vast".equalsIgnoreCase(videoListActivity.adType)) {
                return;
            }

            // Load and fill first page video
            if (videoListActivity.pageIndex == 0) {
                videoListActivity.pageOneAd = AdRequestHelper.createSession(TorneRelAds.getContext(), null, AdCreativeType.VIDEO, videoListActivity.pageOneAdUnitId, videoListActivity.adLoadListener, false);
                // Without a session this run sends nothing further for page one.
                if (videoListActivity.pageOneAd == null) {
                    return;
                }
                videoListActivity.pageOneTracker = AdRequestHelper.createAdEvents(videoListActivity.pageOneAd, videoListActivity.adLoadListener, false);
                videoListActivity.pageOneVideoInfo = AdRequestHelper.createMediaEvents(videoListActivity.pageOneAd, videoListActivity.adLoadListener, false);
                // Measurement is attached only when a media view exists. Without one the session
                // still starts, but no media-start notice is sent below.
                if (videoListActivity.pageOneMediaView != null) {
                    videoListActivity.pageOneMediaView.attachMeasurement(videoListActivity.pageOneAd, videoListActivity.pageOneVideoInfo);
                }
                AdRequestHelper.registerAdView(videoListActivity.pageOneAd, videoListActivity.adView, videoListActivity.adLoadListener, false);
                // Events objects are created before startSession, and the loaded and media-start
                // notifications are sent after it; media start needs the media view for its
                // duration. Page two follows the same sequence.
                AdRequestHelper.startSession(videoListActivity.pageOneAd, videoListActivity.adLoadListener, false);
                // Video properties come from adSettings here, unlike the app-open task, which
                // builds them from a duration.
                AdRequestHelper.notifyVastLoaded(videoListActivity.pageOneTracker, VideoProperties.create(videoListActivity.adSettings),
                        videoListActivity.adLoadListener, false);
                if (videoListActivity.pageOneMediaView != null) {
                    // The volume argument is 1 when not muted and 0 when muted.
                    AdRequestHelper.notifyMediaStart(videoListActivity.pageOneVideoInfo, videoListActivity.pageOneAd, videoListActivity.pageOneMediaView.getDuration(),
                            !videoListActivity.muted ? 1 : 0, videoListActivity.adLoadListener, false);
                }
            } else if (videoListActivity.pageIndex == 1) {
                // Page two mirrors page one but uses the pageTwo fields and ad unit id. Both pages
                // share adView, so page two registers the same view.
                videoListActivity.pageTwoAd = AdRequestHelper.createSession(TorneRelAds.getContext(), null, AdCreativeType.VIDEO, videoListActivity.pageTwoAdUnitId, videoListActivity.adLoadListener, false);
                if (videoListActivity.pageTwoAd == null) {
                    return;
                }
                videoListActivity.pageTwoTracker = AdRequestHelper.createAdEvents(videoListActivity.pageTwoAd, videoListActivity.adLoadListener, false);
                videoListActivity.pageTwoVideoInfo = AdRequestHelper.createMediaEvents(videoListActivity.pageTwoAd, videoListActivity.adLoadListener, false);
                if (videoListActivity.pageTwoMediaView != null) {
                    videoListActivity.pageTwoMediaView.attachMeasurement(videoListActivity.pageTwoAd, videoListActivity.pageTwoVideoInfo);
                }
                AdRequestHelper.registerAdView(videoListActivity.pageTwoAd, videoListActivity.adView, videoListActivity.adLoadListener, false);
                AdRequestHelper.startSession(videoListActivity.pageTwoAd, videoListActivity.adLoadListener, false);
                AdRequestHelper.notifyVastLoaded(videoListActivity.pageTwoTracker, VideoProperties.create(videoListActivity.adSettings),
                        videoListActivity.adLoadListener, false);
                if (videoListActivity.pageTwoMediaView != null) {
                    // Same volume rule as page one: 1 when unmuted, 0 when muted.
                    AdRequestHelper.notifyMediaStart(videoListActivity.pageTwoVideoInfo, videoListActivity.pageTwoAd, videoListActivity.pageTwoMediaView.getDuration(),
                            !videoListActivity.muted ? 1 : 0, videoListActivity.adLoadListener, false);
                }
            }
        } catch (Throwable e) {
            // With a null listener, errors are dropped silently.
            if (videoListActivity.adLoadListener != null) {
                videoListActivity.adLoadListener.onError(e.getMessage(), false);
            }
        }
    }
}
