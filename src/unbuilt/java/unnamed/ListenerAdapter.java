/*
 * Gathers many callback roles in one class: menu presenter, content-info builder, DASH manifest
 * loader, ad lifecycle, MRAID view and interstitial listeners, and network initialization. Each
 * callback casts the single target field to the object its role expects, then updates that object
 * or forwards to it. A caller picks the role through the constructor and target it supplies, and a
 * target of another class makes the casting callbacks throw ClassCastException. The int type field
 * matters only to the int constructor and the two menu callbacks, which pick an action menu
 * presenter for type 2 and an app-compat delegate otherwise. Two static helpers stand apart: a
 * once-only reflective GhostView lookup cached in static fields, and sendEvent, which posts an
 * analytics event when a configuration lists the action.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import com.explorestack.protobuf.Struct;
import com.google.protobuf.Internal;
import com.fenritro.games.kr.client.view.crosspromo.CrossPromoView;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;

import io.bidmachine.AdObjectImpl;
import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.InternalNetworkInitializationCallback;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkInitializationCallback;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.iab.mraid.MraidWebView;
import io.bidmachine.iab.view.CloseableLayout;
import io.bidmachine.nativead.view.MediaView;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;
import io.bidmachine.rendering.ad.view.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerAdapter implements MenuPresenterCallback, AdShowListener, ViewabilityListener, ReadyListener, PlaybackBuilder, VideoListener, LoadListener, ClickListener, MediaListener, DialogCallback, ResizeListener, CalendarListener, MraidListener, VisibilityListener, NetworkInitializationCallback, PlaybackListener, ChangeListener {
    /**
     * Cached result of the GhostView lookup. It stays null when the class cannot be loaded, and
     * ghostViewClassFetched records that the lookup has already run either way.
     */
    public static Class ghostViewClass;
    public static boolean ghostViewClassFetched;
    public static Method firstGhostMethod;
    public static boolean firstGhostMethodFetched;
    public static Method secondGhostMethod;
    public static boolean secondGhostMethodFetched;
    /**
     * Second factory the int constructor uses when the reflective lookup of the protobuf
     * descriptor factory throws.
     */
    public static final FactoryHolder fallbackFactory = new FactoryHolder(1);

    // Selects which of the merged callback roles this instance plays.
    public final int type;

    /**
     * The object each callback casts and acts on. Only the constructors assign it, so the chosen
     * constructor fixes which callbacks can work.
     */
    public Object target;

    /**
     * Content-info role: type 10, with a platform ContentInfo.Builder seeded from the clip and
     * flags. setUri, setFlags, setExtras and build later fill in and finish that builder.
     */
    public ListenerAdapter(ClipData data, int flags) {
        this.type = 10;
        this.target = ContentInfoApi31.newBuilder(data, flags);
    }

    /**
     * Type 4 keeps the view behind a WeakReference, so this adapter alone does not keep the AdView
     * reachable.
     */
    public ListenerAdapter(AdView view) {
        this.type = 4;
        this.target = new WeakReference(view);
    }

    public ListenerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The protobuf default instance is stored as null, so an empty configuration and a missing one
     * look the same through target.
     */
    public ListenerAdapter(AdExtension.EventConfiguration config) {
        this.type = 14;
        this.target = config != AdExtension.EventConfiguration.getDefaultInstance() ? config : null;
    }

    /**
     * Builds the target from the type alone: 13 gets an empty ConcurrentHashMap, 17 a
     * ParsableByteArray of 10, 29 an empty LinkedHashSet, and 25 leaves target null. Every other
     * value, for example 3, gets a composite protobuf message-info factory.
     */
    public ListenerAdapter(int type) {
        this.type = type;
        if (type == 13) {
            this.target = new ConcurrentHashMap(16);
        } else if (type == 17) {
            this.target = new ParsableByteArray(10);
        } else if (type != 29 && type != 25) {
            MessageInfoFactory factory;
            try {
                // The descriptor factory is reached by reflection through its static getInstance.
                // Any exception there, such as the class being absent at run time, falls back to
                // fallbackFactory instead of failing construction.
                factory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke((Object) null);
            } catch (Exception e) {
                factory = fallbackFactory;
            }
            // FactoryHolder.defaultFactory sits first in the array, ahead of whichever factory the
            // lookup produced. checkNotNull on the freshly built composite cannot fail here.
            MessageInfoFactory[] factories = {FactoryHolder.defaultFactory, factory};
            CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
            compositeFactory.factories = factories;
            this.target = (MessageInfoFactory) Internal.checkNotNull(compositeFactory, "messageInfoFactory");
        } else if (type == 29) {
            this.target = new LinkedHashSet();
        }
    }

    // Looks up the hidden GhostView class once.
    public static void fetchGhostViewClass() {
        // The fetched flag is set after the attempt whether or not Class.forName threw. A missing
        // class is therefore logged only once, ghostViewClass stays null, and later calls return
        // at once.
        if (!ghostViewClassFetched) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }
            ghostViewClassFetched = true;
        }
    }

    // Posts an SDK event to the configured URL when the configuration tracks this action.
    public static boolean sendEvent(AdExtension.EventConfiguration configuration, int action, boolean billable,
            long startTime, long finishTime, AdsType adsType, String network, Double price, Struct customParams,
            AdError error) {
        // Returns true only when the configuration is non-null, lists the action, has a non-empty
        // URL and the request is issued without throwing. Any Throwable along the way goes to
        // ErrorReporter.error and yields false. For example, with actions [1, 3] and action 2,
        // nothing is logged or sent and the result is false.
        try {
            if (configuration != null && configuration.getActionsList().contains(action)) {
                String url = configuration.getUrl();
                if (url != null && url.length() != 0) {
                    // A local log entry is written before the event is built: the plain event
                    // message when there is no error, the error message otherwise.
                    if (error == null) {
                        ErrorReporter.log(new EventLogMessage(action, 1));
                    } else {
                        ErrorReporter.log(new EventErrorLogMessage(action, error, 0));
                    }
                    // Action, billable flag, context and both timestamps are always set. The
                    // fields below are added only when their inputs are present, so a null price
                    // or an empty network name leaves that field out.
                    SDKEvent.Builder builder = SDKEvent.newBuilder().setAction(action).setBillable(billable)
                            .setContext(configuration.getContext()).setStartTime(Util.toTimestamp(startTime))
                            .setFinishTime(Util.toTimestamp(finishTime));
                    if (adsType != null) {
                        builder.setAdType(ProtoValues.stringValue(adsType.name()));
                    }
                    if (network != null && network.length() != 0) {
                        builder.setNetwork(ProtoValues.stringValue(network));
                    }
                    if (price != null) {
                        builder.setPrice(price);
                    }
                    if (customParams != null) {
                        builder.setCustomParams(customParams);
                    }
                    if (error != null) {
                        // The error is nested one level deep: its code and message form the main
                        // Data, and only its immediate reason, if any, becomes a second Data.
                        // Deeper reasons are not sent.
                        io.bidmachine.protobuf.sdk.Error.Builder errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder();
                        io.bidmachine.protobuf.sdk.Error.Data data = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                .setCode(error.code).setDescription(error.message).build();
                        io.bidmachine.protobuf.sdk.Error.Builder errorBuilder2 = errorBuilder.setError(data);
                        AdError reason = error.reason;
                        if (reason != null) {
                            io.bidmachine.protobuf.sdk.Error.Data reasonData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                    .setCode(reason.code).setDescription(reason.message).build();
                            errorBuilder2.setReason(reasonData);
                        }
                        builder.setError(errorBuilder2);
                    }
                    // The event goes out as a POST through ApiEventDataBinder. True is returned as
                    // soon as request() returns, and no response is examined here.
                    new ApiRequest.Builder<>().url(url).setMethod(RequestMethod.Post)
                            .setDataBinder(new ApiRequest.ApiEventDataBinder()).setRequestData(builder.build())
                            .request();
                    return true;
                }
            }
        } catch (Throwable e) {
            ErrorReporter.error(e);
        }
        return false;
    }

    /**
     * Target is an AdPlayer. The error is always logged, then posted as an ErrorRunnable of kind 8
     * to the audio dispatcher's handler, so delivery happens later on that handler's thread. With
     * no handler, only the log entry remains.
     */
    public void onAudioSinkError(Exception e) {
        Util.logError("MediaCodecAudioRenderer", "Audio sink error", e);
        ContinueGameHolder continueGameHolder = ((AdPlayer) this.target).audioEventDispatcher;
        Handler handler = (Handler) continueGameHolder.handler;
        if (handler != null) {
            handler.post(new ErrorRunnable(continueGameHolder, e, 8));
        }
    }

    /**
     * Target is a WorkDatabase. Returns the stored value for the key, or 0 when none is stored,
     * and stores that value plus one in the same transaction. For example, stored 4 returns 4 and
     * leaves 5, and a missing key returns 0 and leaves 1. The Long is narrowed with intValue, so
     * only its low 32 bits count.
     */
    public int incrementPreference(String str) {
        WorkDatabase workDatabase = (WorkDatabase) this.target;
        workDatabase.beginTransaction();
        int i;
        try {
            Long value = ((ContinueGameHolder) workDatabase.preferenceDao()).getLongValue(str);
            if (value != null) {
                i = value.intValue();
            } else {
                i = 0;
            }
            // Integer.MAX_VALUE wraps to 0 rather than overflowing to a negative number, so the
            // stored sequence runs from 0 to MAX_VALUE and starts over.
            int next = i != Integer.MAX_VALUE ? i + 1 : 0;
            PreferenceStore preferenceStore = workDatabase.preferenceDao();
            PreferenceEntry preferenceEntry = new PreferenceEntry(str, next);
            ((ContinueGameHolder) preferenceStore).insertPreference(preferenceEntry);
            // The transaction is marked successful only after the insert. If the read or insert
            // throws, endTransaction in finally closes it without that mark and the change is not
            // committed.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        return i;
    }

    @Override
    public void onVideoNotLoaded(MediaLoadTask mediaLoadTask) {
        // Target is a MediaView. The failure is only debug-logged; then j is called with
        // MediaType.Image, t is cleared, and no listener is told here.
        ErrorReporter.debug("MediaView video is not loaded");
        MediaView mediaView = (MediaView) this.target;
        mediaView.j(MediaType.Image);
        mediaView.t = false;
    }

    @Override
    public void onVideoLoaded(MediaLoadTask mediaLoadTask, Uri uri, RequestContext requestContext) {
        ErrorReporter.debug("MediaView video is loaded");
        // Target is a MediaView. getNativeMediaData is read afresh before each write, and each
        // write is skipped when it returns null. f is called afterwards in every case, and the
        // casts assume NativeMediaState is the MediaHost in use.
        MediaView mediaView = (MediaView) this.target;
        MediaHost nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            ((NativeMediaState) nativeMediaData).videoUri = uri;
        }
        MediaHost nativeMediaData2 = mediaView.getNativeMediaData();
        if (nativeMediaData2 != null) {
            ((NativeMediaState) nativeMediaData2).requestContext = requestContext;
        }
        mediaView.f();
    }

    /**
     * The four builder methods below need the ClipData constructor, since only it puts a
     * ContentInfo.Builder into target.
     */
    @Override
    public void setUri(Uri uri) {
        ContentInfoApi31.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi31.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new ContentInfoHolder(((ContentInfo.Builder) this.target).build()));
    }


    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi31.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * Target is an AdObjectImpl; the mute flag is passed to e on its unified ad.
     */
    @Override
    public void setMuted(boolean z) {
        ((AdObjectImpl) this.target).getUnifiedAd().e(z);
    }

    /**
     * Target is a View, whose visibility is set directly.
     */
    @Override
    public void setVisibility(int i) {
        ((View) this.target).setVisibility(i);
    }

    /**
     * Target is a DashMediaSource. Completion is reported first, then the new manifest is checked
     * against the old one: it either replaces it or, when stale, leads to a reload or a fatal
     * error. Once accepted, the load timestamps, first period id and manifest URI are updated. For
     * a dynamic manifest with no known clock offset, the offset is then resolved from its UTC
     * timing element before processing.
     */
    @Override
    public void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.target;
        dashMediaSource.eventDispatcher.loadCompleted(new LoadEventInfo(loadDurationMs), parsingLoadable.loadType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        DashManifest dashManifest = (DashManifest) parsingLoadable.result;
        DashManifest dashManifest2 = dashMediaSource.manifest;
        // i counts the old manifest's leading periods that start before the new first period, and
        // stays 0 when there is no old manifest. For example, old starts of 0, 10000 and 20000 ms
        // with a new first start of 10000 give i = 1.
        int i = 0;
        int size = dashManifest2 == null ? 0 : dashManifest2.periods.size();
        long firstPeriodStartMs = dashManifest.getPeriod(0).startMs;
        while (i < size && dashMediaSource.manifest.getPeriod(i).startMs < firstPeriodStartMs) {
            i++;
        }
        if (dashManifest.dynamic) {
            boolean upToDate = false;
            // A dynamic manifest must hold at least the old periods that remain. Old size 3 with i
            // = 1 leaves 2, so a new manifest of a single period is out of sync and treated like a
            // stale one.
            if (size - i > dashManifest.periods.size()) {
                Util.logWarning("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long expiredPublishTimeUs = dashMediaSource.expiredManifestPublishTimeUs;
                // publishTimeMs is scaled by 1000 to compare in the microseconds of
                // expiredManifestPublishTimeUs. The manifest is accepted when no expiry is
                // recorded (the unset sentinel) or when it is strictly newer. With an expiry of
                // 5000000 us, a publish time of 5000 ms is stale and 5001 ms is accepted.
                if (expiredPublishTimeUs == -9223372036854775807L || dashManifest.publishTimeMs * 1000 > expiredPublishTimeUs) {
                    dashMediaSource.staleManifestReloadAttempt = 0;
                    upToDate = true;
                } else {
                    Util.logWarning("DashMediaSource", "Loaded stale dynamic manifest: " + dashManifest.publishTimeMs + ", " + dashMediaSource.expiredManifestPublishTimeUs);
                }
            }
            // A rejected manifest is dropped and the current one kept. The attempt counter grows
            // each time; while its old value is below the policy's minimum retry count, a reload
            // is posted after (new count - 1) * 1000 ms, capped at 5000. So the first retry waits
            // 0 ms and the third 2000 ms. Beyond that, a ManifestException is recorded as fatal.
            if (!upToDate) {
                int attempt = dashMediaSource.staleManifestReloadAttempt;
                dashMediaSource.staleManifestReloadAttempt = attempt + 1;
                if (attempt < dashMediaSource.loadErrorPolicy.getMinimumRetryCount(parsingLoadable.loadType)) {
                    long min = (long) Math.min((dashMediaSource.staleManifestReloadAttempt - 1) * 1000, 5000);
                    Handler handler = dashMediaSource.handler;
                    handler.postDelayed(dashMediaSource.refreshManifestRunnable, min);
                    return;
                }
                dashMediaSource.manifestFatalError = new ManifestException();
                return;
            }
        }
        dashMediaSource.manifest = dashManifest;
        boolean z = true;
        // manifestDynamic stays true only while every accepted manifest is dynamic. After one
        // static manifest, this method can never make it true again.
        if (!dashManifest.dynamic || !dashMediaSource.manifestDynamic) {
            z = false;
        }
        dashMediaSource.manifestDynamic = z;
        // elapsedRealtimeMs is when the load ended and loadDurationMs is how long it took. For
        // example, 5000 and 300 give a start of 4700.
        dashMediaSource.manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs;
        dashMediaSource.manifestLoadEndTimestampMs = elapsedRealtimeMs;
        // firstPeriodId moves forward by i, the number of leading old periods counted above.
        dashMediaSource.firstPeriodId += i;
        // Under manifestUriLock, the URI is replaced only if this load used the current one,
        // compared by reference. The new value is the manifest's location, or the data source's
        // last URI when the manifest has none.
        synchronized (dashMediaSource.manifestUriLock) {
            if (parsingLoadable.loadSpec.uri == dashMediaSource.manifestUri) {
                Uri uri = dashMediaSource.manifest.location;
                if (uri == null) {
                    uri = parsingLoadable.dataSource.lastUri;
                }
                dashMediaSource.manifestUri = uri;
            }
        }
        // A clock offset is resolved only for a dynamic manifest when none is known yet. Direct
        // schemes parse the element's value and subtract the load end time: 1000000 minus 400
        // gives an offset of 999600. The two HTTP schemes fetch a time with their parsers, NTP
        // schemes and a missing element use NTP, and any other scheme is reported as an error. In
        // every remaining case the manifest is processed at once.
        if (dashMediaSource.manifest.dynamic && dashMediaSource.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            UtcTimingElement utcTimingElement = dashMediaSource.manifest.utcTiming;
            if (utcTimingElement != null) {
                String str = (String) utcTimingElement.schemeIdUri;
                if (Objects.equals(str, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(str, "urn:mpeg:dash:utc:direct:2012")) {
                    try {
                        dashMediaSource.elapsedRealtimeOffsetMs = ConfigUtil.parseXsDateTime((String) utcTimingElement.value) - dashMediaSource.manifestLoadEndTimestampMs;
                        dashMediaSource.processManifest(true);
                    } catch (ParserError e) {
                        dashMediaSource.onUtcTimestampResolutionError(e);
                    }
                } else if (Objects.equals(str, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(str, "urn:mpeg:dash:utc:http-iso:2012")) {
                    dashMediaSource.resolveUtcTimingElementHttp(utcTimingElement, new HttpTimingParser());
                } else if (Objects.equals(str, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(str, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    dashMediaSource.resolveUtcTimingElementHttp(utcTimingElement, new IsoTimingParser(9));
                } else if (Objects.equals(str, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(str, "urn:mpeg:dash:utc:ntp:2012")) {
                    dashMediaSource.loadNtpTimeOffset();
                } else {
                    dashMediaSource.onUtcTimestampResolutionError(new IOException("Unsupported UTC timing scheme"));
                }
            } else {
                dashMediaSource.loadNtpTimeOffset();
            }
        } else {
            dashMediaSource.processManifest(true);
        }
    }

    /**
     * Target is a DashMediaSource. A first attempt (retryCount 0) reports its load spec, while
     * retries report only the elapsed load duration.
     */
    @Override
    public void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
        LoadEventInfo loadEventInfo;
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.target;
        if (retryCount == 0) {
            loadEventInfo = new LoadEventInfo(parsingLoadable.loadSpec);
        } else {
            loadEventInfo = new LoadEventInfo(loadDurationMs);
        }
        dashMediaSource.eventDispatcher.loadStarted(loadEventInfo, parsingLoadable.loadType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    /**
     * The media source handles the cancellation with the elapsed duration; the released flag is
     * not passed on.
     */
    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ((DashMediaSource) this.target).handleLoadCanceled((ParsingLoadable) loadable, loadDurationMs);
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException iOException, int errorCount) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) this.target;
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadDurationMs);
        int loadType = parsingLoadable.loadType;
        long unset = -9223372036854775807L;
        long retryDelayMs = -9223372036854775807L;
        // Parser errors, missing files, HTTP errors and cancellations are never retried. Any other
        // error is retried unless its cause chain holds an ErrorCodeException with code 2008. The
        // delay is (errorCount - 1) * 1000 ms capped at 5000, so errorCount = 1 gives 0,
        // errorCount = 3 gives 2000 and errorCount >= 6 gives 5000.
        if (!(iOException instanceof ParserError) && !(iOException instanceof FileNotFoundException) && !(iOException instanceof HttpError) && !(iOException instanceof CancelException)) {
            Throwable th = iOException;
            while (true) {
                if (th == null) {
                    retryDelayMs = Math.min((long) ((errorCount - 1) * 1000), 5000L);
                    break;
                } else if ((th instanceof ErrorCodeException) && ((ErrorCodeException) th).errorCode == 2008) {
                    break;
                } else {
                    th = th.getCause();
                }
            }
        }
        LoadErrorAction loadErrorAction;
        // retryDelayMs still equal to the unset sentinel means no delay was chosen, so the load is
        // reported as fatal. The flag passed to loadError is true exactly when no retry follows.
        if (retryDelayMs == unset) {
            loadErrorAction = LoaderActions.DONT_RETRY_FATAL;
        } else {
            loadErrorAction = new LoadErrorAction(retryDelayMs, 0, false);
        }
        boolean fatal = !loadErrorAction.isRetry();
        // Every failure is reported to the dispatcher, including those that will be retried.
        dashMediaSource.eventDispatcher.loadError(loadEventInfo, loadType, iOException, fatal);
        return loadErrorAction;
    }

    /**
     * Target is a ClickTracker; the object passed in is ignored.
     */
    @Override
    public void onClickHandled(Object o) {
        ((ClickTracker) this.target).clickHandled();
    }

    @Override
    public void onFail(String str) {
        // Target is a NetworkAdapter. Both init flags are lowered, so the adapter counts as
        // neither initialized nor initializing, and each waiting callback gets the failure. The
        // set is then cleared, so no callback hears of this attempt twice.
        NetworkAdapter networkAdapter = (NetworkAdapter) this.target;
        networkAdapter.isInitialized.set(false);
        networkAdapter.isInitializing.set(false);
        Iterator<InternalNetworkInitializationCallback> it = networkAdapter.initializeCallbackSet.iterator();
        while (it.hasNext()) {
            it.next().onFail(networkAdapter, str);
        }
        networkAdapter.initializeCallbackSet.clear();
    }

    @Override
    public void onSuccess() {
        // Same pattern as onFail: the adapter is marked initialized, every waiting callback is
        // told of success, and the set is emptied.
        NetworkAdapter networkAdapter = (NetworkAdapter) this.target;
        networkAdapter.isInitialized.set(true);
        networkAdapter.isInitializing.set(false);
        Iterator<InternalNetworkInitializationCallback> it = networkAdapter.initializeCallbackSet.iterator();
        while (it.hasNext()) {
            it.next().onSuccess(networkAdapter);
        }
        networkAdapter.initializeCallbackSet.clear();
    }

    @Override
    public void onBidRequest(Object o, BidRequestData bidRequestData, BidParams bidParams) {
        // Target is an AdHolder. Event 9 is tracked only for the first bid request, because the
        // compareAndSet succeeds once, but a BidRequestTask is posted for every request.
        AdHolder adHolder = (AdHolder) this.target;
        AdState adState = adHolder.state;
        if (adState.bidRequested.compareAndSet(false, true)) {
            adState.track(9);
        }
        TrackingExecutor.post(new BidRequestTask(adHolder, bidRequestData, bidParams, 1));
    }

    @Override
    public void onAdShowing(Object o) {
        // Target is an AdHolder. The ShowAdTask is posted only when markShowing(true) returns
        // true; a failed show below checks the same state with false.
        AdHolder adHolder = (AdHolder) this.target;
        if (adHolder.state.markShowing(true)) {
            TrackingExecutor.post(new ShowAdTask(adHolder, 1));
        }
    }

    @Override
    public void onAdShowFailed(Object o, RenderingError renderingError) {
        AdHolder adHolder = (AdHolder) this.target;
        if (adHolder.state.markShowing(false)) {
            TrackingExecutor.post(new AdErrorTask(adHolder, renderingError, 1));
        }
    }

    @Override
    public void onAdLoadFailed(Object o, RenderingError renderingError) {
        // Unlike a show failure, a load failure passes no state check and always posts its task.
        AdHolder adHolder = (AdHolder) this.target;
        TrackingExecutor.post(new AdErrorTask(adHolder, renderingError, 0));
    }

    @Override
    public void onAdFinished(Object o) {
        // The host activity is closed first, and a CheckAdTask follows when markVisible(false)
        // returns true. The finished flag flips once, so event 12 and the ShowAdTask of code 0
        // happen only on the first finish, however often this is called.
        AdHolder adHolder = (AdHolder) this.target;
        adHolder.activityHost.closeActivity();
        AdState adState = adHolder.state;
        if (adState.markVisible(false)) {
            TrackingExecutor.post(new CheckAdTask(adHolder));
        }
        boolean compareAndSet = adState.finished.compareAndSet(false, true);
        if (compareAndSet) {
            adState.track(12);
        }
        if (compareAndSet) {
            TrackingExecutor.post(new ShowAdTask(adHolder, 0));
        }
    }

    @Override
    public void onAdStarted(Object o) {
        // Start and stop share markVisible, and each posts a CheckAdTask only when it returns true
        // for the new value.
        AdHolder adHolder = (AdHolder) this.target;
        if (adHolder.state.markVisible(true)) {
            TrackingExecutor.post(new CheckAdTask(adHolder));
        }
    }

    @Override
    public void onAdStopped(Object o) {
        AdHolder adHolder = (AdHolder) this.target;
        if (adHolder.state.markVisible(false)) {
            TrackingExecutor.post(new CheckAdTask(adHolder));
        }
    }

    @Override
    public void onAdExpired(Object o) {
        // Expiry is handled once per ad: event 13 and the ShowAdTask of code 2 follow only the
        // first call.
        AdHolder adHolder = (AdHolder) this.target;
        AdState adState = adHolder.state;
        if (adState.expired.compareAndSet(false, true)) {
            adState.track(13);
            TrackingExecutor.post(new ShowAdTask(adHolder, 2));
        }
    }

    @Override
    public void onAdReward(Object o) {
        // A CheckAdTask follows only when markRewarded returns true.
        AdHolder adHolder = (AdHolder) this.target;
        if (adHolder.state.markRewarded()) {
            TrackingExecutor.post(new CheckAdTask(adHolder));
        }
    }

    @Override
    public void onLinkOpened(Object o, PrivacyInfo privacyInfo) {
        // Link openings are posted even after the ad is destroyed, whereas the actions and
        // viewability events below are dropped once destroyed is set.
        AdHolder adHolder = (AdHolder) this.target;
        TrackingExecutor.post(new AdTask(3, adHolder, privacyInfo));
    }

    @Override
    public void onAdAction(Object o, ClickParams clickParams) {
        AdHolder adHolder = (AdHolder) this.target;
        if (!adHolder.state.destroyed.get()) {
            TrackingExecutor.post(new AdTask(2, adHolder, clickParams));
        }
    }

    @Override
    public void onAdViewabilityEvent(Object o, ViewabilityEvent viewabilityEvent, RenderingError renderingError) {
        AdHolder adHolder = (AdHolder) this.target;
        if (!adHolder.state.destroyed.get()) {
            TrackingExecutor.post(new ClickTask(adHolder, viewabilityEvent, renderingError, 12));
        }
    }

    /**
     * Target is an AdObjectImpl. Errors reach the process callback as an AdError with code 108 and
     * the rendering error's message, while plain events below pass a null error.
     */
    @Override
    public void onViewabilityError(ViewabilityEvent viewabilityEvent, RenderingError renderingError) {
        ((AdObjectImpl) this.target).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(viewabilityEvent, new AdError(108, renderingError.message));
    }

    @Override
    public void onViewabilityEvent(ViewabilityEvent viewabilityEvent) {
        ((AdObjectImpl) this.target).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(viewabilityEvent, null);
    }

    /**
     * Target is a ResultHandler; the result itself is ignored and null is passed on.
     */
    @Override
    public void onComplete(CompleteResult completeResult) {
        ((ResultHandler) this.target).invoke(null);
    }

    @Override
    public void onSuccess(Object o) {
        // The handler is invoked exactly once with the mapped buckets. It gets null when the
        // permission, its response or its bucket list is null, or when reading or mapping them
        // throws. An exception from invoke itself is not caught.
        RenderingTaskPermission permission = (RenderingTaskPermission) o;
        ArrayList list;
        if (permission != null) {
            try {
                RenderingTaskPermission.Response response = permission.getResponse();
                if (response != null) {
                    List<Rendering.Phase.Event.TaskBucket> taskBucketsList = response.getTaskBucketsList();
                    if (taskBucketsList != null) {
                        list = TaskBucketMapper.map(taskBucketsList);
                    } else {
                        list = null;
                    }
                } else {
                    list = null;
                }
            } catch (Throwable th) {
                list = null;
            }
        } else {
            list = null;
        }
        ((ResultHandler) this.target).invoke(list);
    }

    /**
     * Both this callback and onReleased accept the call and do nothing.
     */
    @Override
    public void reserveEndViewTransition(ViewGroup viewGroup, View view) {
    }

    @Override
    public void onReleased() {
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menuBuilder) {
        // Any type but 2 treats target as an AppCompatDelegateImpl. The Window.Callback got from
        // m, if any, receives the menu with id 108, and true is returned even without a callback.
        if (this.type != 2) {
            Window.Callback windowCallback = ((androidx.appcompat.app.AppCompatDelegateImpl) this.target).m.getCallback();
            if (windowCallback != null) {
                windowCallback.onMenuOpened(108, menuBuilder);
            }
            return true;
        }
        // Type 2 treats target as an ActionMenuPresenter, and the presenter's own menu gives
        // false. A submenu is forwarded to the presenter's callback, whose answer is returned, or
        // false when there is none. A menu other than the presenter's must be a SubMenuBuilder, or
        // the cast throws.
        MenuPresenterBase presenter = (androidx.appcompat.widget.ActionMenuPresenter) this.target;
        if (menuBuilder != presenter.menu) {
            MenuItemData item = ((SubMenuBuilder) menuBuilder).item;
            MenuPresenterCallback menuPresenterCallback = presenter.callback;
            if (menuPresenterCallback != null) {
                return menuPresenterCallback.onMenuOpened(menuBuilder);
            }
        }
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // With type 2, closing a submenu first closes its whole root menu, then the presenter's
        // callback, if any, is told. Any other type hands the menu to s on the app-compat
        // delegate.
        if (this.type == 2) {
            if (menuBuilder instanceof SubMenuBuilder) {
                ((SubMenuBuilder) menuBuilder).parentMenu.getRootMenu().close(false);
            }
            MenuPresenterCallback menuPresenterCallback = ((androidx.appcompat.widget.ActionMenuPresenter) this.target).callback;
            if (menuPresenterCallback != null) {
                menuPresenterCallback.onCloseMenu(menuBuilder, z);
            }
            return;
        }
        ((androidx.appcompat.app.AppCompatDelegateImpl) this.target).s(menuBuilder);
    }


    @Override
    public Provider createMultiAdapter(Context context) {
        // Target is a list of ProviderFactory, and a null or empty list gives null. Each factory
        // gets the application context; one that throws or returns null is skipped, and the rest
        // are combined in list order into a CompositeProvider. For example, three factories of
        // which one throws give a composite of two, and if all fail the result is null.
        List list = (List) this.target;
        if (list == null || list.isEmpty()) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        ArrayList arrayList = new ArrayList();
        for (ProviderFactory providerFactory : (List<ProviderFactory>) list) {
            Provider provider = null;
            try {
                provider = providerFactory.createMultiAdapter(applicationContext);
            } catch (Throwable th) {
            }
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        if (!arrayList.isEmpty()) {
            return new CompositeProvider(arrayList);
        }
        return null;
    }

    @Override
    public void onPlayVideo(MraidView mraidView, String str) {
        // From here to onOpenPrivacySheet the target is an InterstitialHolder. Each callback logs
        // a debug line, updates the holder's state where needed, and forwards to its listener only
        // when one is set.
        MraidUtils.logDebug(new LogMessage(new Object[]{str}, 0, "ViewListener - onPlayVideo (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onPlayVideo(interstitialHolder, str);
        }
    }

    @Override
    public void onClose(MraidView mraidView) {
        MraidUtils.logDebug(new LogMessage(new Object[0], 0, "ViewListener - onClose"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        // closed is set and the holder dismissed on every call. The listener's onClose and the
        // destroy that destroyOnClose asks for happen only on the first call, guarded by
        // closeNotified.
        interstitialHolder.closed.set(true);
        interstitialHolder.dismiss();
        if (!interstitialHolder.closeNotified) {
            interstitialHolder.closeNotified = true;
            InterstitialListener interstitialListener = interstitialHolder.listener;
            if (interstitialListener != null) {
                interstitialListener.onClose(interstitialHolder);
            }
            if (interstitialHolder.destroyOnClose) {
                interstitialHolder.destroy();
            }
        }
    }

    @Override
    public void onLoaded(MraidView mraidView) {
        MraidUtils.logDebug(new LogMessage(new Object[0], 0, "ViewListener - onLoaded"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        // loaded is set before the listener runs, so the listener already sees the holder as
        // loaded.
        interstitialHolder.loaded = true;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onLoaded(interstitialHolder);
        }
    }

    @Override
    public void onShown(MraidView mraidView) {
        MraidUtils.logDebug(new LogMessage(new Object[0], 0, "ViewListener - onShown"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        // shown is set before the listener runs, in the same order as onLoaded.
        interstitialHolder.shown.set(true);
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onShown(interstitialHolder);
        }
    }

    @Override
    public void onExpired(MraidView mraidView, MraidError mraidError) {
        MraidUtils.logDebug(new LogMessage(new Object[]{mraidError}, 0, "ViewListener - onExpired (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onExpired(interstitialHolder, mraidError);
        }
    }

    @Override
    public void onOpenBrowser(MraidView mraidView, String str, ClickTracker clickTracker) {
        MraidUtils.logDebug(new LogMessage(new Object[]{str}, 0, "ViewListener - onOpenBrowser (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onOpenBrowser(interstitialHolder, str, clickTracker);
        }
    }

    @Override
    public void onCalendarRequest(MraidView mraidView, String str, ClickTracker clickTracker) {
        MraidUtils.logDebug(new LogMessage(new Object[]{str}, 0, "ViewListener - onCalendarEvent (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onCalendarRequest(interstitialHolder, str, clickTracker);
        }
    }

    @Override
    public void onStorePictureRequest(MraidView mraidView, String str, ClickTracker clickTracker) {
        MraidUtils.logDebug(new LogMessage(new Object[]{str}, 0, "ViewListener - onCalendarEvent (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onStorePictureRequest(interstitialHolder, str, clickTracker);
        }
    }

    @Override
    public void onLoadFailed(MraidView mraidView, MraidError mraidError) {
        MraidUtils.logDebug(new LogMessage(new Object[]{mraidError}, 0, "ViewListener - onLoadFailed (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        // A load failure dismisses the holder and marks it not loaded and failed before the
        // listener hears of it. A show failure below does the same but reports through
        // notifyShowFailed.
        interstitialHolder.dismiss();
        interstitialHolder.loaded = false;
        interstitialHolder.failed = true;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onLoadFailed(interstitialHolder, mraidError);
        }
    }

    @Override
    public void onShowFailed(MraidView mraidView, MraidError mraidError) {
        MraidUtils.logDebug(new LogMessage(new Object[]{mraidError}, 0, "ViewListener - onShowFailed (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        interstitialHolder.dismiss();
        interstitialHolder.loaded = false;
        interstitialHolder.failed = true;
        interstitialHolder.notifyShowFailed(mraidError);
    }

    @Override
    public void onOpenPrivacySheet(MraidView mraidView, PrivacyInfo privacyInfo) {
        MraidUtils.logDebug(new LogMessage(new Object[]{privacyInfo.toString()}, 0, "ViewListener - onOpenPrivacySheet (%s)"), "MraidInterstitial");
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        InterstitialListener interstitialListener = interstitialHolder.listener;
        if (interstitialListener != null) {
            interstitialListener.onOpenPrivacySheet(interstitialHolder, privacyInfo);
        }
    }

    @Override
    public void onRendering(MraidView mraidView) {
    }

    @Override
    public void onAdShown(MraidAdView mraidAdView) {
        // From here on the target is an MraidView. The AdCallback held in q is told first and the
        // MraidListener in p after; either may be null and is then skipped.
        MraidView mraidView = (MraidView) this.target;
        AdCallback adCallback = mraidView.q;
        if (adCallback != null) {
            adCallback.onAdShown();
        }
        MraidListener mraidViewListener = mraidView.p;
        if (mraidViewListener != null) {
            mraidViewListener.onShown(mraidView);
        }
    }

    @Override
    public void onLinkClicked(MraidAdView mraidAdView, String str) {
        MraidView mraidView = (MraidView) this.target;
        // Nothing happens without a listener in p. Otherwise loading is made visible, the
        // AdCallback gets onAdClicked, and the URL goes to p's onCalendarRequest with the view
        // itself as the ClickTracker.
        if (mraidView.p != null) {
            mraidView.setLoadingVisible(true);
            AdCallback adCallback = mraidView.q;
            if (adCallback != null) {
                adCallback.onAdClicked();
            }
            mraidView.p.onCalendarRequest(mraidView, str, mraidView);
        }
    }

    @Override
    public void onStorePictureClicked(MraidAdView mraidAdView, String str) {
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.p != null) {
            mraidView.setLoadingVisible(true);
            AdCallback adCallback = mraidView.q;
            if (adCallback != null) {
                adCallback.onAdClicked();
            }
            mraidView.p.onStorePictureRequest(mraidView, str, mraidView);
        }
    }

    @Override
    public void onOpenBrowserRequested(MraidAdView mraidAdView, String str, Point point) {
        MraidView mraidView = (MraidView) this.target;
        // Unlike the two methods above, opening a browser calls no onAdClicked on the AdCallback.
        if (mraidView.p != null) {
            mraidView.setLoadingVisible(true);
            mraidView.p.onOpenBrowser(mraidView, str, mraidView);
        }
    }

    @Override
    public void onPlayVideoRequested(MraidAdView mraidAdView, String str) {
        MraidView mraidView = (MraidView) this.target;
        MraidListener mraidListener = mraidView.p;
        if (mraidListener != null) {
            mraidListener.onPlayVideo(mraidView, str);
        }
    }

    @Override
    public void onPageLoaded(MraidAdView mraidAdView, String str, WebView webView, boolean z) {
        // Loading is hidden first, and e is called with the view and flag when j's isInterstitial
        // is true. The AdCallback then gets the WebView. i runs only for LoadMode.FullLoad and a
        // page other than the empty document data:text/html,<html></html>.
        MraidView mraidView = (MraidView) this.target;
        mraidView.setLoadingVisible(false);
        if (mraidView.j.isInterstitial()) {
            mraidView.e(mraidView, z);
        }
        AdCallback adCallback = mraidView.q;
        if (adCallback != null) {
            adCallback.onWebViewLoaded(webView);
        }
        if (mraidView.r == LoadMode.FullLoad && !str.equals("data:text/html,<html></html>")) {
            mraidView.i();
        }
    }

    @Override
    public void onContentReady(MraidAdView mraidAdView) {
        ((MraidView) this.target).i();
    }

    @Override
    public void onExpanded(MraidAdView mraidAdView) {
        // The ad view's handleExpanded runs before the listener's onRendering.
        mraidAdView.handleExpanded();
        MraidView mraidView = (MraidView) this.target;
        MraidListener mraidListener = mraidView.p;
        if (mraidListener != null) {
            mraidListener.onRendering(mraidView);
        }
    }

    @Override
    public void onPrivacyOpened(MraidAdView mraidAdView, PrivacyInfo privacyInfo) {
        MraidView mraidView = (MraidView) this.target;
        MraidListener mraidListener = mraidView.p;
        if (mraidListener != null) {
            mraidListener.onOpenPrivacySheet(mraidView, privacyInfo);
        }
    }

    @Override
    public void onCloseRequested(MraidAdView mraidAdView) {
        ((MraidView) this.target).g();
    }

    @Override
    public void onOrientationChanged(MraidAdView mraidAdView, MraidOrientation orientation) {
        ((MraidView) this.target).c(orientation);
    }

    @Override
    public void onViewableChanged(MraidAdView mraidAdView, boolean z) {
        MraidView mraidView = (MraidView) this.target;
        // While v is set, every change is ignored. F latches to true on the first viewable change
        // and is never cleared here, and f receives each change that gets past v.
        if (mraidView.v) {
            return;
        }
        if (z && !mraidView.F) {
            mraidView.F = true;
        }
        mraidView.f(z);
    }

    @Override
    public void onMraidLoadFailed(MraidAdView mraidAdView, MraidError mraidError) {
        // All three error callbacks report to the AdCallback's onError first, then map to listener
        // calls: a failed load to onLoadFailed, a failed expand to onShowFailed, and a resize
        // error to onExpired.
        MraidView mraidView = (MraidView) this.target;
        AdCallback adCallback = mraidView.q;
        if (adCallback != null) {
            adCallback.onError(mraidError);
        }
        MraidListener mraidListener = mraidView.p;
        if (mraidListener != null) {
            mraidListener.onLoadFailed(mraidView, mraidError);
        }
    }

    @Override
    public void onExpandFailed(MraidAdView mraidAdView, MraidError mraidError) {
        MraidView mraidView = (MraidView) this.target;
        AdCallback adCallback = mraidView.q;
        if (adCallback != null) {
            adCallback.onError(mraidError);
        }
        MraidListener mraidListener = mraidView.p;
        if (mraidListener != null) {
            mraidListener.onShowFailed(mraidView, mraidError);
        }
    }

    @Override
    public void onResizeError(MraidAdView mraidAdView, MraidError mraidError) {
        MraidView mraidView = (MraidView) this.target;
        AdCallback adCallback = mraidView.q;
        if (adCallback != null) {
            adCallback.onError(mraidError);
        }
        MraidListener mraidListener = mraidView.p;
        if (mraidListener != null) {
            mraidListener.onExpired(mraidView, mraidError);
        }
    }

    @Override
    public boolean onResizeRequested(MraidAdView mraidAdView, WebView webView) {
        // A CloseableLayout is made and attached to the root view when k is missing or has been
        // detached. If the root is not a ViewGroup, the request is refused with false and nothing
        // is moved. The WebView is detached from any old parent first, since a view can have only
        // one parent.
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.k == null || mraidView.k.getParent() == null) {
            View root = MraidUtils.findRootView(mraidView.peekContext(), mraidView);
            if (!(root instanceof ViewGroup)) {
                MraidUtils.logError(new LogMessage(new Object[0], 1, "Can't add resized view because can't find required parent"), "MraidView");
                return false;
            }
            mraidView.k = new CloseableLayout(mraidView.getContext());
            mraidView.k.setCloseClickListener(mraidView);
            ((ViewGroup) root).addView(mraidView.k);
        }
        WebViewHelper.removeFromParent(webView);
        mraidView.k.addView(webView);
        mraidView.getContext();
        ResizeUtils.check(mraidView.C);
        throw null;
    }

    @Override
    public boolean onExpandRequested(MraidAdView mraidAdView, MraidWebView mraidWebView, MraidOrientation orientation, boolean z) {
        // Same layout handling as resizing, but with l. Once the MraidWebView is moved in, e is
        // called with l and the flag and c with the requested orientation, and true is returned.
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.l == null || mraidView.l.getParent() == null) {
            View root = MraidUtils.findRootView(mraidView.peekContext(), mraidView);
            if (!(root instanceof ViewGroup)) {
                MraidUtils.logError(new LogMessage(new Object[0], 1, "Can't add expanded view because can't find required parent"), "MraidView");
                return false;
            }
            mraidView.l = new CloseableLayout(mraidView.getContext());
            mraidView.l.setCloseClickListener(mraidView);
            ((ViewGroup) root).addView(mraidView.l);
        }
        WebViewHelper.removeFromParent(mraidWebView);
        mraidView.l.addView(mraidWebView);
        mraidView.e(mraidView.l, z);
        mraidView.c(orientation);
        return true;
    }

    /**
     * This and the three view lifecycle callbacks below do nothing.
     */
    @Override
    public void onAdViewAttached(MraidAdView mraidAdView) {
    }

    @Override
    public void onAdViewDetached(MraidAdView mraidAdView) {
    }

    @Override
    public void onAdViewPaused(MraidAdView mraidAdView) {
    }

    @Override
    public void onAdViewResumed(MraidAdView mraidAdView) {
    }
}
