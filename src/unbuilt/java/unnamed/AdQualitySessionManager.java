/*
 * Runs an event-tracking session. The constructor counts launches and keeps a per-install id in
 * persistent storage, builds the data, network and rate-limit helpers, starts a background
 * HandlerThread and registers for connectivity, lifecycle and timer callbacks. Events enter
 * through trackEvent, which hands them to the DataManager's handler unless the config blocks their
 * name. sendBatch turns queued items into a JSONArray and posts it for sending. The started,
 * requestSent and stopped flags are shared across threads and accessed under the instance lock,
 * and release tears down the handler thread, the receiver registration and the timer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufb82;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualitySessionManager  {
    public static final String logTag = StringFog.decrypt("", "");
    public static final String prefsFileName = StringFog.decrypt("", "");
    public static final String cacheFileName = StringFog.decrypt("", "");
    public static final String launchCountKey = StringFog.decrypt("", "");
    public static final String userIdKey = StringFog.decrypt("", "");
    public final CallContext callback;
    public final RateLimiter rateLimiter;
    public final DataManager dataManager;
    public final NetworkMonitor networkMonitor;
    public final SessionSettings settings;
    public final String sdkKey;
    public final Context context;
    public final RequestSender requestSender;
    public final ConnectivityListener activityCallbacks;
    public final ArrayList eventListeners = new ArrayList();
    public final ArrayList eventInterceptors = new ArrayList();
    /**
     * The default handler captured before the constructor installs a CrashHandler as the
     * process-wide default in its place.
     */
    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    public final Handler handler;
    /**
     * Set false by the constructor and by release; didCompleteTimer proceeds only while it is
     * true.
     */
    public boolean started;
    /**
     * A one-shot guard: didCompleteTimer sets it before posting its SendTask and nothing in this
     * class clears it, so that send happens at most once per instance.
     */
    public boolean requestSent;
    /**
     * Starts as the inverse of the constructor's enabled argument; reset sets it to true.
     */
    public boolean stopped;
    /**
     * Created in the constructor; release stops it and sets the field to null.
     */
    public  InvocationDelegate timer;

    /**
     * Proceeds only when three conditions all hold, in this order: the session is started, the app
     * info has a non-empty advertising id, and no request has been sent yet. The whole check runs
     * under the manager's lock, so two timer completions cannot both pass the requestSent test.
     */
    public static void didCompleteTimer(AdQualitySessionManager manager) {
        synchronized (manager) {
            boolean isStarted;
            synchronized (manager) {
                isStarted = manager.started;
            }
            if (isStarted) {
                AppInfo appInfo = manager.dataManager.appInfo;
                String advertisingId;
                synchronized (appInfo) {
                    advertisingId = appInfo.advertisingId;
                }
                if (!TextUtils.isEmpty(advertisingId)) {
                    boolean isSent;
                    synchronized (manager) {
                        isSent = manager.requestSent;
                    }
                    if (!isSent) {
                        // The flag is set before the post, so even if the SendTask later fails,
                        // this path does not send again.
                        synchronized (manager) {
                            manager.requestSent = true;
                        }
                        StringFog.decrypt("", "");
                        Logger.log(logTag);
                        RequestSender requestSender = manager.requestSender;
                        JsonHolder config = manager.getConfig();
                        JSONObject obj;
                        synchronized (config) {
                            obj = (JSONObject) config.json;
                        }
                        // optInt falls back to 40 when the key is absent or not numeric; the value
                        // goes to the SendTask on the shared handler.
                        int optInt = obj.optInt(StringFog.decrypt("", ""), 40);
                        CallContext callContext = new CallContext(manager, 25);
                        MediaTrackHelper.getSharedHandler().post(new SendTask(requestSender, optInt, callContext));
                    }
                }
            }
        }
    }

    /**
     * Order matters here: the storage helper must exist before the launch count and user id are
     * read, and launchCount must be known before DataManager and RateLimiter are built from it.
     */
    public AdQualitySessionManager(Context context, AppInfo appInfo, SessionSettings settings, boolean enabled, String sdkKey, CallContext callback) {
        this.callback = callback;
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        this.settings = settings;
        this.context = context;
        Object lock = MediaTrackHelper.lock;
        MediaTrackHelper mediaTrackHelper = new MediaTrackHelper(context, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        this.requestSender = new RequestSender(mediaTrackHelper, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        String countKey = launchCountKey;
        String value = mediaTrackHelper.readValue(countKey);
        // An empty stored value counts as the first launch. For example, a stored "4" gives 5,
        // which is written back as "5"; a missing value gives 1.
        int launchCount = TextUtils.isEmpty(value) ? 1 : Integer.parseInt(value) + 1;
        mediaTrackHelper.storeValue(countKey, "" + launchCount);
        String idKey = userIdKey;
        String userId = mediaTrackHelper.readValue(idKey);
        // The id is generated only when none is stored, so it stays stable across launches until
        // storage is cleared.
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString();
            mediaTrackHelper.storeValue(idKey, userId);
        }
        String storedTime = SdkRegistry.get().storage.readValue(SdkContext.TIME_KEY);
        // A missing stored time becomes 0.
        long time = !TextUtils.isEmpty(storedTime) ? Long.parseLong(storedTime) : 0L;
        this.dataManager = new DataManager(context, appInfo, launchCount, userId, time);
        this.networkMonitor = new NetworkMonitor(context);
        this.started = false;
        String threadName = StringFog.decrypt("", "");
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.rateLimiter = new RateLimiter(launchCount);
        this.stopped = !enabled;
        this.sdkKey = sdkKey;
        // Posts the initial sync with zero delay on the new handler thread, the same step
        // scheduleSync(true) performs.
        synchronized (this) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new SessionTask(this, 2), 0L);
        }
        this.activityCallbacks = new ConnectivityListener(this);
        ufb82 receiver = this.networkMonitor.receiver;
        // The listener is added under the receiver's lock, the same lock release takes to remove
        // it.
        synchronized (receiver) {
            receiver.c.add(this.activityCallbacks);
        }
        this.timer = new InvocationDelegate(new TypedHolder(this, 21));
        LifecycleRegistry registry = LifecycleRegistry.getInstance();
        LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(this, 4);
        synchronized (registry) {
            registry.listeners.add(lifecycleCallbacks);
        }
        SdkContext sdkContext = SdkRegistry.get();
        PendingCallback pendingCallback = new PendingCallback(this, 2);
        Handler sdkHandler = sdkContext.handler;
        // When the SDK context has no handler, the PendingCallback is never posted.
        if (sdkHandler != null) {
            sdkHandler.post(new DispatchTask(24, sdkContext, pendingCallback));
        }
    }

    /**
     * Runs under the instance lock. It clears started first, then drops all pending messages
     * before quitting the looper, so no queued session work runs afterwards.
     */
    public final synchronized void release() {
        this.started = false;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
        }
        NetworkMonitor networkMonitor = this.networkMonitor;
        ufb82 receiver = networkMonitor.receiver;
        // The network receiver is unregistered before the listener is removed from its collection.
        receiver.a.unregisterReceiver(receiver);
        networkMonitor.released = true;
        ConnectivityListener listener = this.activityCallbacks;
        if (listener != null) {
            ufb82 currentReceiver = this.networkMonitor.receiver;
            synchronized (currentReceiver) {
                currentReceiver.c.remove(listener);
            }
        }
        this.timer.stop();
        this.timer = null;
    }

    /**
     * Marks the session stopped and posts SessionTask kind 1 to the main thread. It then clears
     * the session handler and schedules an immediate sync under the lock. Any exception is logged
     * and not rethrown.
     */
    public final void reset() {
        try {
            this.stopped = true;
            MainThreadPoster.post(new SessionTask(this, 1));
            synchronized (this) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                scheduleSync(true);
            }
        } catch (Exception e) {
            ErrorLogger.logError(logTag, StringFog.decrypt("", ""), e, false);
        }
    }

    /**
     * Delivers only when the global FeatureFlags are enabled. The listener list is copied under
     * the lock, so addListener calls made during delivery do not affect this event.
     */
    public final void dispatchEvent(JSONObject event) {
        FeatureFlags flags = FeatureFlags.getInstance();
        boolean enabled;
        synchronized (flags) {
            enabled = flags.enabled;
        }
        if (enabled) {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList(this.eventListeners);
            }
            MainThreadPoster.runNow(new DispatchTask(event, listeners));
        }
    }

    /**
     * Returns the config shared through SdkRegistry, not one owned by this session.
     */
    public final synchronized SdkConfig getConfig() {
        return SdkRegistry.get().config;
    }

    /**
     * An event whose name is in the config's blocked set is only logged and dropped. Otherwise it
     * is posted to the DataManager's handler as a TrackTask, with the receiver's b field read
     * under the receiver's lock and the caller's task wrapped in a MultiRoleAdapter. Exceptions
     * are reported, never thrown to the caller.
     */
    public final void trackEvent(String eventName, JSONObject payload, JSONObject extras, DispatchTask task) {
        String tag = logTag;
        StringBuilder builder = new StringBuilder();
        TextJoiner.appendAll("", "", eventName, builder);
        TextAppender.append(builder, "", "");
        Logger.logJson(tag, tag, payload, true);
        try {
            if (!getConfig().getBlockedEvents().contains(eventName)) {
                StringFog.decrypt("", "");
                Logger.log(tag);
                DataManager dataManager = this.dataManager;
                ufb82 receiver = this.networkMonitor.receiver;
                boolean receiverState;
                synchronized (receiver) {
                    receiverState = receiver.b;
                }
                MultiRoleAdapter adapter = new MultiRoleAdapter(21, this, task, false);
                synchronized (dataManager) {
                    dataManager.handler.post(new TrackTask(dataManager, eventName, payload, extras, receiverState, adapter));
                }
                return;
            }
            StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger.log(tag);
        } catch (Exception e) {
            ErrorLogger.reportError(logTag, StringFog.decrypt("", ""), e, false, false, true);
        }
    }

    public final synchronized void addInterceptor(EventInterceptor interceptor) {
        this.eventInterceptors.add(interceptor);
    }

    public final synchronized void addListener(SessionEventListener listener) {
        this.eventListeners.add(listener);
    }

    /**
     * With immediate true, the session handler's queue is cleared and SessionTask kind 2 is posted
     * with no delay. With false, the session queue is left as it is and a DispatchTask kind 18
     * carrying a SyncCallback goes to the shared MediaTrackHelper handler.
     */
    public final synchronized void scheduleSync(boolean immediate) {
        if (immediate) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new SessionTask(this, 2), 0L);
        } else {
            RequestSender requestSender = this.requestSender;
            SyncCallback syncCallback = new SyncCallback(this);
            MediaTrackHelper.getSharedHandler().post(new DispatchTask(18, requestSender, syncCallback));
        }
    }

    /**
     * Each item must be a JsonPriorityItem, or the cast throws. Every event goes into the batch
     * array, whether or not it passes the rate limiter. When all items are processed, one
     * BatchSendTask is posted to the DataManager's handler with a callback that holds the array,
     * the original items and the bridge.
     */
    public static void sendBatch(AdQualitySessionManager manager, ArrayList items, AdViewBridge bridge) {
        JSONArray array = new JSONArray();
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            JsonPriorityItem priorityItem = (JsonPriorityItem) item;
            JSONObject event;
            synchronized (priorityItem) {
                event = priorityItem.record.json;
            }
            // An event lacking this key gets it copied from the TIMESTAMP value; optLong yields 0
            // when TIMESTAMP is absent.
            if (!event.has(StringFog.decrypt("", ""))) {
                try {
                    event.put(StringFog.decrypt("", ""), event.optLong(EventKeys.TIMESTAMP));
                } catch (JSONException ignored) {
                }
            }
            // Only events the rate limiter accepts have their record posted through a
            // DelayedRunnable; rejected ones are still batched below.
            if (manager.rateLimiter.check(event)) {
                RequestSender requestSender = manager.requestSender;
                EventRecord record = priorityItem.record;
                synchronized (requestSender) {
                }
                MediaTrackHelper.getSharedHandler().post(new DelayedRunnable(requestSender, record, null, 20));
            }
            array.put(event);
        }
        DataManager dataManager = manager.dataManager;
        boolean receiverState = manager.networkMonitor.receiver.b();
        BatchCallback batchCallback = new BatchCallback(manager, array, items, bridge, 27);
        dataManager.handler.post(new BatchSendTask(dataManager, receiverState, array, batchCallback));
    }
}
