/*
 * Serves as a single multipurpose helper whose three untyped slots take a different meaning for
 * each role it plays. The roles are an ad view listener that forwards callbacks to an event sink,
 * ad element or expand controller, a link-opening HTTP callback, a coroutine-driven view animator,
 * a timed-cue timeline, a config fetch callback with retry and refresh, an event tracker, a model
 * store lookup, a message template builder and a loading-panel helper. Every method casts the
 * slots to the types it expects, so an instance must be built, by the matching constructor, with
 * the objects for the role whose methods will be called on it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.explorestack.protobuf.Struct;
import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidWebView;
import io.bidmachine.protobuf.AdExtension;

import java.lang.ref.Reference;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdViewController implements HttpCallback, MraidViewListener, ComponentProvider, ResultCallback,
        ExpandFormListener, RequestListener, ViewHandler, CueTimeline {

    public static AdViewController instance;

    /**
     * These three slots hold everything an instance works on; their types depend on the
     * constructor used, and a method called on an instance built for another role fails with a
     * ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;

    // The variant selects which of the shared roles this instance is set up for.
    public AdViewController(int variant) {
        // Variants 10 to 15 set up a serial task queue, 16 sets up the animation scope and map, 22
        // sets up unbounded size limits, and any other value leaves both list slots empty.
        switch (variant) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                {
                    this.second = new ArrayDeque<>();
                    third = null;
                    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                    // One core and one maximum thread run tasks one at a time in submission order;
                    // the LinkedBlockingQueue is unbounded, so submitted tasks wait instead of
                    // being rejected for capacity.
                    first = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                    return;
                }
            case 16:
                {
                    DispatcherProvider provider = DispatcherProvider.INSTANCE;
                    AsyncContext context = (AsyncContext) provider.dispatcher.getValue();
                    // The context is kept apart from the scope so shutdown can build a fresh scope
                    // from it after the original scope is cancelled.
                    first = context;
                    this.second = ScopeFactory.create(ContextCombiner.plus(JobFactory.supervisorJob(), context));
                    // Maps each view to its running AnimatorSet; weak keys let a view be collected
                    // without an explicit remove, and the synchronized wrapper serialises access
                    // through one lock.
                    Map map = Collections.synchronizedMap(new WeakHashMap<>());
                    third = map;
                    return;
                }
            case 22:
                {
                    SizeLimits limits = new SizeLimits();
                    // A value of -1 marks a dimension as unset, while Integer.MAX_VALUE leaves
                    // each maximum unbounded.
                    limits.width = -1;
                    limits.height = -1;
                    limits.minWidth = -1;
                    limits.minHeight = -1;
                    limits.maxWidth = Integer.MAX_VALUE;
                    limits.maxHeight = Integer.MAX_VALUE;
                    limits.maxCount = Integer.MAX_VALUE;
                    limits.enabled = true;
                    first = limits;
                    return;
                }
            default:
                // Both slots share the immutable empty list and third stays null.
                this.second = first = Collections.EMPTY_LIST;
                return;
        }
    }

    @Override
    public void onExpired(MraidAdView view) {}

    @Override
    public void onClose(MraidAdView view) {
        ((MraidEventSink) third).dispatch(MraidEvent.OnClose, null, null);
    }

    @Override
    public void onLoadError(MraidAdView view, MraidError error) {
        AdElementBase element = (AdElement) this.first;
        // The MRAID error is reduced to its message and reported together with the element to the
        // element's own listener.
        AdError adError = new AdError(error.message);
        element.eventListener.onLoadError(element, adError);
    }

    @Override
    public void onExpand(MraidAdView view) {
        ((MraidEventSink) third).dispatch(MraidEvent.OnExpand, null, null);
    }

    @Override
    public void onOpenUrl(MraidAdView view, String url) {
        // Plain and media URLs are both reported as navigation without a point, so listeners
        // receive the same OnNavigate event for either.
        onNavigate(view, url, null);
    }

    @Override
    public void onExpandLoaded(MraidAdView view, String s, WebView webView, boolean z) {
        ((ExpandController) this.second).onExpandLoaded((AdElement) first);
    }

    @Override
    public boolean onRenderProcessGone(MraidAdView view, WebView webView) {
        throw null;
    }

    @Override
    public void onOpenMediaUrl(MraidAdView view, String url) {
        onNavigate(view, url, null);
    }

    @Override
    public void onShowError(MraidAdView view, MraidError error) {
        AdElementBase element = (AdElement) this.first;
        AdError adError = new AdError(error.message);
        element.eventListener.onShowError(element, adError);
    }

    @Override
    public void onResponse(HttpResponse response) {
        // Slots here are the context in third, the link handler in first and the open callback in
        // second.
        try {
            Context context = (Context) this.third;
            LinkHandler handler = (LinkHandler) this.first;
            OpenCallback callback = (OpenCallback) this.second;
            LinkFailure failure = LinkFailure.ERROR;
            if (response == null) {
                LinkResultReporter.reportFailure(failure, callback);
                return;
            }
            int statusCode = response.statusCode;
            // Only 200 and 204 count as success; a null response, any other status or an
            // unparsable URL reports ERROR to the callback and stops.
            if (statusCode != 200 && statusCode != 204) {
                LinkResultReporter.reportFailure(failure, callback);
                return;
            }
            // toURI can throw a checked URISyntaxException, which the outer catch passes on
            // unchecked through rethrow.
            String url = ((URL) response.url).toURI().toString();
            Activity activity = null;
            Uri uri = null;
            try {
                // A parse failure is swallowed and handled exactly like a null URI.
                uri = Utils.parseUri(url);
            } catch (Throwable ignored) {}
            if (uri == null) {
                LinkResultReporter.reportFailure(failure, callback);
                return;
            }
            if (handler.canHandle(uri)) {
                // The current activity is preferred as the launch context; when none is tracked or
                // its reference was cleared, the stored context is used.
                Reference activityRef = ActivityTracker.currentActivityRef;
                if (activityRef != null) {
                    activity = (Activity) activityRef.get();
                }
                handler.handle(activity != null ? activity : context, uri, callback);
            } else {
                // URIs the handler refuses are passed to the external opener with the same
                // callback.
                ExternalOpener.open(context, uri, callback);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only satisfies the compiler's
            // flow checks.
            throw rethrow(thrown);
        }
    }

    public void cancelAnimations(View view) {
        // A null view is ignored; otherwise a coroutine is launched in the scope of second on the
        // context of first.
        if (view == null) {
            return;
        }
        Launcher.launch((AsyncScope) second, (AsyncContext) first, null, new ViewCoroutine(this, view, null, 6), 2);
    }

    @Override
    public void onCommand(MraidAdView view, MraidCommand command) {}

    public void runAnimators(View view, AnimationSpec spec, ArrayList items, List animators, ViewAction endAction) {
        // The set and its listeners are recorded in the synchronized map held in third.
        Map animations = (Map) this.third;
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(((EasingSpec) spec.easing).toInterpolator());
        set.setDuration(TimeUtils.toMillis(spec.duration));
        // The view is restored at the end only when every item allows it.
        boolean restoreView = true;
        // An empty item list leaves restoreView true; with three items where the second does not
        // keep the view, the loop stops there and no restore listener is added.
        for (int i = 0; i < items.size(); i++) {
            if (!((AnimationItem) items.get(i)).keepsView()) {
                restoreView = false;
                break;
            }
        }
        if (restoreView) {
            set.addListener(new ViewRestoreListener(view));
        }
        // All animators start at once and share the interpolator and duration taken from the spec.
        set.playTogether(animators);
        // The listeners are added in a fixed order: restore (when added), then cleanup, then the
        // end action.
        set.addListener(new AnimatorCleanupListener(view, animations));
        set.addListener(new EndActionListener(endAction, view));
        // The set is stored before start so the view's entry exists while it runs; put replaces
        // any earlier entry for the same view.
        animations.put(view, set);
        set.start();
    }

    @Override
    public void onUseCustomClose(MraidAdView view, boolean useCustomClose) {
        MraidEventSink sink = (MraidEventSink) this.third;
        Boolean value = useCustomClose;
        // The flag is passed both as the event value and as a one-element argument list.
        List list = Utils.listOf(useCustomClose);
        sink.dispatch(MraidEvent.OnUseCustomClose, value, list);
    }

    public void animate(View view, boolean reverse, boolean instant, AnimationBundle bundle, Action callback) {
        AnimationSpec spec = bundle.spec;
        ArrayList items = bundle.items;
        // With no items, the callback runs at once on the calling thread and nothing is launched;
        // callback may be null here.
        if (items.isEmpty()) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        // All arguments, including the callback, are handed to the coroutine, which then owns
        // completing the animation.
        Launcher.launch((AsyncScope) second, (AsyncContext) this.first, null,
                new AnimationCoroutine(instant, items, view, this, spec, reverse, callback, null), 2);
    }

    @Override
    public void onShown(MraidAdView view) {
        ((AdElement) first).notifyShown();
    }

    @Override
    public void onNavigate(MraidAdView view, String url, Point point) {
        MraidEventSink sink = (MraidEventSink) this.third;
        // The argument list always has two entries: the URL, then the converted point or null when
        // no point was given.
        ArrayList list = ArrayHelper.toList(new Object[]{url, point != null ? SupportUtils.convertPoint(point, view) : null});
        sink.dispatch(MraidEvent.OnNavigate, url, list);
    }

    @Override
    public boolean onCommandRequested(MraidAdView view, MraidWebView webView, MraidCommand command, boolean z) {
        // Every requested command is accepted.
        return true;
    }

    @Override
    public void onExpandLoadStart(MraidAdView view) {
        ExpandController controller = (ExpandController) this.second;
        AdElement element = (AdElement) this.first;
        AdFormSession session = controller.session;
        // Logs the start first, then notifies the expand listener only if one is registered on the
        // session.
        AdLog.log(session.logTag, false, "AdElement (" + element + ") - onAdFormExpandLoadStart");
        ExpandListener listener = session.expandListener;
        if (listener != null) {
            listener.onExpandLoadStart();
        }
    }

    @Override
    public void onFailure(Object o) {
        TrackingFailure failure = (TrackingFailure) o;
        // A null failure is replaced by a generic failure, so the onward call always receives one;
        // slots hold the list, times and event type set by the three-argument constructor.
        TrackingFailure reported = failure == null ? TrackingFailure.of("Failed to track URL") : failure;
        io.bidmachine.n.e((List) first, (EventTimes) second, ((TrackEventType) third).getActionValue(), reported);
    }

    @Override
    public Object get() {
        // Each call builds new factories and queries all three suppliers again, so no
        // ClientComponent is cached.
        IndexedFactory factory = new IndexedFactory(25);
        IndexedFactory factory1 = new IndexedFactory(21);
        Settings settings = (Settings) ((SettingsSource) first).get();
        Store store = (Store) ((StoreSource) second).get();
        ClientFactory client = (ClientFactory) ((ClientFactory) third).get();
        return new ClientComponent(factory, factory1, settings, store, client);
    }

    @Override
    public List getCues(long timeUs) {
        // first holds the cues; second holds flattened start/end pairs, so cue i is active over
        // [times[2i], times[2i+1]). Example: times {0, 1000, 500, 2000} at timeUs 500 selects both
        // cues, while at 1000 only the second.
        List cues = (List) this.first;
        ArrayList result = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        for (int index = 0; index < cues.size(); index++) {
            long[] times = (long[]) this.second;
            int start = index * 2;
            if (times[start] <= timeUs && timeUs < times[start + 1]) {
                TimedCue timedCue = (TimedCue) cues.get(index);
                TextCue cue = timedCue.cue;
                // Cues without a line position get stacked after sorting.
                if (cue.line == -3.4028235E38F) {
                    unpositioned.add(timedCue);
                } else {
                    result.add(cue);
                }
            }
        }
        // Sorting happens before lines are assigned, so the comparator order decides each cue's
        // stacking slot.
        Collections.sort(unpositioned, new IndexedComparator(23));
        for (int i = 0; i < unpositioned.size(); i++) {
            TextCueBuilder builder = ((TimedCue) unpositioned.get(i)).cue.buildUpon();
            // The first sorted cue gets line -1, the next -2, and so on, so no two unpositioned
            // cues share a line; they follow all positioned cues in the result.
            builder.line = -1 - i;
            builder.lineType = 1;
            result.add(builder.build());
        }
        return result;
    }

    @Override
    public long getEventTime(int index) {
        long[] times = (long[]) this.third;
        // Both checks keep the index within the array held in third before it is read.
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) third).length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] times = (long[]) this.third;
        // When the found index runs past the end, no later event time exists and -1 is returned;
        // for times {0, 100} and timeUs 150 the index is 2, giving -1.
        int index = ArraySearch.ceilIndex(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    public void shutdown() {
        // The scope is cancelled first so running coroutines stop; the cleanup then runs in a new
        // scope built from the same context, since the cancelled scope would not run new work.
        ScopeFactory.cancel((AsyncScope) second, null);
        Launcher.launch(ScopeFactory.create((AsyncContext) first), null, null, new CleanupCoroutine(this, null, 13), 3);
    }

    @Override
    public void onExpandLoadFailed(MraidAdView view) {
        ExpandController controller = (ExpandController) this.second;
        AdElement element = (AdElement) this.first;
        AdFormSession session = controller.session;
        // Logs the failure first, then notifies the expand listener only if one is registered on
        // the session.
        AdLog.log(session.logTag, false, "AdElement (" + element + ") - onAdFormExpandLoadFailed");
        ExpandListener listener = session.expandListener;
        if (listener != null) {
            listener.onExpandLoadFailed();
        }
    }

    @Override
    public void onRequestFailed(HttpResult result, String message) {
        int code;
        // A null result yields code -1, which is treated as a retryable failure.
        if (result != null) {
            code = ((HttpStatus) result.status).code;
        } else {
            code = -1;
        }
        String text = StringFog.decrypt("", "") + code;
        DebugLog.debug(StringFog.decrypt("", ""), text);
        // A 403 never schedules a retry.
        if (code != 403) {
            ConfigManager manager = (ConfigManager) this.third;
            // The post-increment compares before counting, so with a maximum of 3 the counts 0, 1
            // and 2 retry and the fourth failure does not; the counter still grows on each non-403
            // call.
            if (manager.retryCount++ < manager.getMaxRetries()) {
                JsonHolder holder = (ConfigManager) this.third;
                JSONObject config;
                // The config is read under the manager's lock; holder and manager are the same
                // object.
                synchronized (holder) {
                    config = (JSONObject) holder.data;
                }
                // The retry delay comes from the config, defaulting to 5000 ms.
                scheduleRefresh(config.optInt(StringFog.decrypt("", ""), 5000));
            }
        }
    }

    @Override
    public void onPropertiesChanged(MraidAdView view, MraidProperties properties) {}

    @Override
    public void onCollapsed(MraidAdView view) {}

    public void play(View view, AnimationBundle bundle, Action callback) {
        // Any running animation on the view is cancelled before a new one starts.
        cancelAnimations(view);
        if (view != null && bundle != null) {
            animate(view, false, false, bundle, callback);
            return;
        }
        // When view or bundle is null no animation runs, so callback must be non-null on this
        // path.
        callback.invoke();
    }

    public String buildMessage(String userId, long number, int bandwidth, long time) {
        // first holds literal parts, second holds substitution types and third holds format
        // strings, all indexed alike; parts has one more entry than types.
        ArrayList formats = (ArrayList) this.third;
        ArrayList types = (ArrayList) this.second;
        ArrayList parts = (ArrayList) this.first;
        StringBuilder builder = new StringBuilder();
        // Each step appends a literal, then a substitution: type 1 the raw userId, types 2 to 4
        // number, bandwidth or time formatted in the US locale, and any other type nothing.
        // Example: parts ["a/", "/b", ".m4s"], types [1, 2], formats [null, "%05d"], userId "x",
        // number 7 give "a/x/b00007.m4s".
        for (int index = 0; index < types.size(); index++) {
            builder.append((String) parts.get(index));
            if (((Integer) types.get(index)).intValue() == 1) {
                builder.append(userId);
            } else if (((Integer) types.get(index)).intValue() == 2) {
                builder.append(String.format(Locale.US, (String) formats.get(index), Long.valueOf(number)));
            } else if (((Integer) types.get(index)).intValue() == 3) {
                builder.append(String.format(Locale.US, (String) formats.get(index), Integer.valueOf(bandwidth)));
            } else if (((Integer) types.get(index)).intValue() == 4) {
                builder.append(String.format(Locale.US, (String) formats.get(index), Long.valueOf(time)));
            }
        }
        // The trailing literal sits at index types.size(); a parts list without it throws
        // IndexOutOfBoundsException.
        return builder.append((String) parts.get(types.size())).toString();
    }

    public void execute(Runnable runnable) {
        ((TaskExecutor) first).execute(runnable);
    }

    @Override
    public void onSuccess(Object o) {
        String result = (String) o;
    }

    /**
     * first is the store, second the factory and third the base extras.
     */
    public Model getModel(Class type, String key) {
        ModelFactory factory = (ModelFactory) this.second;
        ModelStore store = (ModelStore) this.first;
        LinkedHashMap models = store.models;
        Model existing = (Model) models.get(key);
        // A null or wrongly typed entry fails isInstance and falls through to creation.
        if (type.isInstance(existing)) {
            SavedStateFactory stateFactory;
            if (factory instanceof SavedStateFactory) {
                stateFactory = (SavedStateFactory) factory;
            } else {
                stateFactory = null;
            }
            // A matching model is reattached to the lifecycle only when the factory is a
            // SavedStateFactory with a non-null registry.
            if (stateFactory != null) {
                StateRegistry registry = stateFactory.registry;
                if (registry != null) {
                    LifecycleHolder lifecycle = stateFactory.lifecycle;
                    SupportUtils.attachToLifecycle(existing, lifecycle, registry);
                }
            }
            return existing;
        }
        // The base extras are wrapped and the key added, so the factory can see which key it
        // creates for.
        ModelExtras extras = new ModelExtras((BaseExtras) this.third);
        ModelKeys keys = ModelKeys.KEY;
        extras.values.put(keys, key);
        Model created;
        try {
            created = factory.create(type, extras);
        } catch (AbstractMethodError e) {
            // A factory without the two-argument create raises AbstractMethodError and falls back
            // to the one-argument default.
            created = factory.createDefault(type);
        }
        // A previous model under the key, which had the wrong type, is cleared only after the new
        // one replaces it.
        Model previous = (Model) models.put(key, created);
        if (previous != null) {
            previous.clear();
        }
        return created;
    }

    public void trackEvent(TrackableAd ad, TrackEventType type, EventTimes times, AdsType adsType,
            TrackingFailure failure, EventParams params) {
        EventTracker tracker = (EventTracker) this.first;
        // Statistics are recorded on success or for a reportable failure; the URL dispatch below
        // runs in either case.
        if (failure == null || failure.reportable) {
            long endMs;
            long startMs;
            if (times != null) {
                startMs = times.startMs;
                endMs = times.endMs;
            } else {
                // Without times, start and end are both the current wall-clock time, giving a
                // zero-length event.
                startMs = System.currentTimeMillis();
                endMs = startMs;
            }
            Double value;
            Struct struct;
            String label;
            boolean enabled;
            if (params != null) {
                enabled = params.enabled;
                label = params.label;
                value = params.value;
                Struct.Builder extras = params.extras;
                struct = extras != null ? extras.build() : null;
            } else {
                // Without params the event is recorded as disabled with no label, value or extras.
                label = null;
                value = null;
                struct = null;
                enabled = false;
            }
            int actionValue = type.getActionValue();
            // The ad's own event configuration is tried first; the tracker's configuration is used
            // only when that call returns false.
            if (!EventTracker.track(ad.getEventConfiguration(), actionValue, enabled, startMs, endMs, adsType, label, value, struct, failure)) {
                EventTracker.track((AdExtension.EventConfiguration) tracker.eventConfiguration, actionValue, enabled, startMs, endMs,
                        adsType, label, value, struct, failure);
            }
        }
        // On failure the Error event lists are used, and nothing is sent unless the failure is
        // reportable; on success the lists for the given event type are used.
        if (failure != null) {
            TrackEventType errorType = TrackEventType.Error;
            TrackingSource source = (TrackingSource) ad;
            ArrayList urls = io.bidmachine.n.c(source, errorType);
            ArrayList errorUrls = io.bidmachine.n.c(source, TrackEventType.TrackingError);
            int actionValue = type.getActionValue();
            if (urls != null && failure.reportable) {
                SdkLogger.log(new ErrorMessageSupplier(actionValue, failure, 1));
                for (int i = 0; i < urls.size(); i++) {
                    Object url = urls.get(i);
                    // Each send uses the failure code and no params, and its callback carries the
                    // tracking-error list and times.
                    io.bidmachine.n.d(io.bidmachine.n.a((String) url, times, actionValue, failure.code, null),
                            new TrackingErrorCallback(17, errorUrls, times));
                }
            }
        } else {
            TrackingSource source = (TrackingSource) ad;
            ArrayList urls = io.bidmachine.n.c(source, type);
            ArrayList errorUrls = io.bidmachine.n.c(source, TrackEventType.TrackingError);
            if (urls != null) {
                SdkLogger.log(new EventMessageSupplier(type, 27));
                for (int i = 0; i < urls.size(); i++) {
                    Object url = urls.get(i);
                    // Success sends pass -1 as the code and include params.
                    io.bidmachine.n.d(io.bidmachine.n.a((String) url, times, type.getActionValue(), -1, params),
                            new AdViewController(errorUrls, times, type));
                }
            }
        }
    }

    @Override
    public void onExpandError(MraidAdView view, MraidError error) {
        ((ExpandController) this.second).onExpandFailed((AdElement) first, new AdError(error.message));
    }

    public void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View loadingView = (View) this.third;
        // With no loading view there is nothing to hide.
        if (loadingView == null) {
            return;
        }
        ((Activity) first).runOnUiThread(new HideLoadingTask(14, this, loadingView));
    }

    public boolean isNightMode() {
        // Only the night-mode bits of uiMode are compared, ignoring the other configuration bits.
        return (((Activity) first).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public void onLoaded(MraidAdView view) {}

    @Override
    public void onRequestSucceeded(HttpResult result) {
        try {
            HttpStatus status = (HttpStatus) result.status;
            int code = status.code;
            String message = status.message;
            // A non-2xx status is handed to onRequestFailed, which schedules any retry, and
            // returns before the normal refresh below.
            if (code < 200 || code > 299) {
                onRequestFailed(result, message);
                return;
            }
            JSONObject object;
            // An empty or null body becomes an empty object, so the parsing steps below still run.
            if (!TextUtils.isEmpty((String) result.body)) {
                object = new JSONObject((String) result.body);
            } else {
                object = new JSONObject();
            }
            if (object.optBoolean(StringFog.decrypt("", ""))) {
                StateStore.getInstance().reset();
            }
            String tag = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            DebugLog.logJson(tag, tag, object, true);
            JSONObject normalized = JsonUtils.normalize(object, false);
            ConfigManager manager = (ConfigManager) this.third;
            long optLong = normalized.optLong(StringFog.decrypt("", ""), 0L);
            // The sync time is written only once per manager; the flag is set after the write is
            // posted.
            if (!manager.syncTimeSaved) {
                PrefsStore prefs = manager.prefs;
                String key = ConfigManager.timeKey;
                String value = "" + optLong;
                // Preference writes are posted to the store's handler rather than done on the
                // calling thread.
                PrefsStore.getHandler().post(new PrefsWriteTask(prefs, key, value, 1));
                manager.syncTimeSaved = true;
            }
            normalized.remove(StringFog.decrypt("", ""));
            PrefsStore prefs = ((ConfigManager) this.third).prefs;
            String key = StringFog.decrypt("", "");
            // The saved string is taken from the normalized object after its key removal, not from
            // the original object.
            String value = normalized.toString();
            PrefsStore.getHandler().post(new PrefsWriteTask(prefs, key, value, 0));
            String timeKey = StringFog.decrypt("", "");
            // The wall-clock time and the elapsed realtime are added to the original object after
            // the preferences write was queued.
            object.put(timeKey, Calendar.getInstance().getTimeInMillis());
            object.put(StringFog.decrypt("", ""), SystemClock.elapsedRealtime());
            long requestDuration = result.duration;
            if (object.has(StringFog.decrypt("", ""))) {
                try {
                    // When the key is present, half the request duration is added to its value,
                    // e.g. 1000 plus a 300 ms request gives 1150.
                    object.put(StringFog.decrypt("", ""),
                            object.optLong(StringFog.decrypt("", "")) + requestDuration / 2L);
                } catch (JSONException e) {}
            }
            ((ConfigManager) this.third).applyConfig(object);
            ((ConfigManager) this.third).onConfigUpdated();
        } catch (Exception e) {
            String tag = StringFog.decrypt("", "");
            String text = StringFog.decrypt("", "");
            try {
                // Any failure inside reporting is ignored, so the steps below still run.
                ErrorReporter.report(tag, text, e, false, true, false);
            } catch (Throwable ignored) {}
        }
        // Reached whether or not parsing succeeded; the manager task is posted only while the
        // manager has a handler.
        ConfigManager manager = (ConfigManager) this.third;
        synchronized (manager) {
            Handler handler = manager.handler;
            if (handler != null) {
                handler.post(new ConfigManagerTask(manager, 2));
            }
        }
        JsonHolder holder = (ConfigManager) this.third;
        JSONObject config;
        synchronized (holder) {
            config = (JSONObject) holder.data;
        }
        // The normal refresh delay defaults to 43200000 ms, which is twelve hours.
        scheduleRefresh(config.optInt(StringFog.decrypt("", ""), 43200000));
        ConfigManager current = (ConfigManager) this.third;
        JSONObject currentConfig;
        synchronized (current) {
            currentConfig = (JSONObject) current.data;
        }
        if (currentConfig.optBoolean(current.flagKey, false)) {
            ConfigManager latest = (ConfigManager) this.third;
            // The message is reported only when the configured flag is set and the retry count has
            // reached exactly the maximum.
            if (latest.retryCount == latest.getMaxRetries()) {
                ErrorReporter.reportMessage(StringFog.decrypt("", ""),
                        StringFog.decrypt("",
                        ""), null, true);
            }
        }
    }

    public void scheduleRefresh(int delayMs) {
        // The handler check and the post happen under the manager's lock, so nothing is scheduled
        // once the handler is null.
        synchronized ((ConfigManager) third) {
            if (((ConfigManager) third).handler != null) {
                MainThread.postDelayed(new RefreshRunnable(this, 0), delayMs);
            }
        }
    }

    @Override
    public void onMessage(MraidAdView view, String message) {}

    /**
     * The flag is ignored; it only distinguishes this constructor, whose arguments arrive in
     * third, first, second order.
     */
    public AdViewController(boolean marker, Object thirdValue, Object firstValue, Object secondValue) {
        third = thirdValue;
        first = firstValue;
        second = secondValue;
    }

    /**
     * Used by getModel, with the store in first, the factory in second and the base extras in
     * third.
     */
    public AdViewController(ModelStore store, ModelFactory factory, BaseExtras extras) {
        this.first = store;
        this.second = factory;
        this.third = extras;
    }

    public AdViewController(ModelStore store, ModelFactory factory) {
        // Callers without extras get NoExtras.INSTANCE, so third is not left null for getModel.
        this(store, factory, NoExtras.INSTANCE);
    }

    /**
     * trackEvent uses this constructor to build each tracking callback.
     */
    public AdViewController(Object firstValue, Object secondValue, Object thirdValue) {
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    /**
     * All three slots stay null until assigned.
     */
    public AdViewController() {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site and erased at run time, the
        // cast never fails and any Throwable propagates unchanged.
        throw (T) thrown;
    }
}
