/*
 * Serves many unrelated callback and helper roles from one class, each working on the object held
 * in value, whose class must match the role. Most methods cast value and forward to it, for
 * example list changes to an ItemAdapter or request results to an AdRequest. The int constructor
 * preallocates the HashMap, ParsableByteArray or ArrayDeque that copyBoxedValues, parse and
 * pushRope later fill or reuse, while the other constructors store a given object. A few methods
 * carry real logic: decoding MP4-boxed WebVTT cues, sending HTTP requests with cache validators
 * and timeout-doubling retries, rebalancing rope ByteStrings, and fitting a view's margins and
 * padding to window insets. createMediaEvents must run on a native, not yet started session and
 * returns the type-19 wrapper that sendStart and sendVolumeChange then use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.protobuf.ByteString;
import com.google.protobuf.RopeByteString;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Wrapper implements ListChangeListener, MenuHoverListener, WindowInsetsListener, FinishCallback, InstanceFactory, ShaderSource, LazyValue, Mapper, ApiRequestListener, InstallReferrerStateListener, ResultListener, SubtitleBoxParser, ScrollStateListener, MediaDrmSource {
    /**
     * Shared type-1 instance whose value logDebug and logWarning read; both do nothing while that
     * value is null, so an object must be stored there for messages to be passed on.
     */
    public static final Wrapper INSTANCE = new Wrapper(1);
    // Selects which of the implemented roles this instance serves.
    public final int type;
    /**
     * Role-specific object; most methods cast it to the class their role needs, so calling a
     * method meant for another role can fail with a ClassCastException.
     */
    public Object value;

    public Wrapper(int type) {
        this.type = type;
        // Only types 11, 20 and 28 get a preallocated container, used by copyBoxedValues, parse
        // and pushRope respectively; every other type leaves value null until assigned.
        switch (this.type) {
            case 11:
                this.value = new HashMap();
                return;
            case 20:
                this.value = new ParsableByteArray();
                return;
            case 28:
                this.value = new ArrayDeque();
                return;
            default:
                return;
        }
    }

    public static void logDebug(String str, Object... objArr) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) INSTANCE.value;
        if (logger != null) {
            logger.d(str, objArr);
        }
    }

    public static void logWarning(String str, Object... objArr) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) INSTANCE.value;
        if (logger != null) {
            logger.w(str, objArr);
        }
    }

    /**
     * Checks run in order: media events must be natively owned, the session must not be started or
     * finished, and it must not already have media events; a failed check goes to
     * Errors.illegalState or the Preconditions helper, and null is returned if that call comes
     * back.
     */
    public static Wrapper createMediaEvents(OmidAdSession adSession) {
        Preconditions.checkNotNull(adSession, "AdSession is null");
        if (EventOwner.NATIVE != adSession.configuration.mediaEventsOwner) {
            Errors.illegalState("Cannot create MediaEvents for JavaScript AdSession");
        } else if (adSession.started) {
            Errors.illegalState("AdSession is started");
        } else {
            Preconditions.checkNotFinished(adSession);
            SessionStatePublisher publisher = adSession.statePublisher;
            if (publisher.mediaEvents != null) {
                Errors.illegalState("MediaEvents already exists for AdSession");
            } else {
                // The wrapper keeps the session as type 19, which sendStart and sendVolumeChange
                // cast back; storing it on the publisher makes a second call for the same session
                // fail the duplicate check.
                Wrapper wrapper = new Wrapper(adSession, 19);
                publisher.mediaEvents = wrapper;
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Decodes a buffer of MP4 boxes into cues: each box header is a 4-byte size then a 4-byte
     * type, each vttc box yields one cue and any other box is skipped by its size. All cues go to
     * output together in one TimedCues, in box order.
     */
    @Override
    public void parse(byte[] bArr, int offset, int length, SubtitleOutputOptions options, ResultConsumer output) {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.value;
        // The limit is offset plus length so only this slice is read; the buffer made by the
        // type-20 constructor is reset and reused on each call, so its position is shared state of
        // this instance.
        parsableByteArray.reset(bArr, length + offset);
        parsableByteArray.setPosition(offset);
        ArrayList arrayList = new ArrayList<>();
        while (parsableByteArray.bytesLeft() > 0) {
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", parsableByteArray.bytesLeft() >= 8);
            int boxSize = parsableByteArray.readInt();
            // "vttc" box holding one cue
            if (parsableByteArray.readInt() == 1987343459) {
                // Children fill the vttc body after its own 8-byte header; for example a 40-byte
                // vttc leaves 32 bytes, which a 12-byte sttg and a 20-byte payl use up exactly,
                // bringing remaining to 0.
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                SubtitleCue cue = null;
                SubtitleCueBuilder cueBuilder = null;
                while (remaining > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = parsableByteArray.readInt();
                    int childType = parsableByteArray.readInt();
                    int afterHeader = remaining - 8;
                    int payloadSize = childSize - 8;
                    int sdkInt = MediaUtil.SDK_INT;
                    // Every child payload is decoded as UTF-8 and skipped, even for child types
                    // that are ignored, so the next child header is read from the right place.
                    String str = new String(parsableByteArray.data, parsableByteArray.position, payloadSize, StandardCharsets.UTF_8);
                    parsableByteArray.skipBytes(payloadSize);
                    remaining = afterHeader - payloadSize;
                    if (childType == 1937011815) { // "sttg": cue settings
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        WebvttCueParser.parseCueSettings(str, infoBuilder);
                        cueBuilder = infoBuilder.toCueBuilder();
                    } else if (childType == 1885436268) { // "payl": cue text
                        charSequence = WebvttCueParser.parseCueText(null, str.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A vttc with no payl child still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = "";
                }
                // Settings from an sttg child stay on the cue builder; without one, a cue built
                // from default CueInfoBuilder values carries the text.
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;
                    CueInfoBuilder emptyInfo = new CueInfoBuilder();
                    emptyInfo.text = charSequence;
                    cue = emptyInfo.toCueBuilder().build();
                }
                arrayList.add(cue);
            } else {
                // The 8 header bytes are already consumed, so only boxSize minus 8 is skipped.
                parsableByteArray.skipBytes(boxSize - 8);
            }
        }
        // Start and end both take the same constant that syncPosition stores when TimeSync is not
        // initialized.
        output.accept(new TimedCues(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Copies entries into the type-11 HashMap, keeping null, boxed Boolean, Byte, Integer, Long,
     * Float, Double, String and arrays of these as they are and replacing primitive arrays with
     * boxed copies. Any other type, such as a Character, goes to Messages.invalidType and ends the
     * copy; entries copied before stay, and since HashMap order is unspecified, which ones those
     * are is not predictable.
     */
    public void copyBoxedValues(HashMap hashMap) {
        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) hashMap.entrySet()) {
            String key = entry.getKey();
            Object entryValue = entry.getValue();
            HashMap values = (HashMap) this.value;
            if (entryValue == null) {
                values.put(key, null);
            } else {
                Class<?> valueClass = entryValue.getClass();
                if (valueClass == Boolean.class || valueClass == Byte.class || valueClass == Integer.class || valueClass == Long.class || valueClass == Float.class || valueClass == Double.class || valueClass == String.class || valueClass == Boolean[].class || valueClass == Byte[].class || valueClass == Integer[].class || valueClass == Long[].class || valueClass == Float[].class || valueClass == Double[].class || valueClass == String[].class) {
                    // These are stored by reference, so later changes to a stored array show
                    // through the map.
                    values.put(key, entryValue);
                } else {
                    // Primitive arrays are boxed element by element into new arrays of the same
                    // length; for example int[]{1, 2} is stored as Integer[]{1, 2}, and an empty
                    // array stays empty.
                    if (valueClass == boolean[].class) {
                        boolean[] booleans = (boolean[]) entryValue;
                        String tag = WorkData.TAG;
                        Boolean[] boxedBooleans = new Boolean[booleans.length];
                        for (int i = 0; i < booleans.length; i++) {
                            boxedBooleans[i] = Boolean.valueOf(booleans[i]);
                        }
                        values.put(key, boxedBooleans);
                    } else if (valueClass == byte[].class) {
                        byte[] bytes = (byte[]) entryValue;
                        String tag = WorkData.TAG;
                        Byte[] boxedBytes = new Byte[bytes.length];
                        for (int i = 0; i < bytes.length; i++) {
                            boxedBytes[i] = Byte.valueOf(bytes[i]);
                        }
                        values.put(key, boxedBytes);
                    } else if (valueClass == int[].class) {
                        int[] ints = (int[]) entryValue;
                        String tag = WorkData.TAG;
                        Integer[] boxedInts = new Integer[ints.length];
                        for (int i = 0; i < ints.length; i++) {
                            boxedInts[i] = Integer.valueOf(ints[i]);
                        }
                        values.put(key, boxedInts);
                    } else if (valueClass == long[].class) {
                        long[] longs = (long[]) entryValue;
                        String tag = WorkData.TAG;
                        Long[] boxedLongs = new Long[longs.length];
                        for (int i = 0; i < longs.length; i++) {
                            boxedLongs[i] = Long.valueOf(longs[i]);
                        }
                        values.put(key, boxedLongs);
                    } else if (valueClass == float[].class) {
                        float[] floats = (float[]) entryValue;
                        String tag = WorkData.TAG;
                        Float[] boxedFloats = new Float[floats.length];
                        for (int i = 0; i < floats.length; i++) {
                            boxedFloats[i] = Float.valueOf(floats[i]);
                        }
                        values.put(key, boxedFloats);
                    } else if (valueClass == double[].class) {
                        double[] doubles = (double[]) entryValue;
                        String tag = WorkData.TAG;
                        Double[] boxedDoubles = new Double[doubles.length];
                        for (int i = 0; i < doubles.length; i++) {
                            boxedDoubles[i] = Double.valueOf(doubles[i]);
                        }
                        values.put(key, boxedDoubles);
                    } else {
                        Messages.invalidType("Key ", key, " has invalid type ", valueClass);
                        return;
                    }
                }
            }
        }
    }

    public void setOptions(ConfigOptions options) {
    }

    /**
     * Publishes a start event for the type-19 session only when duration is above 0 and volume
     * lies within 0 to 1; for example duration 0 or volume 1.5 goes to Failures.invalidArgument
     * and nothing is published.
     */
    public void sendStart(float duration, float volume) {
        OmidAdSession adSession = (OmidAdSession) this.value;
        if (duration <= 0.0f) {
            Failures.invalidArgument("Invalid Media duration");
        } else if (volume < 0.0f || volume > 1.0f) {
            Failures.invalidArgument("Invalid Media volume");
        } else {
            // The session check runs after the argument checks, so bad arguments are reported
            // before session state; the JSON also records the device volume as VolumeMonitor holds
            // it at the time of the call.
            Preconditions.checkStarted(adSession);
            JSONObject jSONObject = new JSONObject();
            JsonUtil.put(jSONObject, "duration", duration);
            JsonUtil.put(jSONObject, "mediaPlayerVolume", volume);
            JsonUtil.put(jSONObject, "deviceVolume", VolumeMonitor.getInstance().deviceVolume);
            adSession.statePublisher.publishMediaEvent("start", jSONObject);
        }
    }

    /**
     * Same volume range as sendStart, checked before the session is even read.
     */
    public void sendVolumeChange(float volume) {
        if (volume < 0.0f || volume > 1.0f) {
            Failures.invalidArgument("Invalid Media volume");
            return;
        }
        OmidAdSession adSession = (OmidAdSession) this.value;
        Preconditions.checkStarted(adSession);
        JSONObject jSONObject = new JSONObject();
        JsonUtil.put(jSONObject, "mediaPlayerVolume", volume);
        JsonUtil.put(jSONObject, "deviceVolume", VolumeMonitor.getInstance().deviceVolume);
        adSession.statePublisher.publishMediaEvent("volumeChange", jSONObject);
    }

    @Override
    public void onResult(Object obj) {
        // Type 21 only tells the ClickHandler the click was handled; every other type treats the
        // result as a TrackingRequest for a MediaRenderer.
        switch (this.type) {
            case 21:
                ((ClickHandler) this.value).clickHandled();
                return;
            default:
                TrackingRequest trackingRequest = (TrackingRequest) obj;
                MediaRenderer mediaRenderer = (MediaRenderer) this.value;
                // Only a verified request reports its clickData to the process callback, but
                // completeClick runs either way so the click is finished.
                if (trackingRequest.verified) {
                    mediaRenderer.getAdProcessCallback().processClickVerified(trackingRequest.clickData, null);
                }
                mediaRenderer.completeClick();
                return;
        }
    }

    /**
     * Cancels only callbacks posted with this menu as their token, which is how onItemHoverEnter
     * posts its delayed runnable.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingMenu) this.value).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public Object apply(Object obj) {
        // Ignores its argument and returns the stored TaskValue.
        return (TaskValue) this.value;
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menuBuilder, MenuItemData menuItemData) {
        // Clears every pending callback, finds the hovered menu in menuInfos by identity, and
        // schedules a HoverRunnable 200 ms later with the entry after it, or null when it is the
        // last one.
        CascadingMenu cascadingMenu = (CascadingMenu) this.value;
        Handler handler = cascadingMenu.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = cascadingMenu.menuInfos;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                // A menu missing from the list leaves index at -1 and nothing is posted, though
                // pending callbacks were already cleared.
                index = -1;
                break;
            } else if (menuBuilder == ((MenuInfo) arrayList.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int next = index + 1;
            // The menu is the callback token, so onItemHoverExit for the same menu can cancel this
            // before it runs; postAtTime expects a time on the uptimeMillis clock.
            handler.postAtTime(new HoverRunnable(this, next < arrayList.size() ? (MenuInfo) arrayList.get(next) : null, menuItemData, menuBuilder, 0), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public Shader getShader(boolean z) {
        return (Shader) this.value;
    }

    @Override
    public void onPositionChanged(int position, float offset) {
    }

    @Override
    public Object get() {
        // Builds a new FlexibleHolder on each call from the Context kept in the ContextHolder's
        // state.
        return new FlexibleHolder((Context) ((ContextHolder) this.value).state, new MultiProvider(25), new MultiProvider(21), 9);
    }

    /**
     * Both request callbacks pass their argument unchanged to the AdRequest in value.
     */
    @Override
    public void onRequestFailed(AdError2 adError2) {
        ((AdRequest) this.value).processApiRequestFail(adError2);
    }

    @Override
    public void onRequestSuccess(AdResponse adResponse) {
        ((AdRequest) this.value).processApiRequestSuccess(adResponse);
    }

    /**
     * Reads the offset under the TimeSync lock so the initialized flag and offset are seen
     * together, stores it on the ManifestSource, and only then reprocesses the manifest so
     * processing sees the new offset.
     */
    public void syncPosition() {
        ManifestSource manifestSource = (ManifestSource) this.value;
        long offsetMs;
        synchronized (TimeSync.LOCK) {
            // Before TimeSync is initialized a fixed constant is stored instead of an offset.
            offsetMs = TimeSync.initialized ? TimeSync.offsetMs : -9223372036854775807L;
        }
        manifestSource.elapsedRealtimeOffsetMs = offsetMs;
        manifestSource.processManifest(true);
    }

    /**
     * Sends the request through HttpStack in a loop until it returns or throws: 304 gives a
     * not-modified result, 2xx gives the body with headers, and failures either retry with a
     * larger timeout or end the loop by throwing. Checked exceptions escape through sneakyThrow,
     * so callers can see them although none are declared.
     */
    public HttpResult fetchResponse(HttpRequest request) {
        try {
            String url = request.url;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            while (true) {
                TypefaceListener response = null;
                byte[] bArr = null;
                IOException failure;
                try {
                    CacheEntry cacheEntry = request.cacheEntry;
                    Map map;
                    // Without a cache entry no extra headers are sent; with one, validators are
                    // added so the server can answer 304.
                    if (cacheEntry == null) {
                        map = Collections.EMPTY_MAP;
                    } else {
                        HashMap hashMap = new HashMap();
                        if (cacheEntry.etag != null) {
                            hashMap.put("If-None-Match", cacheEntry.etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        if (lastModified > 0) {
                            // Locale.US and GMT keep the HTTP date text fixed whatever the device
                            // settings; a lastModified of 0 or less sends no If-Modified-Since
                            // header.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            hashMap.put("If-Modified-Since", simpleDateFormat.format(new Date(lastModified)));
                        }
                        map = hashMap;
                    }
                    response = HttpStack.execute(request, map);
                    int statusCode = response.statusCode;
                    List unmodifiableList = Collections.unmodifiableList((ArrayList) response.headers);
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        return ResponseUtil.notModifiedResult(request, unmodifiableList);
                    }
                    InputStream inputStream = (InputStream) response.content;
                    if (inputStream != null) {
                        // The body is read through the BytePool made by the HttpStack constructor;
                        // a missing stream gives an empty array rather than null.
                        bArr = ResponseUtil.readFully(inputStream, response.contentLength, (BytePool) this.value);
                    } else {
                        bArr = new byte[0];
                    }
                    long lifetime = SystemClock.elapsedRealtime() - elapsedRealtime;
                    // Logged in debug mode or when the total took over 3000 ms, timed from before
                    // the first attempt so earlier retries count too.
                    if (HttpLog.DEBUG || lifetime > 3000) {
                        Object[] objArr = new Object[5];
                        objArr[0] = request;
                        objArr[1] = Long.valueOf(lifetime);
                        objArr[2] = bArr != null ? Integer.valueOf(bArr.length) : "null";
                        objArr[3] = Integer.valueOf(statusCode);
                        objArr[4] = request.retryPolicy.codecType;
                        HttpLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", objArr);
                    }
                    // Non-2xx statuses become an IOException so they share the failure handling
                    // below; the status was already logged above.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new HttpResult(bArr, false, unmodifiableList);
                } catch (IOException e) {
                    failure = e;
                }
                AdTypes retryInfo;
                // A socket timeout is retried under the socket prefix.
                if (failure instanceof SocketTimeoutException) {
                    Object unusedDefault = AdTypes.DEFAULT;
                    retryInfo = new AdTypes(false, "socket", new NetworkFailure());
                } else if (!(failure instanceof MalformedURLException)) {
                    // With no response at all, the failure is wrapped in ConnectionError and
                    // thrown, with no retry.
                    if (response != null) {
                        int statusCode = response.statusCode;
                        Object[] objArr2 = new Object[2];
                        objArr2[0] = Integer.valueOf(statusCode);
                        objArr2[1] = url;
                        HttpLog.error("Unexpected response code %d for %s", objArr2);
                        // A body was read, so the status decides: 401 and 403 retry under auth,
                        // other 4xx throw ClientFailure and anything else throws NetworkFailure,
                        // both leaving the loop; for example 404 ends with ClientFailure and 503
                        // with NetworkFailure.
                        if (bArr != null) {
                            List headers = Collections.unmodifiableList((ArrayList) response.headers);
                            SystemClock.elapsedRealtime();
                            if (headers != null) {
                                if (headers.isEmpty()) {
                                    Map emptyHeaders = Collections.EMPTY_MAP;
                                } else {
                                    Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
                                    TreeMap treeMap = new TreeMap(comparator);
                                    for (HttpHeader header : (List<HttpHeader>) headers) {
                                        treeMap.put(header.name, header.value);
                                    }
                                }
                            }
                            if (headers != null) {
                                Collections.unmodifiableList(headers);
                            }
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw new ClientFailure();
                                }
                                throw new NetworkFailure();
                            }
                            Object unusedDefault = AdTypes.DEFAULT;
                            retryInfo = new AdTypes(false, "auth", new NetworkFailure());
                        } else {
                            // Reading the body failed, so the attempt is retried under the network
                            // prefix.
                            Object unusedDefault = AdTypes.DEFAULT;
                            retryInfo = new AdTypes(false, "network", new NetworkFailure());
                        }
                    } else {
                        throw new ConnectionError(failure);
                    }
                } else {
                    // A malformed URL is not retried; the failure goes to Exceptions.runtime and
                    // null is returned if that call comes back.
                    Exceptions.runtime("Bad URL ".concat(url), failure);
                    return null;
                }
                String logPrefix = (String) retryInfo.logPrefix;
                ChannelConfigMapper retryPolicy = request.retryPolicy;
                int timeout = retryPolicy.width;
                try {
                    RequestError error = (RequestError) retryInfo.error;
                    // Each failure bumps the attempt count and doubles the stored width (timeout
                    // times 1.0 plus timeout), so 2500 becomes 5000; once the count passes 1 the
                    // failure's error is thrown, so from a count of 0 only one retry happens.
                    int attempts = ++retryPolicy.codecType;
                    retryPolicy.width = (int) (timeout * 1.0f) + timeout;
                    if (attempts > 1) {
                        throw error;
                    }
                } catch (RequestError giveUp) {
                    // The give-up marker is added before rethrowing, and both markers show the
                    // timeout from before doubling.
                    request.addMarker(new StringBuilder(logPrefix).append("-timeout-giveup [timeout=").append(timeout).append("]").toString());
                    throw giveUp;
                }
                request.addMarker(new StringBuilder(logPrefix).append("-retry [timeout=").append(timeout).append("]").toString());
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public SessionInfo getSessionInfo() {
        return null;
    }

    /**
     * Only when delegate.w exists, uses margin layout params and is shown are its side margins and
     * padding recomputed from the insets; the top inset may then be cleared before the insets go
     * on to ViewCompatHelper.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        InsetsCompat result;
        int originalTop = insets.getInsetTop();
        androidx.appcompat.app.c delegate = (androidx.appcompat.app.c) this.value;
        int newTop = insets.getInsetTop();
        View contextView = delegate.w;
        int changed = 0;
        if (!(contextView == null || !(contextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.w.getLayoutParams();
            if (delegate.w.isShown()) {
                // Both rects are created once on first use and reused on later calls.
                if (delegate.c0 == null) {
                    delegate.c0 = new Rect();
                    delegate.d0 = new Rect();
                }
                Rect rect = delegate.c0;
                Rect rect2 = delegate.d0;
                rect.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
                InsetValues systemInsets = insets.impl.getInsets(2);
                ViewGroup viewGroup = delegate.B;
                // API 29 and later call computeFitSystemWindows directly; older versions look it
                // up by reflection once, caching the Method in ViewFitHelper, and a missing method
                // or failed call leaves rect2 with whatever it held, all zeros when new.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = ViewFitHelper.initialized;
                    ViewApi29.computeFitSystemWindows(viewGroup, rect, rect2);
                } else {
                    if (!ViewFitHelper.initialized) {
                        ViewFitHelper.initialized = true;
                        try {
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            ViewFitHelper.computeMethod = declaredMethod;
                            if (!declaredMethod.isAccessible()) {
                                ViewFitHelper.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                    }
                    Method method = ViewFitHelper.computeMethod;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception unused2) {
                        }
                    }
                }
                // Each side's margin is the getInsets(2) value minus rect2 on that side, floored
                // at 0; for example 48 minus 0 gives 48, and 20 minus 30 gives 0.
                InsetValues margins = InsetValues.of(Math.max(0, systemInsets.left - rect2.left), Math.max(0, systemInsets.top - rect2.top), Math.max(0, systemInsets.right - rect2.right), Math.max(0, systemInsets.bottom - rect2.bottom));
                int leftMargin = margins.left;
                int rightMargin = margins.right;
                // Only left and right margins are compared and written; changed marks that
                // setLayoutParams must run later to apply them.
                if (marginLayoutParams.leftMargin != leftMargin || marginLayoutParams.rightMargin != rightMargin) {
                    marginLayoutParams.leftMargin = leftMargin;
                    marginLayoutParams.rightMargin = rightMargin;
                    changed = 1;
                }
                // Padding gets the left and right insets minus the margins, the full top inset and
                // a bottom of 0.
                delegate.w.setPaddingForInsets(rect.left - leftMargin, rect.top, rect.right - rightMargin, 0);
                // When delegate.H is false and the top inset is positive, the top passed on is
                // cleared to 0.
                if (!delegate.H && rect.top > 0) {
                    newTop = 0;
                }
            }
            if (changed != 0) {
                delegate.w.setLayoutParams(marginLayoutParams);
            }
        }
        // A new insets object is built only when the top changed; otherwise the received one is
        // passed on.
        if (originalTop != newTop) {
            result = insets.replaceInsets(insets.getInsetLeft(), newTop, insets.getInsetRight(), insets.getInsetBottom());
        } else {
            result = insets;
        }
        return ViewCompatHelper.onApplyWindowInsets(view, result);
    }

    @Override
    public int getReplacementBehavior() {
        return 2;
    }

    /**
     * The four list callbacks pass positions and counts unchanged to the ItemAdapter's matching
     * notify calls.
     */
    @Override
    public void onInserted(int position, int count) {
        ((ItemAdapter) this.value).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((ItemAdapter) this.value).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((ItemAdapter) this.value).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object obj) {
        ((ItemAdapter) this.value).notifyItemRangeChanged(position, count, obj);
    }

    /**
     * Adds a ByteString to the type-28 stack for rebalancing: balanced pieces are pushed, merged
     * with shorter pieces on top when needed, and unbalanced ropes are split into left then right
     * recursively, so leaves arrive in order.
     */
    public void pushRope(ByteString byteString) {
        if (byteString.isBalanced()) {
            int size = byteString.size();
            // A negative binarySearch result becomes the largest index whose minimum length is at
            // most size; for example -4 means insertion point 3, giving index 2.
            int binarySearch = Arrays.binarySearch(RopeByteString.minLengthByDepth, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int nextMinLength = RopeByteString.minLength(binarySearch + 1);
            ArrayDeque arrayDeque = (ArrayDeque) this.value;
            // If the top piece is at least the next depth's minimum length, pushing keeps sizes
            // growing toward the bottom and no merge is needed.
            if (arrayDeque.isEmpty() || ((ByteString) arrayDeque.peek()).size() >= nextMinLength) {
                arrayDeque.push(byteString);
                return;
            }
            int minLength = RopeByteString.minLength(binarySearch);
            ByteString byteString2 = (ByteString) arrayDeque.pop();
            // Top pieces shorter than this depth's minimum are joined first, older ones on the
            // left, before the new string is appended.
            while (!arrayDeque.isEmpty() && ((ByteString) arrayDeque.peek()).size() < minLength) {
                byteString2 = new RopeByteString((ByteString) arrayDeque.pop(), byteString2);
            }
            RopeByteString rope = new RopeByteString(byteString2, byteString);
            // The joined rope keeps absorbing pieces from below while they are shorter than the
            // minimum for the depth above its own total length, then goes back on the stack.
            while (!arrayDeque.isEmpty()) {
                int depth = Arrays.binarySearch(RopeByteString.minLengthByDepth, rope.totalLength);
                if (depth < 0) {
                    depth = (-(depth + 1)) - 1;
                }
                if (((ByteString) arrayDeque.peek()).size() >= RopeByteString.minLength(depth + 1)) {
                    break;
                }
                rope = new RopeByteString((ByteString) arrayDeque.pop(), rope);
            }
            arrayDeque.push(rope);
            return;
        }
        if (byteString instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString) byteString;
            pushRope(rope.left);
            pushRope(rope.right);
            return;
        }
        // A ByteString that is neither balanced nor a RopeByteString goes to
        // Exceptions.unexpectedType.
        Exceptions.unexpectedType(byteString.getClass(), "Has a new type of ByteString been created? Found ");
    }

    public CachedValue getCachedObject() {
        return (CachedValue) this.value;
    }

    public UUID getCommonUuid() {
        return CryptoIds.COMMON_UUID;
    }

    public int getTrackType() {
        return 1;
    }

    @Override
    public void finish() {
        ((ActivityHolder) this.value).activity.finish();
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.value;
        try {
            // A null argument array counts as no arguments, so the stored constructor must take
            // none.
            return constructor.newInstance(null);
        } catch (InstantiationException e2) {
            // An InstantiationException is wrapped as is, but an InvocationTargetException is
            // unwrapped so the constructor's own exception becomes the cause.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2);
        } catch (InvocationTargetException e3) {
            Exceptions.runtime("Failed to invoke " + constructor + " with no args", e3.getTargetException());
            return null;
        } catch (IllegalAccessException e4) {
            Errors.illegalAccess(e4);
            return null;
        }
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    public void setAdConfig(ConfigOptions options) {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // ReferrerTask runs on a new thread, taking the response code with it, so this callback
        // returns without waiting.
        new Thread(new ReferrerTask(this, responseCode)).start();
    }

    /**
     * Type 6: value is a new BytePool, which fetchResponse uses to read bodies.
     */
    public Wrapper(HttpStack stack) {
        this.type = 6;
        BytePool bytePool = new BytePool((byte) 0, 0);
        this.value = bytePool;
    }

    /**
     * Type 29 keeps the ConfigSource as value.
     */
    public Wrapper(ConfigSource source) {
        this.type = 29;
        DefaultPolicy defaultPolicy = DefaultPolicy.INSTANCE;
        FallbackPolicy fallbackPolicy = FallbackPolicy.INSTANCE;
        this.value = source;
    }

    public Wrapper(UUID uuid, int flags, byte[] data, UUID[] uuids) {
        // Type 26 keeps the uuid as value.
        this.type = 26;
        this.value = uuid;
    }

    /**
     * Used for most roles, for example type 19 from createMediaEvents; value must match what that
     * role's methods cast it to.
     */
    public Wrapper(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    // Rethrows checked failures without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked at run
        // time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
