/*
 * Implements many unrelated callback and helper roles in one class. The kind value and the untyped
 * state object, both set at construction, decide which methods apply. Most methods cast state to
 * the single type they expect: a cue list, Resources, a Matroska parser, an OMID session, an ad
 * controller, a scroll view, a key-value wrapper or a deque of ByteString pieces. Calling a method
 * whose expected type differs from the stored object fails with a ClassCastException, so each
 * instance must only be used through the methods matching its state. The cue methods share one
 * list kept in start-time order, the Matroska methods advance the parser's block state step by
 * step, and the OMID methods publish the loaded and impression events at most once per session.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import com.explorestack.protobuf.ByteString;
import com.fyber.inneractive.sdk.util.IAlog;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.fenritro.games.kr.client.R$id;
import com.fenritro.games.kr.client.R$layout;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.GameExitDialog;
import com.fenritro.games.kr.client.view.crosspromo.CrossPromoView;

import io.bidmachine.AdListener;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.IAd;
import io.bidmachine.ViewAd;
import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.media3.ui.R$string;
import io.bidmachine.nativead.view.MediaView;
import io.bidmachine.rendering.ad.view.AdView;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaTrackHelper
        implements MediaLoadCallback, AdViewListener, FlingTarget, SubtitleSource, TrackNameProvider, ImageDecoderSupport,
                ByteSourceFactory, ElementProcessor, LazyValue, LoaderCallback, ExitRequestListener, CloseButtonListener,
                InstanceFactory, JsonCallback, AdEventsHandle, CueResolver, AdListener {

    /**
     * Set once by every constructor; the int constructor uses it to seed state, and get() gives
     * kind 15 its own behaviour.
     */
    public final int kind;
    /**
     * Untyped and public, so whoever builds the instance must store the object type that the
     * methods they call will cast to; kinds the int constructor does not seed start as null.
     */
    public Object state;

    /**
     * Seeds state by kind: 7 gives a ResourcePool(28), 13 a DataSourceConfig(22), 28 an empty
     * ArrayList, 29 the empty ArrayDeque that balance() expects. Any other kind leaves state null,
     * for example kind 1 used by defaultInstance.
     */
    public MediaTrackHelper(int kind) {
        this.kind = kind;

        if (kind != 7) {
            if (kind == 13) {
                state = new DataSourceConfig(22);
                return;
            }
            if (kind != 28) {
                if (kind == 29) {
                    state = new ArrayDeque();
                }
                return;
            }
            state = new ArrayList();
            return;
        }

        state = new ResourcePool(28);
    }

    /**
     * Created lazily by getSharedHandler() and reused after that; null until the first call.
     */
    public static Handler sharedHandler;

    /**
     * Locking on the class means concurrent first calls start only one HandlerThread and all
     * callers share the same Handler bound to its looper.
     */
    public static Handler getSharedHandler() {
        synchronized (MediaTrackHelper.class) {
            Handler handler = MediaTrackHelper.sharedHandler;
            if (handler != null) {
                return handler;
            }
            // The thread is started before its looper is read, because getLooper() on a thread
            // that has not started gives no usable looper.
            HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
            handlerThread.start();
            Handler newHandler = new Handler(handlerThread.getLooper());
            MediaTrackHelper.sharedHandler = newHandler;
            return newHandler;
        }
    }
    /**
     * Built with kind 1, so its state starts null; dispatchEvent reads that state as the gate for
     * sending anything.
     */
    public static final MediaTrackHelper defaultInstance = new MediaTrackHelper(1);

    /**
     * Wraps the exception into a payload object and sends it through the same path as any other
     * event arguments.
     */
    public static void reportError(IgniteErrorEvent event, Exception exc) {
        dispatchEvent(event, ExceptionPayload.fromException(exc, null));
    }

    /**
     * Sends an error event only when defaultInstance.state is non-null and the event maps to a
     * request target; in every other case it returns quietly or with a log line.
     */
    public static void dispatchEvent(IgniteErrorEvent event, Object... args) {
        Wrapper.log("%s : dispatching event", "IgniteEventDispatcher");

        com.fyber.inneractive.sdk.ignite.events.wrappers.a wrapper =
                (com.fyber.inneractive.sdk.ignite.events.wrappers.a) defaultInstance.state;
        if (wrapper == null) return;

        com.fyber.inneractive.sdk.network.t url = com.fyber.inneractive.sdk.network.t.a(event);
        // An event with no mapped target is logged and dropped instead of being sent without a
        // destination.
        if (url == null) {
            IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", event);
            return;
        }

        new com.fyber.inneractive.sdk.network.w(url).a(args).a((String) null);
    }

    /**
     * Gives a session at most one ad-events object: a second call logs the problem and returns
     * null, leaving the first object in place. The precondition check runs before creation, so a
     * finished session never gets a new one.
     */
    public static MediaTrackHelper attachAdEvents(OmidAdSession adSession) {
        if (((MediaTrackHelper) adSession.statePublisher.adEvents) != null) {
            IssueLogger.log("AdEvents already exists for AdSession");
            return null;
        }
        Preconditions.checkNotFinished(adSession);
        MediaTrackHelper newInstance = new MediaTrackHelper(adSession, 2);
        adSession.statePublisher.adEvents = newInstance;
        return newInstance;
    }

    /**
     * Linear scan for the first entry whose start is strictly after timeUs, relying on the list
     * being in start order as addCues keeps it. With starts [0, 5, 10], time 5 gives 2 and time 11
     * gives 3, the list size.
     */
    public int findIndexAfter(long timeUs) {
        List<TimedCues> list = (List<TimedCues>) state;
        for (int i = 0; i < list.size(); i++) {
            if (timeUs < list.get(i).startTimeUs) {
                return i;
            }
        }
        return list.size();
    }

    /**
     * Builds a user-facing track name from Resources in state. It infers the track type, joins
     * role, resolution, channel and bitrate parts that are not empty, and falls back to a
     * language-based or generic unknown string when every part is empty.
     */
    public String getTrackLabel(io.bidmachine.media3.common.b format) {
        Resources res = (Resources) state;
        String mimeType = format.n;
        int bitrate = format.j;
        int channelCount = format.D;
        int height = format.v;
        int width = format.u;
        String codecs = format.k;
        int trackType = MimeTypeUtil.getTrackType(mimeType);
        // When the MIME type gives no type, codec strings decide first, then video dimensions,
        // then channel count or field E. For example width 1280 with no codec match counts as
        // video (2).
        if (trackType == -1) {
            if (MimeTypeUtil.getVideoMimeType(codecs) != null) {
                trackType = 2;
            } else if (MimeTypeUtil.getAudioMimeType(codecs) != null) {
                trackType = 1;
            } else if (width != -1 || height != -1) {
                trackType = 2;
            } else if (channelCount != -1 || format.E != -1) {
                trackType = 1;
            } else {
                trackType = -1;
            }
        }
        String channelLabel;
        if (trackType == 2) {
            // Both dimensions must be known for a resolution part; the bitrate is shown in
            // megabits, so 2,500,000 becomes 2.5 in the formatted string.
            String resolution = (width == -1 || height == -1) ? "" : res.getString(R$string.exo_track_resolution, width, height);
            String bitrateLabel = (bitrate == -1) ? "" : res.getString(R$string.exo_track_bitrate, bitrate / 1000000.0f);
            channelLabel = joinNonEmpty(buildRoleLabel(format), resolution, bitrateLabel);
        } else if (trackType == 1) {
            String channels;
            // Channel count maps to a label: 1 is mono, 2 stereo, 6 or 7 is 5.1, 8 is 7.1. Counts
            // of 3 to 5 or above 8 use the generic surround string, and unknown or non-positive
            // counts add nothing.
            if (channelCount == -1 || channelCount < 1) {
                channels = "";
            } else if (channelCount == 1) {
                channels = res.getString(R$string.exo_track_mono);
            } else if (channelCount == 2) {
                channels = res.getString(R$string.exo_track_stereo);
            } else if (channelCount == 6 || channelCount == 7) {
                channels = res.getString(R$string.exo_track_surround_5_point_1);
            } else if (channelCount == 8) {
                channels = res.getString(R$string.exo_track_surround_7_point_1);
            } else {
                channels = res.getString(R$string.exo_track_surround);
            }
            String audioLabel;
            if (bitrate == -1) {
                audioLabel = "";
            } else {
                audioLabel = res.getString(R$string.exo_track_bitrate, bitrate / 1000000.0f);
            }
            channelLabel = joinNonEmpty(buildAudioLabel(format), channels, audioLabel);
        } else {
            // Tracks that are neither video nor audio get only the language and role label, with
            // no resolution, channel or bitrate parts.
            channelLabel = buildAudioLabel(format);
        }

        // An empty label means nothing describable was found; a non-blank language then goes into
        // the unknown-name string, otherwise the plain unknown string is used.
        if (channelLabel.length() != 0) return channelLabel;
        String language = format.d;
        if (language != null && !language.trim().isEmpty()) {
            return res.getString(R$string.exo_track_unknown_name, language);
        }
        return res.getString(R$string.exo_track_unknown);
    }

    /**
     * Forwards the loaded view to the controller in state, which must be a ShowingAdController or
     * the cast fails.
     */
    @Override
    public void onAdViewLoaded(Object obj) {
        AdView adView = (AdView) obj;
        ((ShowingAdController) (AdController) state).onLoaded(adView);
    }

    /**
     * Only casts the view; nothing is forwarded for this event.
     */
    @Override
    public void onAdViewAppeared(Object obj) {
        AdView adView = (AdView) obj;
    }

    /**
     * Publishes the OMID impression event for the session in state, starting the session first if
     * needed.
     */
    public void sendImpression() {
        OmidAdSession session = (OmidAdSession) state;
        Preconditions.checkNotFinished(session);
        session.configuration.getClass();
        boolean started = session.started;
        // A session that is not started gets start() called, and any exception from it is
        // swallowed. The publish step below then checks the flags again, so a failed start simply
        // sends nothing.
        boolean needsStart = !started || session.finished;
        OmidAdSession startTarget = (OmidAdSession) state;
        if (needsStart) {
            try {
                startTarget.start();
            } catch (Exception unused) {
            }
        }
        OmidAdSession publishTarget = (OmidAdSession) state;
        // The impression goes out only for a started, unfinished session, and impressionSent
        // limits it to once; later calls only log.
        if (publishTarget.started && !publishTarget.finished) {
            if (!publishTarget.impressionSent) {
                PreferencesUtils em = PreferencesUtils.INSTANCE;
                SessionPublisher publisher = publishTarget.statePublisher;
                WebView webView = publisher.getWebView();
                // The event is published by invoking the named method on the session's WebView
                // with the session id as its argument.
                em.invoke(webView, "publishImpressionEvent", new Object[]{publisher.sessionId});
                publishTarget.impressionSent = true;
            } else {
                IssueLogger.log("Impression event can only be sent once");
            }
        }
    }

    /**
     * Applies one unsigned integer element value to the Matroska parser in state. Each case writes
     * the value, sometimes remapped, into a parser or current-track field, or checks that a
     * setting is the only supported value and throws ParseFailure otherwise. IDs with no case are
     * ignored. Track-level cases call requireTrack(i) first, so they apply to the current track.
     */
    public void applyElementValue(int i, long j) throws ParseFailure {
        MatroskaParser parser = (MatroskaParser) state;
        if (i != 20529) {
            if (i != 20530) {
                boolean z = false;
                switch (i) {
                    case 131:
                        parser.requireTrack(i);
                        parser.currentTrack.type = (int) j;
                        return;
                    case 136:
                        parser.requireTrack(i);
                        // Only the value 1 sets the flag true; any other value, 0 included, stores
                        // false.
                        parser.currentTrack.isDefault = j == 1L ? true : z;
                        return;
                    case 155:
                        parser.blockDurationUs = parser.scaleTimecode(j);
                        return;
                    case 159:
                        parser.requireTrack(i);
                        parser.currentTrack.channelCount = (int) j;
                        return;
                    case 176:
                        parser.requireTrack(i);
                        parser.currentTrack.width = (int) j;
                        return;
                    case 179:
                        parser.requireCues(i);
                        parser.cueTimesUs.add(parser.scaleTimecode(j));
                        return;
                    case 186:
                        parser.requireTrack(i);
                        parser.currentTrack.height = (int) j;
                        return;
                    case 215:
                        parser.requireTrack(i);
                        parser.currentTrack.number = (int) j;
                        return;
                    case 231:
                        parser.clusterTimecodeUs = parser.scaleTimecode(j);
                        return;
                    case 238:
                        parser.blockAdditionalId = (int) j;
                        return;
                    case 241:
                        // Only the first position is recorded while seenCuePosition is false; once
                        // it is true, further values in this element fall through and are ignored.
                        if (!parser.seenCuePosition) {
                            parser.requireCues(i);
                            parser.cueClusterPositions.add(j);
                            parser.seenCuePosition = true;
                            return;
                        }
                        break;
                    case 251:
                        parser.blockHasReferenceBlock = true;
                        return;
                    case 16871:
                        parser.requireTrack(i);
                        parser.currentTrack.blockAddIdType = (int) j;
                        return;
                    case 16980:
                        // The cases that throw accept exactly one value, or 1 to 2 for the
                        // document type read version; any other value aborts parsing with a
                        // message naming the setting.
                        if (j != 3L) {
                            throw ParseFailure.create(null, "ContentCompAlgo " + j + " not supported");
                        }
                        break;
                    case 17029:
                        if (j < 1L || j > 2L) {
                            throw ParseFailure.create(null, "DocTypeReadVersion " + j + " not supported");
                        }
                        break;
                    case 17143:
                        if (j != 1L) {
                            throw ParseFailure.create(null, "EBMLReadVersion " + j + " not supported");
                        }
                        break;
                    case 18401:
                        if (j != 5L) {
                            throw ParseFailure.create(null, "ContentEncAlgo " + j + " not supported");
                        }
                        break;
                    case 18408:
                        if (j != 1L) {
                            throw ParseFailure.create(null, "AESSettingsCipherMode " + j + " not supported");
                        }
                        break;
                    case 21420:
                        // The stored value is relative, so adding the segment content start turns
                        // it into an absolute stream position.
                        parser.seekEntryPosition = j + parser.segmentContentPosition;
                        return;
                    case 21432:
                        {
                            // Remaps the stereo mode: 0 stays 0, 1 becomes 2, 3 becomes 1, 15
                            // becomes 3. Other values leave the track's field unchanged.
                            int mode = (int) j;
                            parser.requireTrack(i);
                            if (mode != 0) {
                                if (mode != 1) {
                                    if (mode != 3) {
                                        if (mode != 15) {
                                            break;
                                        }
                                        parser.currentTrack.stereoMode = 3;
                                        return;
                                    }
                                    parser.currentTrack.stereoMode = 1;
                                    return;
                                }
                                parser.currentTrack.stereoMode = 2;
                                return;
                            }
                            parser.currentTrack.stereoMode = 0;
                            return;
                        }
                    case 21680:
                        parser.requireTrack(i);
                        parser.currentTrack.displayWidth = (int) j;
                        return;
                    case 21682:
                        parser.requireTrack(i);
                        parser.currentTrack.displayUnit = (int) j;
                        return;
                    case 21690:
                        parser.requireTrack(i);
                        parser.currentTrack.displayHeight = (int) j;
                        return;
                    case 21930:
                        parser.requireTrack(i);
                        parser.currentTrack.isForced = j == 1L ? true : z;
                        return;
                    case 21938:
                        {
                            parser.requireTrack(i);
                            MatroskaTrack track = parser.currentTrack;
                            track.hasColorInfo = true;
                            track.bitsPerChannel = (int) j;
                            return;
                        }
                    case 21998:
                        parser.requireTrack(i);
                        parser.currentTrack.maxBlockAdditionId = (int) j;
                        return;
                    case 22186:
                        parser.requireTrack(i);
                        parser.currentTrack.codecDelayNs = j;
                        return;
                    case 22203:
                        parser.requireTrack(i);
                        parser.currentTrack.seekPreRollNs = j;
                        return;
                    case 25188:
                        parser.requireTrack(i);
                        parser.currentTrack.audioBitDepth = (int) j;
                        return;
                    case 30114:
                        parser.discardPadding = j;
                        return;
                    case 30321:
                        {
                            parser.requireTrack(i);
                            // Projection values 0 to 3 are stored as they are; any other value
                            // leaves the previous projection type.
                            int projection = (int) j;
                            if (projection != 0) {
                                if (projection != 1) {
                                    if (projection != 2) {
                                        if (projection != 3) {
                                            break;
                                        }
                                        parser.currentTrack.projectionType = 3;
                                        return;
                                    }
                                    parser.currentTrack.projectionType = 2;
                                    return;
                                }
                                parser.currentTrack.projectionType = 1;
                                return;
                            }
                            parser.currentTrack.projectionType = 0;
                            return;
                        }
                    case 2352003:
                        parser.requireTrack(i);
                        parser.currentTrack.defaultSampleDurationNs = (int) j;
                        return;
                    case 2807729:
                        parser.timecodeScale = j;
                        return;
                    default:
                        switch (i) {
                            case 21945:
                                {
                                    parser.requireTrack(i);
                                    // Range values are swapped on storing: 1 is stored as 2 and 2
                                    // as 1. Other values are ignored.
                                    int range = (int) j;
                                    if (range != 1) {
                                        if (range != 2) {
                                            break;
                                        }
                                        parser.currentTrack.colorRange = 1;
                                        return;
                                    }
                                    parser.currentTrack.colorRange = 2;
                                    return;
                                }
                            case 21946:
                                {
                                    parser.requireTrack(i);
                                    // A value that ColorMapping cannot map returns -1, and the
                                    // track keeps its existing transfer.
                                    int transfer = ColorMapping.transferFromIso((int) j);
                                    if (transfer != -1) {
                                        parser.currentTrack.colorTransfer = transfer;
                                        return;
                                    }
                                    break;
                                }
                            case 21947:
                                {
                                    parser.requireTrack(i);
                                    parser.currentTrack.hasColorInfo = true;
                                    // hasColorInfo is set even when the color space value cannot
                                    // be mapped.
                                    int colorSpace = ColorMapping.colorSpaceFromIso((int) j);
                                    if (colorSpace != -1) {
                                        parser.currentTrack.colorSpace = colorSpace;
                                        return;
                                    }
                                    break;
                                }
                            case 21948:
                                parser.requireTrack(i);
                                parser.currentTrack.maxContentLuminance = (int) j;
                                return;
                            case 21949:
                                parser.requireTrack(i);
                                parser.currentTrack.maxFrameAverageLuminance = (int) j;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (j != 1L) {
                throw ParseFailure.create(null, "ContentEncodingScope " + j + " not supported");
            }
        } else if (j != 0L) {
            throw ParseFailure.create(null, "ContentEncodingOrder " + j + " not supported");
        }
    }

    /**
     * Joins the non-empty parts in order, nesting each new part into the list-item format string
     * with the result so far. For ("English", "Stereo", "") the format is applied once to
     * "English" and "Stereo". No argument may be null, because length() is called on each one.
     */
    public String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = ((Resources) state).getString(R$string.exo_item_list, str, str2);
                }
            }
        }
        return str;
    }

    /**
     * Passes the viewability event on to the processing callback. A render error becomes a
     * TrackingError with code 108 and the error's message; without an error, null is passed.
     */
    @Override
    public void onAdViewViewability(Object obj, ViewabilityEvent event, RenderError error) {
        AdView adView = (AdView) obj;
        event.getClass();
        AdController controller = (AdController) state;
        TrackingError trackingError = error != null ? new TrackingError(108, error.message) : null;
        ((AdProcessCallback) ((ProcessingAdController) controller).processCallback).onNetworkViewabilityEvent(event, trackingError);
    }

    /**
     * Publishes the OMID loaded event with VAST properties for the session in state. Unlike
     * sendImpression, it does not start the session, and it sends the event at most once.
     */
    public void sendLoadedEvent(VastSettings settings) {
        OmidAdSession session = (OmidAdSession) state;
        Preconditions.checkForLoad(session);
        session.configuration.getClass();
        boolean z = settings.skippable;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("skippable", z);
            // skipOffset is added only for skippable ads; autoPlay is always true and the position
            // always standalone.
            if (z) {
                jSONObject.put("skipOffset", (Float) settings.skipOffset);
            }
            jSONObject.put("autoPlay", true);
            jSONObject.put("position", PlayerPosition.STANDALONE);
        } catch (JSONException e) {
            Log.e("OMIDLIB", "VastProperties: JSON error", e);
        }

        OmidAdSession session2 = (OmidAdSession) state;
        if (!session2.loadedEventSent) {
            PreferencesUtils em = PreferencesUtils.INSTANCE;
            SessionPublisher publisher = session2.statePublisher;
            WebView webView = publisher.getWebView();
            em.invoke(webView, "publishLoadedEvent", new Object[]{jSONObject, publisher.sessionId});
            session2.loadedEventSent = true;
            return;
        }
        IssueLogger.log("Loaded event can only be sent once");
    }

    /**
     * Counts down the latch in state by one, releasing waiters once it reaches zero; signalDone
     * does exactly the same.
     */
    public void signalReady() {
        ((CountDownLatch) state).countDown();
    }

    public void signalDone() {
        ((CountDownLatch) state).countDown();
    }

    /**
     * Called once per child period as it finishes preparing. Only the call that brings the pending
     * count down to zero or below goes on, concatenating every child's track groups in child order
     * into one array and reporting the merged period prepared. For example, children with 2 and 3
     * groups give 5 groups, the first child's first.
     */
    public void finishPrepare() {
        MergingPeriod period = (MergingPeriod) state;
        int remaining = period.pendingPrepares - 1;
        period.pendingPrepares = remaining;
        if (remaining > 0) {
            return;
        }
        // A first pass totals the group counts so the array can be sized exactly before the second
        // pass copies groups into it.
        int total = 0;
        for (ChildPeriod child : period.children) {
            child.assertPrepared();
            total += child.trackGroups.length;
        }
        TrackSet[] groups = new TrackSet[total];
        int i2 = 0;
        for (ChildPeriod child2 : period.children) {
            child2.assertPrepared();
            int i3 = child2.trackGroups.length;
            int i4 = 0;
            while (i4 < i3) {
                child2.assertPrepared();
                groups[i2] = child2.trackGroups.get(i4);
                i4++;
                i2++;
            }
        }
        period.tracks = new TrackSetArray(groups);
        period.callback.onPrepared(period);
    }

    /**
     * Rates decoding support for a format. Non-image MIME types get capability 0. HEIC and HEIF
     * need SDK 26 or higher and AVIF needs 34 or higher, otherwise 1. BMP, JPEG, PNG and WebP
     * always get 4. Any other image type gets 1.
     */
    public int getImageSupport(io.bidmachine.media3.common.b format) {
        String str = format.n;
        if (str == null || !MimeTypeUtil.isImage(str)) {
            return Capabilities.create(0, 0, 0, 0);
        }
        String str2 = format.n;
        int i = ConfigUtil.sdkInt;
        switch (str2) {
            case "image/heic":
            case "image/heif":
                if (i < 26) return Capabilities.create(1, 0, 0, 0);
                break;
            case "image/avif":
                if (i < 34) return Capabilities.create(1, 0, 0, 0);
                break;
            case "image/bmp":
            case "image/jpeg":
            case "image/png":
            case "image/webp":
                break;
            default:
                return Capabilities.create(1, 0, 0, 0);
        }
        return Capabilities.create(4, 0, 0, 0);
    }

    /**
     * Deletes the row for the key under the store's lock, using the where clause from StringFog
     * with the key as its only argument; any Throwable is swallowed, so failure cannot be told
     * apart from success.
     */
    public void deleteByKey(String str) {
        MediaCodecWrapper wrapper = (MediaCodecWrapper) state;
        try {
            KeyValueStore store = (KeyValueStore) wrapper.store;
            synchronized (store) {
                store.database.delete(KeyValueStore.TABLE, StringFog.decrypt("", ""), new String[]{str});
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Three outcomes let callers tell failures apart: a stored null or empty value comes back as
     * it is, a value that fails decryption with CipherFailure gives an empty string, and any other
     * error gives null. Otherwise the decrypted value is returned.
     */
    public String readValue(String str) {
        MediaCodecWrapper wrapper = (MediaCodecWrapper) state;
        String stored;
        try {
            stored = ((KeyValueStore) wrapper.store).get(str);
            if (stored == null || TextUtils.isEmpty(stored)) {
                return stored;
            }
        } catch (Throwable th) {
            return null;
        }
        try {
            return ((ValueCipher) wrapper.cipher).decrypt(stored);
        } catch (CipherFailure unused) {
            return "";
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Encrypts before storing, so the store only ever holds cipher output; if encryption or the
     * put throws, nothing is stored and no error reaches the caller.
     */
    public void storeValue(String str, String str2) {
        MediaCodecWrapper mediaCodecWrapper = (MediaCodecWrapper) state;
        try {
            ((KeyValueStore) mediaCodecWrapper.store).put(str, ((ValueCipher) mediaCodecWrapper.cipher).encrypt(str2));
        } catch (Throwable e) {
        }
    }

    /**
     * Maps the render error to a TrackingError, using LOAD_FAIL when the mapper has nothing more
     * specific, and reports a load failure.
     */
    @Override
    public void onAdViewLoadFailed(Object obj, RenderError error) {
        AdView adView = (AdView) obj;
        error.getClass();
        AdController controller = (AdController) state;
        TrackingError fallback = TrackingError.LOAD_FAIL;
        TrackingError trackingError = ErrorMapper.toTrackingError(error, fallback);
        ((AdProcessCallback) ((ProcessingAdController) controller).processCallback).processLoadFail(trackingError);
    }

    /**
     * Resolves a usable Context from the view and hands the action to ActionHandler; the
     * getClass() call makes a null context throw right away.
     */
    @Override
    public void onAdViewAction(Object obj, AdAction action) {
        View view = (AdView) obj;
        action.getClass();
        WeakReference activityRef = ActivityTracker.currentActivity;
        Context context = ContextResolver.resolve(view.getContext(), view);
        context.getClass();
        ActionHandler.perform(context, action);
    }

    /**
     * Inserts the cues while keeping the list in start order, and returns whether they are the
     * ones shown at positionUs. The start time must be set; an unset end means the cues stay open.
     */
    @Override
    public boolean addCues(TimedCues timedCues, long positionUs) {
        List<TimedCues> list = (List<TimedCues>) state;
        long timeForCorrecting = timedCues.startTimeUs;
        Checks.checkState(timeForCorrecting != -9223372036854775807L);
        // The new cues count as current when they have started by positionUs and not yet ended.
        boolean z = timeForCorrecting <= positionUs
                && (timedCues.endTimeUs == -9223372036854775807L || positionUs < timedCues.endTimeUs);

        // Walks back from the end so equal start times go after existing entries. Any
        // later-starting entry already passed that has begun by positionUs takes over, so the
        // result becomes false. Example: starts [0, 10], new start 5, position 12: 10 clears the
        // flag, and 5 goes between 0 and 10, returning false.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (timeForCorrecting >= list.get(i).startTimeUs) {
                list.add(i + 1, timedCues);
                return z;
            }
            if (list.get(i).startTimeUs <= positionUs) {
                z = false;
            }
        }

        // No existing entry starts at or before the new one, so it becomes the first.
        list.add(0, timedCues);
        return z;
    }

    /**
     * Returns the cues of the last entry starting at or before timeUs, or an empty list when no
     * entry has started yet or that entry has already ended. With [0 ending 4, 10], time 6 gives
     * nothing and time 12 gives the second entry's cues.
     */
    @Override
    public ImmutableList getCuesAt(long timeUs) {
        ListBuilder listBuilder;
        int index = findIndexAfter(timeUs);
        if (index == 0) {
            listBuilder = ImmutableList.EMPTY_BUILDER;
            return EmptyList.INSTANCE;
        }
        TimedCues entry = (TimedCues) ((List) state).get(index - 1);
        if (entry.endTimeUs != -9223372036854775807L && timeUs >= entry.endTimeUs) {
            listBuilder = ImmutableList.EMPTY_BUILDER;
            return EmptyList.INSTANCE;
        }
        return entry.cues;
    }

    /**
     * Stores the loaded video URI in the view's native media data when there is any, then calls
     * the view's f().
     */
    @Override
    public void onVideoLoaded(VideoLoadTask task, Uri uri) {
        ErrorReporter.log("MediaView video is loaded");
        MediaView mediaView = (MediaView) state;
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            ((NativeMediaDataImpl) nativeMediaData).videoUri = uri;
        }
        mediaView.f();
    }

    @Override
    public void clear() {
        ((ArrayList) state).clear();
    }

    /**
     * Each call returns a new data source built on the shared config in state.
     */
    @Override
    public ByteSource createDataSource() {
        return new ConfiguredDataSource((DataSourceConfig) state);
    }

    /**
     * The child that asks is ignored; the merged period as a whole asks its own callback to
     * continue loading.
     */
    @Override
    public void onContinueLoading(Loadable loadable) {
        ChildPeriod child = (ChildPeriod) loadable;
        MergingPeriod period = (MergingPeriod) state;
        period.callback.onContinueLoading(period);
    }

    /**
     * Finds the latest time at or before timeUs when the active cues changed: a start time, or the
     * end of the previous entry when that end lies between it and timeUs. With [0 ending 4, 10],
     * time 6 gives 4, time 3 gives 0 and time 10 gives 10. Empty lists and times before the first
     * start give the unset sentinel.
     */
    @Override
    public long getPreviousCueChangeTime(long timeUs) {
        List<TimedCues> list = (List<TimedCues>) state;
        if (list.isEmpty() || timeUs < list.get(0).startTimeUs) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < list.size(); i++) {
            long startTimeUs = list.get(i).startTimeUs;
            if (timeUs == startTimeUs) {
                return startTimeUs;
            }
            if (timeUs < startTimeUs) {
                TimedCues previous = list.get(i - 1);
                long previousEndUs = previous.endTimeUs;
                return (previousEndUs == -9223372036854775807L || previousEndUs > timeUs) ? previous.startTimeUs : previousEndUs;
            }
        }
        // Past every start, the last entry's start is used while it is still open at timeUs,
        // otherwise its end.
        TimedCues last = (TimedCues) Lists.last(list);
        long lastEndUs = last.endTimeUs;
        return (lastEndUs == -9223372036854775807L || timeUs < lastEndUs) ? last.startTimeUs : lastEndUs;
    }

    @Override
    public void onAdViewBrokenCreative(Object obj, BrokenCreative brokenCreative) {
        AdView adView = (AdView) obj;
        brokenCreative.getClass();
        AdController controller = (AdController) state;
        HashMap params = ErrorMapper.toParams(brokenCreative);
        ((AdProcessCallback) ((ProcessingAdController) controller).processCallback).onBrokenCreativeEvent(params);
    }

    @Override
    public void onAdViewShowFailed(Object obj, RenderError error) {
        AdView adView = (AdView) obj;
        error.getClass();
        AdController controller = (AdController) state;
        TrackingError fallback = TrackingError.SHOW_FAIL;
        TrackingError trackingError = ErrorMapper.toTrackingError(error, fallback);
        ((AdProcessCallback) ((ProcessingAdController) controller).processCallback).processShowFail(trackingError);
    }

    /**
     * Kind 15 treats state as another LazyValue giving a Context and returns its package name,
     * reporting a null one but still returning it. Every other kind returns state itself.
     */
    @Override
    public Object get() {
        if (kind == 15) {
            String packageName = ((Context) ((LazyValue) state).get()).getPackageName();
            if (packageName == null) {
                NullReporter.report("Cannot return null from a non-@Nullable @Provides method");
                packageName = null;
            }
            return packageName;
        }
        return state;
    }

    /**
     * A fixed cue list active from time 0 onward: its one event is at time 0, and negative times
     * return no cues.
     */
    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? (List) state : Collections.EMPTY_LIST;
    }

    @Override
    public long getEventTime(int i) {
        Checks.checkState(i == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from 0 onward there is none, shown by -1.
        return timeUs < 0 ? 0 : -1;
    }

    /**
     * Finds the next time after timeUs when the active cues change. Before the first start, that
     * start is the answer. Otherwise the previous entry's end is used if it falls strictly between
     * timeUs and the next start, or else the next start. With [0 ending 4, 10], time 2 gives 4 and
     * time 5 gives 10. After the last start, that entry's open end is used if it lies ahead.
     */
    @Override
    public long getNextCueChangeTime(long timeUs) {
        List<TimedCues> list = (List<TimedCues>) state;
        if (!list.isEmpty()) {
            if (timeUs < list.get(0).startTimeUs) {
                return list.get(0).startTimeUs;
            }
            for (int i = 1; i < list.size(); i++) {
                long startTimeUs = list.get(i).startTimeUs;
                if (timeUs < startTimeUs) {
                    TimedCues previous = list.get(i - 1);
                    long previousEndUs = previous.endTimeUs;
                    return (previousEndUs == -9223372036854775807L || previousEndUs <= timeUs || previousEndUs >= startTimeUs) ? startTimeUs : previousEndUs;
                }
            }
            TimedCues last = (TimedCues) Lists.last(list);
            long lastEndUs = last.endTimeUs;
            if (lastEndUs != -9223372036854775807L && timeUs < lastEndUs) {
                return lastEndUs;
            }
        }
        // Long.MIN_VALUE signals that no later change exists, also for an empty list.
        return Long.MIN_VALUE;
    }

    /**
     * Passes the click source and its callback straight to the processing callback.
     */
    @Override
    public void onAdViewClicked(Object obj, ClickSource source, ClickCallback callback) {
        AdView adView = (AdView) obj;
        ((AdProcessCallback) ((ProcessingAdController) (AdController) state).processCallback).processClicked(source, callback);
    }


    /**
     * A zero velocity starts nothing and returns false. Otherwise any running fling is stopped
     * first, so the new one replaces it, and the velocity is cut to an int.
     */
    @Override
    public boolean startFling(float f) {
        if (f == 0.0f) return false;
        stopFling();
        ((NestedScrollView) state).fling((int) f);
        return true;
    }


    /**
     * Makes an empty EnumSet for the declared type in state. It must be parameterized with a class
     * as its first type argument, as in EnumSet<Color>, which gives EnumSet.noneOf(Color.class); a
     * raw or wildcard type throws JsonParseFailure.
     */
    @Override
    public Object construct() {
        Type type = (Type) state;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonParseFailure("Invalid EnumSet type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return EnumSet.noneOf((Class) type2);
        }
        throw new JsonParseFailure("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Negates the view's vertical scroll factor.
     */
    @Override
    public float getScrollFactor() {
        return -((NestedScrollView) state).getVerticalScrollFactorCompat();
    }

    @Override
    public void onAdViewDisappeared(Object obj) {
        AdView adView = (AdView) obj;
    }

    @Override
    public void stopFling() {
        ((NestedScrollView) state).e.abortAnimation();
    }

    @Override
    public void onCountDownFinish() {
    }

    /**
     * Drops entries that can no longer be shown at timeUs. Entries before the last one started by
     * then go; that last one is kept if open or ending at or after timeUs. With [0 ending 4, 5
     * ending 9, 20] and time 7, only the first is removed.
     */
    @Override
    public void discardCuesBefore(long timeUs) {
        List<TimedCues> list = (List<TimedCues>) state;
        int index = findIndexAfter(timeUs);
        if (index == 0) return;

        TimedCues previous = list.get(index - 1);
        long previousEndUs = previous.endTimeUs;
        list.subList(0, previousEndUs == -9223372036854775807L || previousEndUs >= timeUs ? index - 1 : index).clear();
    }

    /**
     * Reads one binary Matroska element of id i and size i2. Block elements (161 and 163) go
     * through a state machine held in the parser: state 0 reads the track number, state 1 reads
     * the header and lace sizes, state 2 writes sample data. The other ids copy or skip raw
     * payload bytes.
     */
    public void parseBlock(int i, int i2, InputSource input) throws ParseFailure {
        MatroskaParser parser = (MatroskaParser) state;
        VarintReader varintReader = parser.varintReader;
        SparseArray tracks = parser.tracks;
        ParsableBuffer seekIdBytes = parser.seekEntryIdBytes;
        ParsableBuffer scratch = parser.scratch;
        if (i == 161 || i == 163) {
            // The track number is read only in state 0; moving to state 1 keeps a call that
            // resumes the same block from reading it again.
            if (parser.blockState == 0) {
                parser.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                parser.blockTrackNumberLength = varintReader.lastLength;
                parser.blockDurationUs = -9223372036854775807L;
                parser.blockState = 1;
                scratch.reset(0);
            }
            MatroskaTrack track = (MatroskaTrack) tracks.get(parser.blockTrackNumber);
            // Blocks for unknown tracks are skipped: the rest of the element after the track
            // number is discarded and the state goes back to 0.
            if (track == null) {
                input.skipFully(i2 - parser.blockTrackNumberLength);
                parser.blockState = 0;
                return;
            }
            track.output.getClass();
            if (parser.blockState == 1) {
                parser.readScratch(input, 3);
                // Bits 1 and 2 of the flags byte select the lacing: 0 none, 1 Xiph, 2 fixed size,
                // 3 EBML.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    parser.blockSampleCount = 1;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    parser.blockSampleSizes = sizes;
                    // Without lacing there is one sample filling what remains after the track
                    // number and the 3 header bytes.
                    sizes[0] = i2 - parser.blockTrackNumberLength - 3;
                } else {
                    parser.readScratch(input, 4);
                    // A fourth header byte holds the sample count minus one, so 0 means 1 sample
                    // and 255 means 256.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    parser.blockSampleCount = sampleCount;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        // The size array is reused and only grows, to at least double its old
                        // length, so repeated blocks rarely allocate.
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    parser.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Each size is a run of 0xff bytes ended by a smaller byte.
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                sampleSizes = parser.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    parser.readScratch(input, nextHeaderSize);
                                    int value = scratch.data[headerSize] & 0xff;
                                    int size = parser.blockSampleSizes[sampleIndex] += value;
                                    if (value != 255) {
                                        totalSize += size;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // The last sample has no stored size; it takes whatever is left of the
                            // element after the track number, the header and all earlier sizes.
                            sampleSizes[lastIndex] = i2 - parser.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ParseFailure.create(null, "Unexpected lacing value: " + lacing);
                            }
                            // Sizes are varints; all but the first are signed differences to the previous size.
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                sampleSizes = parser.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                int readPosition = headerSize + 1;
                                parser.readScratch(input, readPosition);
                                // A zero first byte has no length marker, so the varint length
                                // cannot be found.
                                if (scratch.data[headerSize] == 0) {
                                    throw ParseFailure.create(null, "No valid varint length mask found");
                                }
                                int leadingZeros = 0;
                                int varintEnd;
                                long value;
                                while (true) {
                                    if (leadingZeros >= 8) {
                                        value = 0L;
                                        varintEnd = readPosition;
                                        break;
                                    }
                                    int mask = 1 << 7 - leadingZeros;
                                    if ((scratch.data[headerSize] & mask) == 0) {
                                        leadingZeros++;
                                        continue;
                                    }
                                    // The number of leading zero bits plus one gives the varint's
                                    // byte count; the marker bit is masked off and the following
                                    // bytes are shifted in.
                                    varintEnd = readPosition + leadingZeros;
                                    parser.readScratch(input, varintEnd);
                                    value = ~mask & (scratch.data[headerSize] & 0xff);
                                    for (; readPosition < varintEnd; readPosition++) {
                                        value = value << 8 | scratch.data[readPosition] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        // After the first sample the value is a signed difference
                                        // stored with a bias of 2^(7n-1) - 1 for an n-byte varint.
                                        // For a one-byte 0x81, the value 1 minus 63 gives -62.
                                        value -= (1L << leadingZeros * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ParseFailure.create(null, "EBML lacing sample size out of range.");
                                }
                                int size = (int) value;
                                int[] currentSizes = parser.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // Each difference is added to the previous size; for example
                                    // 300 followed by a difference of -62 gives 238.
                                    size += currentSizes[sampleIndex - 1];
                                }
                                currentSizes[sampleIndex] = size;
                                totalSize += size;
                                sampleIndex++;
                                headerSize = varintEnd;
                            }
                            sampleSizes[lastIndex] = i2 - parser.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed-size lacing divides the payload after the 4 header bytes evenly,
                        // using integer division.
                        int available = i2 - parser.blockTrackNumberLength - 4;
                        int count = parser.blockSampleCount;
                        Arrays.fill(sizes, 0, count, available / count);
                    }
                }
                byte[] header = scratch.data;
                // The first header byte is sign-extended, so the relative timecode is a signed
                // 16-bit value: bytes 0xFF, 0xFE give -2.
                int high = header[0] << 8;
                int relativeTimecode = header[1] & 0xff | high;
                long clusterTimecode = parser.clusterTimecodeUs;
                parser.blockTimeUs = parser.scaleTimecode(relativeTimecode) + clusterTimecode;
                // The sample flag is 1 for tracks of type 2, and for SimpleBlocks (163) whose
                // flags byte has its top bit set; it is 0 otherwise.
                parser.blockFlags = track.type != 2 && (i != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                parser.blockState = 2;
                parser.blockSampleIndex = 0;
            }
            // A SimpleBlock writes and commits each sample straight away, offsetting each one's
            // time by its index times the default sample duration converted from ns to µs, then
            // goes back to state 0.
            if (i == 163) {
                while (true) {
                    int sampleIndex = parser.blockSampleIndex;
                    if (sampleIndex >= parser.blockSampleCount) {
                        break;
                    }
                    int written = parser.writeSampleData(input, track, parser.blockSampleSizes[sampleIndex], false);
                    long blockTime = parser.blockTimeUs;
                    // blockSampleIndex is advanced only after the commit, so the loop stops at the
                    // count read from the header.
                    parser.commitSample(track, parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, parser.blockFlags, written, 0);
                    parser.blockSampleIndex++;
                }
                parser.blockState = 0;
                return;
            }
            // For id 161 the samples are written without committing, each size slot is replaced by
            // the byte count written, and the state stays 2.
            while (true) {
                int sampleIndex = parser.blockSampleIndex;
                if (sampleIndex >= parser.blockSampleCount) {
                    return;
                }
                int[] sampleSizes = parser.blockSampleSizes;
                sampleSizes[sampleIndex] = parser.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                parser.blockSampleIndex++;
            }
        } else {
            // Additional block data is kept only after a block has been read (state 2), and only
            // for id 4 on a V_VP9 track; other additions are skipped.
            if (i == 165) {
                if (parser.blockState == 2) {
                    MatroskaTrack track2 = (MatroskaTrack) tracks.get(parser.blockTrackNumber);
                    int additionalId = parser.blockAdditionalId;
                    ParsableBuffer additionalData = parser.blockAdditionalData;
                    if (additionalId == 4 && "V_VP9".equals(track2.codecId)) {
                        additionalData.reset(i2);
                        input.readFully(additionalData.data, 0, i2);
                        return;
                    } else {
                        input.skipFully(i2);
                        return;
                    }
                }
                return;
            }
            if (i == 16877) {
                parser.requireTrack(i);
                MatroskaTrack track3 = parser.currentTrack;
                int addIdType = track3.blockAddIdType;
                // Only the two accepted block addition type values keep this payload as the
                // track's Dolby Vision config; any other type skips it.
                if (addIdType == 1685485123 || addIdType == 1685480259) {
                    byte[] data = new byte[i2];
                    track3.dolbyVisionConfig = data;
                    input.readFully(data, 0, i2);
                    return;
                } else {
                    input.skipFully(i2);
                    return;
                }
            }
            if (i == 16981) {
                parser.requireTrack(i);
                byte[] data2 = new byte[i2];
                parser.currentTrack.sampleStrippedBytes = data2;
                input.readFully(data2, 0, i2);
                return;
            }
            if (i != 18402) {
                if (i == 21419) {
                    // The seek id is read right-aligned into a zeroed 4-byte buffer and then read
                    // as an unsigned int, so sizes up to 4 bytes work; a 2-byte id 0x15 0x49 reads
                    // as 0x1549.
                    Arrays.fill(seekIdBytes.data, (byte) 0);
                    input.readFully(seekIdBytes.data, 4 - i2, i2);
                    seekIdBytes.setPosition(0);
                    parser.seekEntryId = (int) seekIdBytes.readUnsignedInt();
                    return;
                } else if (i == 25506) {
                    parser.requireTrack(i);
                    byte[] data3 = new byte[i2];
                    parser.currentTrack.codecPrivate = data3;
                    input.readFully(data3, 0, i2);
                    return;
                } else if (i != 30322) {
                    // Any binary id without a case here aborts parsing.
                    throw ParseFailure.create(null, "Unexpected id: " + i);
                } else {
                    parser.requireTrack(i);
                    byte[] data4 = new byte[i2];
                    parser.currentTrack.projectionData = data4;
                    input.readFully(data4, 0, i2);
                    return;
                }
            }
            // Id 18402 lands here: the key bytes are read before requireTrack, then stored as the
            // current track's crypto data with mode 1.
            byte[] data5 = new byte[i2];
            input.readFully(data5, 0, i2);
            parser.requireTrack(i);
            parser.currentTrack.cryptoData = new CryptoData(1, data5, 0, 0);
        }
    }

    @Override
    public void onAdViewFinished(Object obj) {
        AdView adView = (AdView) obj;
    }

    /**
     * Logs the failure, switches the media view to show an image instead of video, and clears its
     * t field.
     */
    @Override
    public void onVideoLoadFailed(VideoLoadTask task) {
        ErrorReporter.log("MediaView video is not loaded");
        MediaView mediaView = (MediaView) state;
        mediaView.j(MediaType.Image);
        mediaView.t = false;
    }

    @Override
    public void onAdViewClosed(Object obj) {
        AdView adView = (AdView) obj;
    }

    /**
     * Builds a language name and role label. Empty or "und" languages give no name. Otherwise the
     * locale's display name in the display locale has its first code point upper-cased, so "es"
     * shown in Spanish becomes "Español". When name and role are both empty, the format's label is
     * used, or "" if that is empty too.
     */
    public String buildAudioLabel(io.bidmachine.media3.common.b format) {
        String language = format.d;
        String label = format.b;
        String displayName;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            displayName = "";
        } else {
            Locale locale = Locale.forLanguageTag(language);
            // The display category of the default locale is used only from SDK 24 on; older
            // versions fall back to the plain default locale.
            Locale displayLocale = ConfigUtil.sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                }
            } else {
                displayName = "";
            }
        }
        String roleLabel = joinNonEmpty(displayName, buildRoleLabel(format));
        return TextUtils.isEmpty(roleLabel) ? TextUtils.isEmpty(label) ? "" : label : roleLabel;
    }

    /**
     * Adds one role string per set bit of the role flags, in a fixed order: alternate,
     * supplementary, commentary, then closed captions when either bit of mask 1088 is set. Flags 6
     * give alternate and supplementary joined.
     */
    public String buildRoleLabel(io.bidmachine.media3.common.b format) {
        Resources res = (Resources) state;
        String str = "";
        int i = format.f;
        if ((i & 2) != 0) str = res.getString(R$string.exo_track_role_alternate);
        if ((i & 4) != 0) str = joinNonEmpty(str, res.getString(R$string.exo_track_role_supplementary));
        if ((i & 8) != 0) str = joinNonEmpty(str, res.getString(R$string.exo_track_role_commentary));
        return (i & 1088) != 0
                ? joinNonEmpty(str, res.getString(R$string.exo_track_role_closed_captions))
                : str;
    }

    /**
     * Pushes a piece onto the deque in state while keeping entries toward the bottom at least as
     * large as the size table requires. Balanced pieces may first merge with smaller entries at
     * the top; unbalanced ones are split into their two halves, left first, so byte order is kept.
     */
    public void balance(ByteString piece) {
        if (piece.isBalanced()) {
            int size = piece.size();
            // The lookup assumes an ascending table. A missing size turns the negative search
            // result into the insertion point minus one, the last entry below the size: if size 10
            // would be inserted at 4, the index is 3.
            int depthIndex = Arrays.binarySearch(com.explorestack.protobuf.w4.g, size);
            if (depthIndex < 0) {
                depthIndex++;
                depthIndex = -depthIndex - 1;
            }
            int nextMinLength = com.explorestack.protobuf.w4.c(depthIndex + 1);
            ArrayDeque prefixesStack = (ArrayDeque) this.state;
            // If the top entry is smaller than the next level's minimum, the small entries on top
            // are merged into one left part before the piece is attached to it.
            if (!prefixesStack.isEmpty() && ((ByteString) prefixesStack.peek()).size() < nextMinLength) {
                int minLength = com.explorestack.protobuf.w4.c(depthIndex);
                ByteString combined = (ByteString) prefixesStack.pop();
                while (!prefixesStack.isEmpty() && ((ByteString) prefixesStack.peek()).size() < minLength) {
                    ByteString left = (ByteString) prefixesStack.pop();
                    combined = new com.explorestack.protobuf.w4(left, combined);
                }
                com.explorestack.protobuf.w4 rope = new com.explorestack.protobuf.w4(combined, piece);
                // The combined result keeps absorbing entries below it until one is at least the
                // minimum for the level after its own, then the whole result is pushed as one
                // entry.
                while (!prefixesStack.isEmpty()) {
                    int ropeLength = rope.b;
                    int ropeDepthIndex = Arrays.binarySearch(com.explorestack.protobuf.w4.g, ropeLength);
                    if (ropeDepthIndex < 0) {
                        ropeDepthIndex++;
                        ropeDepthIndex = -ropeDepthIndex - 1;
                    }
                    ropeDepthIndex++;
                    int ropeMinLength = com.explorestack.protobuf.w4.c(ropeDepthIndex);
                    if (((ByteString) prefixesStack.peek()).size() >= ropeMinLength) {
                        break;
                    }
                    ByteString left = (ByteString) prefixesStack.pop();
                    rope = new com.explorestack.protobuf.w4(left, rope);
                }
                prefixesStack.push(rope);
                return;
            }
            prefixesStack.push(piece);
            return;
        }
        if (piece instanceof com.explorestack.protobuf.w4) {
            com.explorestack.protobuf.w4 rope = (com.explorestack.protobuf.w4) piece;
            balance(rope.c);
            balance(rope.d);
            return;
        }
        // A piece that is neither balanced nor the split type cannot be handled and is reported as
        // unexpected.
        ErrorUtil.reportUnexpectedType(piece.getClass(), "Has a new type of ByteString been created? Found ");
    }

    /**
     * Tells the processing controller in state that the ad expired.
     */
    @Override
    public void onAdExpired(Object obj) {
        AdView adView = (AdView) obj;
        ((ProcessingAdController) (AdController) state).onExpired();
    }

    /**
     * Kind 0 wraps a store and cipher pair built from the context and both strings; the read,
     * store and delete methods use it.
     */
    public MediaTrackHelper(Context context, String str, String str2) {
        kind = 0;
        state = new MediaCodecWrapper(context, str, str2);
    }

    /**
     * Kind 14 keeps the Resources used by the label methods; getClass() rejects null straight
     * away.
     */
    public MediaTrackHelper(Resources resources) {
        kind = 14;
        resources.getClass();
        this.state = resources;
    }

    /**
     * Kind 6 builds AudioAttributes from the settings' content type with no flags and usage 1. On
     * SDK 29 and 32 or later, helper classes apply further settings to the builder before it is
     * built.
     */
    public MediaTrackHelper(AudioSettings settings) {
        kind = 6;

        AudioAttributes.Builder builderB = new AudioAttributes.Builder()
                .setContentType(settings.contentType)
                .setFlags(0)
                .setUsage(1);

        int i = ConfigUtil.sdkInt;

        if (i >= 29) {
            AudioApi29.apply(builderB);
        }

        if (i >= 32) {
            AudioApi32.apply(builderB);
        }

        this.state = builderB.build();
    }

    /**
     * Stores any object under any kind; the caller must match the object to the methods that will
     * be called.
     */
    public MediaTrackHelper(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }

    /**
     * Notifies the external listener, if any, with the AdView itself rather than the inner ad,
     * then shows the ad whether or not a listener is set.
     */
    @Override
    public void onAdLoaded(IAd ad) {
        ViewAd viewAd = (ViewAd) ad;
        io.bidmachine.AdView adView = (io.bidmachine.AdView) state;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }

        adView.performShow();
    }

    /**
     * Like the other forwarding callbacks below, this passes the event to the external listener
     * only when one is set and otherwise drops it.
     */
    @Override
    public void onAdLoadFailed(IAd ad, TrackingError trackingError) {
        ViewAd viewAd = (ViewAd) ad;
        io.bidmachine.AdView adView = (io.bidmachine.AdView) state;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, trackingError);
        }
    }

    @Override
    public void onAdShowFailed(IAd ad, TrackingError trackingError) {
        ViewAd viewAd = (ViewAd) ad;
        io.bidmachine.AdView adView = (io.bidmachine.AdView) state;
        if (adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, trackingError);
        }
    }

    @Override
    public void onAdImpression(IAd ad) {
        ViewAd viewAd = (ViewAd) ad;
        io.bidmachine.AdView adView = (io.bidmachine.AdView) state;
        if (adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override
    public void onAdClicked(IAd ad) {
        ViewAd viewAd = (ViewAd) ad;
        io.bidmachine.AdView adView = (io.bidmachine.AdView) state;
        if (adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override
    public void onAdExpired(IAd ad) {
        ViewAd viewAd = (ViewAd) ad;
        io.bidmachine.AdView adView = (io.bidmachine.AdView) state;
        if (adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }

    /**
     * Treats a close click as a show failure with code 5. The same error goes first to the view's
     * MraidController if present; the listener, read again before each call, then gets
     * onShowFailed followed by onClose.
     */
    @Override
    public void onCloseClick() {
        MraidView mraidView = (MraidView) state;
        MraidError closeError = new MraidError(5, "Close button clicked");

        int i = MraidView.K;
        MraidController controller = mraidView.q;
        if (controller != null) {
            controller.onError(closeError);
        }

        MraidViewListener eventListener = mraidView.p;
        if (eventListener != null) {
            eventListener.onShowFailed(mraidView, closeError);
        }

        MraidViewListener eventListener2 = mraidView.p;
        if (eventListener2 != null) {
            eventListener2.onClose(mraidView);
        }
    }
}
