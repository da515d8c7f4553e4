/*
 * Bundles many unrelated roles into one class: the int kind set at construction tells which role
 * an instance plays, and primary and secondary hold that role's two collaborators. The methods
 * cover a MediaCodec adapter, CEA caption track setup, ViewPager inset dispatch, a work-tag query,
 * a billing event logger, ad form event handlers, bitmap color averaging, a cached reflective
 * object-graph path search, chained registry lookups, and VAST and init callbacks. No method
 * checks kind; each casts primary and secondary to the types it needs, so calling a method on an
 * instance built for another role fails with ClassCastException. Only the billing log methods
 * replace primary after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.zzcm;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhv;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzis;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzjg;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.gms.internal.play_billing.zzjo;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.squareup.picasso.Picasso;

import io.bidmachine.ExtraParamsManager;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.SessionManager;
import io.bidmachine.UserAgentManager;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Each implemented interface is served by the objects one particular constructor stores. For
 * example, the MediaCodec adapter methods need the codec and loudness helper set by the MediaCodec
 * constructor, while the ad event handlers and logEvent need a MultiRoleAdapter in primary and a
 * String key in secondary, as the MultiRoleAdapter constructor stores them.
 */
public final class MediaCodecWrapper implements WorkTagReader, ResultCallback, WindowInsetsListener, ClickCallback, DrawableSource, ColorSampler, CodecAdapter {
    /**
     * Role selector fixed at construction. Besides the int constructor's own switch, only toString
     * reads it, and only kind 5 changes its output.
     */
    public final int kind;
    /**
     * Not final because logWithCount, logWithTiming and logWithIndex store a rebuilt log context
     * here, so a count they set carries over to every later billing log call on this instance.
     */
    public Object primary;
    /**
     * Final, so the second collaborator of a role stays the same object for the life of the
     * wrapper.
     */
    public final Object secondary;

    /**
     * In each case the primary state object is built first and then wrapped into the secondary, so
     * both fields refer to the same state object and a change made through one is seen through the
     * other. Kinds 9 and 13 differ only in the CounterState argument and the StateGate code, 0
     * with 14 against 1 with 15.
     */
    public MediaCodecWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                {
                    // The assignment inside the cast stores the new object in primary and keeps a
                    // typed local in one step, so the secondary can wrap that same instance.
                    CounterState state = (CounterState) (primary = new CounterState(0));
                    secondary = new StateGate(state, 14);
                    return;
                }
            case 10:
                {
                    KindState state = (KindState) (primary = new KindState(0));
                    secondary = new StateView(state);
                    return;
                }
            case 11:
                {
                    InitBridge bridge = (InitBridge) (primary = new InitBridge(15));
                    secondary = new InitBridge(bridge, 13);
                    return;
                }
            case 12:
                {
                    MergedState state = (MergedState) (primary = new MergedState(18));
                    secondary = new MergedState(state, 16);
                    return;
                }
            case 13:
                {
                    CounterState state = (CounterState) (primary = new CounterState(1));
                    secondary = new StateGate(state, 15);
                    return;
                }
            // Kind 20 is the role findPath, searchFields, searchPath, followPath and logPath use:
            // the decrypted string goes in primary, where those methods read it back as their
            // DebugLog tag, and the empty HashMap caches one PathRecord per SearchConfig.
            case 20:
                primary = StringFog.decrypt("", "");
                secondary = new HashMap<>();
                return;
            // Any kind not listed, including negative values, lands here and pairs a KindState(1)
            // with an InitBridge of code 14 around it.
            default:
                {
                    KindState state = (KindState) (primary = new KindState(1));
                    secondary = new InitBridge(state, 14);
                    return;
                }
        }
    }

    /**
     * Builds the billing logger role, kind 17. Construction never fails because of the transport:
     * any Throwable while it is set up only marks the transport disabled, and the log context is
     * stored either way.
     */
    public MediaCodecWrapper(Context context, zzis logContext) {
        this.kind = 17;
        BillingLogTransport transport = new BillingLogTransport(0);
        try {
            // The runtime must be initialized with the context before getInstance can hand out a
            // factory for the destination.
            TransportRuntime.initialize(context);
            AdViewController factory = TransportRuntime.getInstance().newFactory(TransportDestinations.primary);
            Encoding encoding = new Encoding("proto");
            zzcm transformer = new zzcm();
            // The factory's first slot holds the encodings it accepts; the proto encoding must be
            // among them or the factory cannot carry these records.
            Set supportedEncodings = (Set) factory.first;
            if (!supportedEncodings.contains(encoding)) {
                // Thrown inside the try, so an unsupported encoding also ends in the catch below
                // and leaves the transport disabled instead of escaping the constructor.
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding, supportedEncodings));
            }
            // Only reached when the encoding check passes; the transport then holds the context,
            // encoding, transformer and runtime that later log calls use.
            transport.transport = new RoleHolder((TransportContext) factory.second, encoding, transformer, (TransportRuntime) factory.third, 15);
        } catch (Throwable e) {
            transport.disabled = true;
        }
        this.secondary = transport;
        this.primary = logContext;
    }

    /**
     * Kind 7: mode 0 is Context.MODE_PRIVATE, so the "odt_storage" preferences file is readable
     * only by this app.
     */
    public MediaCodecWrapper(Context context) {
        this.kind = 7;
        this.primary = context.getSharedPreferences("odt_storage", 0);
        this.secondary = new RoleHolder(24);
    }

    public MediaCodecWrapper(Context context, String storageName, String clientValue) {
        this.kind = 19;
        // Both the storage and the package lookups use the application context, so the stored
        // objects reference the process-wide context rather than the caller's, which may be an
        // activity.
        Context applicationContext = context.getApplicationContext();
        this.secondary = new ClientStorage(applicationContext, storageName);
        Object defaultInfo = ClientInfo.DEFAULT;
        byte[] signatureBytes = ByteConstants.SIGNATURE_BYTES;
        String packageName = applicationContext.getPackageName();
        String signature = AppSignature.get(applicationContext);
        // The client info combines the package name, the signature read for that package, the
        // caller's value and the shared signature bytes constant.
        this.primary = new ClientInfo(packageName, signature, clientValue, signatureBytes);
    }

    /**
     * Kind 6: the adapter is built over the same database instance that getTagsByWorkSpecId
     * queries through primary.
     */
    public MediaCodecWrapper(WorkDatabase_Impl workDatabase) {
        this.kind = 6;
        this.primary = workDatabase;
        this.secondary = new WorkTagAdapter(workDatabase, 6);
    }

    /**
     * Kind 14, the role of every ad event handler. The getClass calls throw NullPointerException
     * for a null argument before anything is stored, so the handlers can cast and use both fields
     * without null checks.
     */
    public MediaCodecWrapper(MultiRoleAdapter multiRoleAdapter, String trackingKey) {
        this.kind = 14;
        multiRoleAdapter.getClass();
        trackingKey.getClass();
        this.primary = multiRoleAdapter;
        this.secondary = trackingKey;
    }

    /**
     * Kind 15, used by getAverageColor. Only the strider is null-checked here; the sampling config
     * is stored as given and first dereferenced when a color is computed.
     */
    public MediaCodecWrapper(SamplingConfig samplingConfig, PixelStrider pixelStrider) {
        this.kind = 15;
        pixelStrider.getClass();
        this.primary = samplingConfig;
        this.secondary = pixelStrider;
    }

    /**
     * Generic two-value constructor; note the argument order puts the secondary value first.
     */
    public MediaCodecWrapper(int kind, Object secondaryValue, Object primaryValue) {
        this.kind = kind;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    /**
     * Same as the constructor above but with the values in primary, secondary order; the boolean
     * is never read and only selects this overload.
     */
    public MediaCodecWrapper(int kind, Object primaryValue, Object secondaryValue, boolean unused) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    /**
     * Kind 1: one output slot per caption format, all null until createCaptionTrackOutputs fills
     * them, after which parseMetadata writes caption samples to them.
     */
    public MediaCodecWrapper(List formats) {
        this.kind = 1;
        this.primary = formats;
        this.secondary = new TrackOutput[formats.size()];
    }

    /**
     * Kind 0. On API 35 and later with a helper, the codec is added to the helper's codec set when
     * no loudness controller exists or the controller accepts it; checkState then requires the set
     * not to hold the codec already, since HashSet.add returns false for a duplicate. release
     * removes it again on the same API levels.
     */
    public MediaCodecWrapper(MediaCodec mediaCodec, LoudnessHelper loudnessHelper) {
        this.kind = 0;
        this.primary = mediaCodec;
        this.secondary = loudnessHelper;
        if (Platform.sdkInt >= 35 && loudnessHelper != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudnessHelper.controller;
            if (controller == null || controller.addMediaCodec(mediaCodec)) {
                Checks.checkState(((HashSet) loudnessHelper.codecs).add(mediaCodec));
            }
        }
    }

    /**
     * Kind 3: the Rect is reused as scratch space by every onApplyWindowInsets call instead of
     * allocating per dispatch.
     */
    public MediaCodecWrapper(ViewPager viewPager) {
        this.kind = 3;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Searches the declared String fields of cls, then of each superclass in turn, and returns the
     * first non-null value that the whole regex matches; matches() needs a full match, so "\\d+"
     * accepts "123" but not "a123". Returns null once the walk reaches Object or a null class
     * without a match.
     */
    public static String findStringFieldMatching(Object object, Class cls, String regex) {
        if (cls != null && !cls.equals(Object.class)) {
            // Fields are filtered by exact type String, so CharSequence or StringBuilder fields
            // are never read.
            ArrayList stringFields = new ArrayList<>();
            Field[] declaredFields = cls.getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.getType().equals(String.class)) {
                    stringFields.add(field);
                }
            }
            Field[] fields = (Field[]) stringFields.toArray(new Field[0]);
            for (Field field : fields) {
                field.setAccessible(true);
                // A field that cannot be read for this object, or a value the pattern rejects, is
                // skipped and the next field is tried.
                try {
                    String value = (String) field.get(object);
                    // The pattern is compiled again for every field that holds a value.
                    if (value != null && Pattern.compile(regex).matcher(value).matches()) {
                        return value;
                    }
                } catch (Exception e) {
                    // unreadable field, try the next one
                }
            }
            // Fields declared in a subclass are checked before those of its superclasses, so on
            // shadowed names the subclass value wins.
            return findStringFieldMatching(object, cls.getSuperclass(), regex);
        }
        return null;
    }

    /**
     * Turns a container into a new list of its members, or returns null when obj is null or its
     * kind is not enabled by the matching flag. Checks run in the order Collection, array, Map, so
     * a Collection is always copied as a Collection.
     */
    public static ArrayList expandToList(Object obj, boolean includeCollections, boolean includeMaps, boolean includeArrays) {
        if (obj != null) {
            if (obj instanceof Collection && includeCollections) {
                return new ArrayList<>((Collection) obj);
            }
            if (obj.getClass().isArray() && includeArrays) {
                ArrayList elements = new ArrayList<>();
                // Array.getLength and Array.get work on primitive arrays too, boxing each element,
                // so an int[] of {1, 2} yields [1, 2].
                for (int index = 0; index < Array.getLength(obj); index++) {
                    elements.add(Array.get(obj, index));
                }
                return elements;
            }
            if (obj instanceof Map && includeMaps) {
                Map map = (Map) obj;
                // Map values come first and keys follow, so {a=1, b=2} yields [1, 2, a, b] in the
                // map's own iteration order.
                ArrayList arrayList = new ArrayList<>(map.values());
                arrayList.addAll(map.keySet());
                return arrayList;
            }
        }
        return null;
    }

    /**
     * Returns the first OpenUrlExtras in the list, or null when the list is null, holds none, or
     * is empty.
     */
    public static OpenUrlExtras firstOfType(List list) {
        if (list != null) {
            ArrayList matches = new ArrayList<>();
            for (Object item : list) {
                if (item instanceof OpenUrlExtras) {
                    matches.add(item);
                }
            }
            return (OpenUrlExtras) CollectionsUtil.firstOrNull(matches);
        }
        return null;
    }

    public static String firstNonBlankValue(Object value, List list) {
        String text;
        if (value != null) {
            text = value.toString();
        } else {
            text = null;
        }
        // The first list entry is converted with toString, so a null first entry throws
        // NullPointerException.
        return (text == null || StringsUtil.isBlank(text)) && list != null && !list.isEmpty() ? list.get(0).toString() : text;
    }

    /**
     * Logs a failed event only while Logger.enabled is set; the message object is built only then
     * and its text is produced when invoke is called.
     */
    public static void logFailure(int task, EventSource source, String what) {
        boolean enabled = Logger.enabled;
        if (enabled) {
            FailureMessage message = new FailureMessage(what, task, 2, source);
            if (enabled) {
                Logger.log("Event", true, (String) message.invoke());
            }
        }
    }

    /**
     * Parses the visibility from value, falling back to the first argument only when value does
     * not parse. Every path calls done exactly once, and on success it is called right after the
     * background task is launched, not when the task finishes.
     */
    public void handleVisibility(int task, EventSource source, String elementId, String value, List args, Callback done) {
        // The parsed value sits in a holder object because the ValueMessage built below keeps that
        // holder rather than a copy of the value.
        ObjectRef visible = new ObjectRef();
        if ((visible.element = ValueParser.parseBoolean(value)) == null && args != null && !args.isEmpty()) {
            visible.element = ValueParser.parseBoolean(args.get(0));
        }
        // A value that parses as neither true nor false from either source is logged as a failure
        // and the form state is left unchanged.
        if (visible.element == null) {
            logFailure(task, source, "visibility value");
            done.invoke();
            return;
        }
        logEvent(task, source, new ValueMessage(15, elementId, visible));
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        boolean booleanValue = (Boolean) visible.element;
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        FormController controller = adFormState.controller;
        // Variant 1 of SetFlagTask carries the visibility flag; handleActivity uses variant 0 for
        // the activity flag through the same task type.
        CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new SetFlagTask(adFormState, elementId, null, booleanValue, 1), 2);
        done.invoke();
    }

    /**
     * Resolves the URL from value, or from the first argument when value is null or blank, tells
     * the listener before opening, and opens it with a handler that carries the form state,
     * tracking key and any extras. It differs from openUrl only in the message code logged and the
     * failure text.
     */
    public void notifyOpenUrl(int task, EventSource source, String value, List args, Callback done) {
        String url = firstNonBlankValue(value, args);
        if (url != null && !StringsUtil.isBlank(url)) {
            logEvent(task, source, new StringMessage(url, 23));
            MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
            String trackingKey = (String) this.secondary;
            // Any OpenUrlExtras object among the arguments is passed on; null when the arguments
            // hold none.
            OpenUrlExtras extras = firstOfType(args);
            multiRoleAdapter.getClass();
            trackingKey.getClass();
            AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
            AdEventListener listener = adFormState.listener;
            // The listener is optional; without one the URL is still opened.
            if (listener != null) {
                listener.onBeforeOpenUrl();
            }
            UrlOpener.open((Context) multiRoleAdapter.primary, url, new OpenUrlResultHandler(adFormState, trackingKey, extras));
            done.invoke();
            return;
        }
        logFailure(task, source, "notify open url");
        done.invoke();
    }

    /**
     * The element id is logged first, then the first argument, if any, is converted to an Integer
     * that may stay null, and a ClickReportTask of variant 0 is launched on the background
     * dispatcher before done is called.
     */
    public void reportClick(int task, EventSource source, String elementId, List args, Callback done) {
        logEvent(task, source, new StringMessage(elementId, 22));
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        Object first;
        Integer number;
        // A null or empty argument list, or a null first entry, leaves the number null and skips
        // the conversion.
        if (args != null && (first = CollectionsUtil.firstOrNull(args)) != null) {
            number = (Integer) ValueParser.integerConverter.convert(first, null);
        } else {
            number = null;
        }
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        FormController controller = adFormState.controller;
        CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new ClickReportTask(adFormState, elementId, null, number, 0), 2);
        done.invoke();
    }

    /**
     * Applies space-separated commands to the form's state groups: "&name" adds a group, "!name"
     * removes one, and tokens without either prefix are ignored. Example: "&a !b c" adds a,
     * removes b and leaves c alone. A null or blank value is logged as a failure with no change.
     */
    public void setStateGroups(int task, EventSource source, String value, Callback done) {
        String groupsValue = (value == null ? null : value.toString());
        if (groupsValue != null && !StringsUtil.isBlank(groupsValue)) {
            logEvent(task, source, new ValueLogMessage(groupsValue, 2));
            MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
            multiRoleAdapter.getClass();
            // The StateGroups object is created lazily on first use and shared by every caller
            // through the form state.
            StateGroups stateGroups = (StateGroups) ((AdFormState) multiRoleAdapter.secondary).stateGroupsLazy.getValue();
            stateGroups.getClass();
            // The whole batch runs under the lock of the groups set, so other code locking the
            // same set never sees a partly applied update.
            synchronized (stateGroups.groups) {
                // Splitting on single spaces turns repeated spaces into empty tokens, which the
                // blank filter below drops.
                Iterable tokens = StringsUtil.splitByStrings(groupsValue, new String[]{" "});
                // The size estimate only sizes the list; 10 is used when the token count is not
                // known up front.
                ArrayList trimmed = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(tokens, 10));
                Iterator it = tokens.iterator();
                while (it.hasNext()) {
                    trimmed.add(StringsUtil.trim((String) it.next()).toString());
                }
                ArrayList nonBlank = new ArrayList<>();
                int size = trimmed.size();
                for (int index = 0; index < size; index++) {
                    Object token = trimmed.get(index);
                    if (!StringsUtil.isBlank((String) token)) {
                        nonBlank.add(token);
                    }
                }
                int nonBlankSize = nonBlank.size();
                for (int index = 0; index < nonBlankSize; index++) {
                    Object token = nonBlank.get(index);
                    String command = (String) token;
                    HashSet groups = stateGroups.groups;
                    // "&name" enables a group, "!name" disables it (the default group stays)
                    if (StringPrefix.startsWith(command, "&", false)) {
                        String group = command.substring(1);
                        if (!groups.contains(group))
                            groups.add(group);
                    } else if (StringPrefix.startsWith(command, "!", false)) {
                        String group = command.substring(1);
                        if (!group.equals("default")) {
                            groups.remove(group);
                        }
                    }
                }
            }
            // done is called only after the lock has been released.
            done.invoke();
            return;
        }
        logFailure(task, source, "state groups value");
        done.invoke();
    }

    /**
     * Launches a ScheduleTask with the parsed time in the form's background scope. A missing or
     * unparsable value becomes Long.MIN_VALUE, so it fails the same negative check as "-5"; zero
     * is accepted. Example: "1500" schedules with 1500.
     */
    public void scheduleTime(int task, EventSource source, String elementId, String value, Callback done) {
        Long parsed = value == null ? null : ValueParser.parseLong(value);
        long longValue = parsed != null ? parsed.longValue() : Long.MIN_VALUE;
        if (longValue < 0) {
            logFailure(task, source, "schedule time");
            done.invoke();
            return;
        }
        logEvent(task, source, new ScheduleMessage(elementId, longValue, 0));
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        FormController controller = adFormState.controller;
        CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new ScheduleTask(adFormState, elementId, null, longValue), 2);
        done.invoke();
    }

    /**
     * Same flow as notifyOpenUrl, but logged with message code 24 and with "open url" as the
     * failure text.
     */
    public void openUrl(int task, EventSource source, String value, List args, Callback done) {
        String url = firstNonBlankValue(value, args);
        if (url != null && !StringsUtil.isBlank(url)) {
            logEvent(task, source, new StringMessage(url, 24));
            MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
            String trackingKey = (String) this.secondary;
            OpenUrlExtras extras = firstOfType(args);
            multiRoleAdapter.getClass();
            trackingKey.getClass();
            AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
            AdEventListener listener = adFormState.listener;
            if (listener != null) {
                listener.onBeforeOpenUrl();
            }
            UrlOpener.open((Context) multiRoleAdapter.primary, url, new OpenUrlResultHandler(adFormState, trackingKey, extras));
            done.invoke();
            return;
        }
        logFailure(task, source, "open url");
        done.invoke();
    }

    /**
     * Needs at least two arguments, the maximum and the current progress, parsed as longs. The
     * maximum must be at least 1, which also keeps the percentage division from dividing by zero,
     * and the current value must not be negative; an unparsable value becomes Long.MIN_VALUE and
     * fails these checks.
     */
    public void handleProgress(int task, EventSource source, String elementId, List args, Callback done) {
        long maxProgress;
        long currentProgress;
        if (args != null && args.size() >= 2) {
            Long parsedMax = ValueParser.parseLong(args.get(0));
            if (parsedMax == null) {
                maxProgress = Long.MIN_VALUE;
            } else {
                maxProgress = parsedMax.longValue();
            }
            Long parsedCurrent = ValueParser.parseLong(args.get(1));
            if (parsedCurrent == null) {
                currentProgress = Long.MIN_VALUE;
            } else {
                currentProgress = parsedCurrent.longValue();
            }
            if (maxProgress >= 1 && currentProgress >= 0) {
                MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
                multiRoleAdapter.getClass();
                AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
                FormController controller = adFormState.controller;
                // The percentage is computed in float: current 250 with maximum 1000 gives 25.0.
                CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new ProgressTask(adFormState, elementId, null, maxProgress, currentProgress, (currentProgress * 100.0f) / ((float) maxProgress)), 2);
                done.invoke();
                return;
            }
            logFailure(task, source, "maxProgressMs, currentProgressMs");
            done.invoke();
            return;
        }
        logFailure(task, source, "progress parameters");
        done.invoke();
    }

    /**
     * Sends a tracking request to a non-blank URL through a RedirectingConnector on the
     * connector's shared executor, adding a User-Agent header only when the SDK environment exists
     * and yields a non-empty agent. done is called without waiting for the request to finish.
     */
    public void trackUrl(int task, EventSource source, String value, Callback done) {
        String url = (value == null ? null : value.toString());
        if (url != null && !StringsUtil.isBlank(url)) {
            logEvent(task, source, new ValueLogMessage(url, 3));
            ((MultiRoleAdapter) this.primary).getClass();
            HashMap headers = new HashMap<>();
            HashMap params = new HashMap<>();
            SdkEnvironment environment = SdkState.environment;
            String userAgent;
            if (environment != null) {
                userAgent = UserAgentManager.getUserAgent(environment.context);
            } else {
                userAgent = null;
            }
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put("User-Agent", userAgent);
            }
            // The connector is built fresh for each call with empty parameter maps and no
            // callbacks.
            RedirectingConnector redirectingConnector = new RedirectingConnector(url, headers, params, null, null);
            TaskExecutor sharedExecutor = RedirectingConnector.sharedExecutor;
            TaskExecutor previousExecutor = redirectingConnector.executor;
            ConnectionTask previousTask = redirectingConnector.task;
            // Any task already attached to the connector is handed back to its executor with
            // executeSafely before the connector is pointed at the shared executor.
            if (previousExecutor != null && previousTask != null) {
                ((SafeExecutor) previousExecutor).executeSafely(true, previousTask);
            }
            redirectingConnector.task = null;
            redirectingConnector.executor = sharedExecutor;
            // The new task is stored on the connector before it is submitted, so the connector can
            // find it while it runs.
            ConnectionTask connectionTask = redirectingConnector.task = new ConnectionTask(redirectingConnector);
            try {
                sharedExecutor.execute(connectionTask);
            } catch (Throwable th) {
                redirectingConnector.notifyResult(new ErrorResult(th));
            }
            done.invoke();
            return;
        }
        logFailure(task, source, "track url");
        done.invoke();
    }

    /**
     * Wraps the value, which may be null and is not checked, into a PlaybackRequest and launches a
     * StateUpdateTask of variant 1 for the element, then calls done at once.
     */
    public void handlePlayback(int task, EventSource source, String elementId, String value, Callback done) {
        logEvent(task, source, new ValueLogMessage(elementId, 1));
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        PlaybackRequest request = new PlaybackRequest(value == null ? null : value.toString(), null, null);
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        FormController controller = adFormState.controller;
        CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new StateUpdateTask(adFormState, elementId, null, request, 1), 2);
        done.invoke();
    }

    /**
     * Same flow as reportClick, but logged with message code 18 and launched as ClickReportTask
     * variant 1.
     */
    public void handleSetVolume(int task, EventSource source, String elementId, List args, Callback done) {
        logEvent(task, source, new StringMessage(elementId, 18));
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        Object first;
        Integer number;
        if (args != null && (first = CollectionsUtil.firstOrNull(args)) != null) {
            number = (Integer) ValueParser.integerConverter.convert(first, null);
        } else {
            number = null;
        }
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        FormController controller = adFormState.controller;
        CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new ClickReportTask(adFormState, elementId, null, number, 1), 2);
        done.invoke();
    }

    /**
     * Reads a 4-byte start code, a 4-byte identifier and a 1-byte type, which is why 9 bytes must
     * remain. These reads advance the buffer even when the header does not match, and nothing is
     * consumed when fewer than 9 bytes are left.
     */
    public void parseMetadata(long timeUs, ParsableByteArray data) {
        if (data.bytesLeft() >= 9) {
            int startCode = data.readInt();
            int userIdentifier = data.readInt();
            int userDataType = data.readUnsignedByte();
            // user data start code, "GA94" identifier and caption data type
            if (startCode == 434 && userIdentifier == 1195456820 && userDataType == 3)
                CommonUtils.consumeCea(timeUs, data, (TrackOutput[]) this.secondary);
        }
    }

    /**
     * Creates one caption track per stored format, in list order, and stores it in the matching
     * output slot. The output array was sized from the same list, so indices line up; a format
     * whose MIME type is neither CEA-608 nor CEA-708 is rejected by checkArgument after its track
     * has been created.
     */
    public void createCaptionTrackOutputs(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        TrackOutput[] outputs = (TrackOutput[]) this.secondary;
        for (int i = 0; i < outputs.length; i++) {
            // A new id must be generated before maybeThrowUninitializedError passes and before
            // trackId and formatId may be read.
            idGenerator.generateNewId();
            idGenerator.maybeThrowUninitializedError();
            // Every caption track is requested with track type 3 from the extractor output.
            TrackOutput track = extractorOutput.track(idGenerator.trackId, 3);
            io.bidmachine.media3.common.b format = (io.bidmachine.media3.common.b) ((List) this.primary).get(i);
            String mimeType = format.n;
            boolean isCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Checks.checkArgument("Invalid closed caption MIME type provided: " + mimeType, isCaption);
            FormatBuilder formatBuilder = new FormatBuilder();
            idGenerator.maybeThrowUninitializedError();
            formatBuilder.id = idGenerator.formatId;
            // The container MIME type is the same for every caption track, while the sample MIME
            // type comes from each format.
            formatBuilder.containerMimeType = MimeTypes.normalize("video/mp2t");
            formatBuilder.sampleMimeType = MimeTypes.normalize(mimeType);
            // The selection flags, language, accessibility channel and initialization data are
            // copied from the source format, so player track selection sees the same values the
            // caller supplied.
            formatBuilder.selectionFlags = format.e;
            formatBuilder.language = format.d;
            formatBuilder.accessibilityChannel = format.I;
            formatBuilder.initializationData = format.q;
            // The format is sent to the track before the track is stored, so it has a format
            // before any sample from parseMetadata reaches it.
            SharedHelpers.outputFormat(formatBuilder, track);
            outputs[i] = track;
        }
    }

    /**
     * Posts a show notification to the main thread for each element in both element lists, each
     * component and the root that implements ShowAware, using codes 12 to 15 to tell the groups
     * apart. With a listener, done is handed to listener.show; without one it is called here, so
     * it is not called twice.
     */
    public void handleShowAd(int task, EventSource source, AnimationSpec animation, Callback done) {
        UnitMarker result = null;
        logEvent(task, source, (MessageSupplier) null);
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        Iterator it = adFormState.primaryElements.iterator();
        while (it.hasNext()) {
            ShowAware element = null;
            try {
                // Class.cast throws ClassCastException for an object that does not implement
                // ShowAware; the catch leaves element null so that object is skipped.
                element = ShowAware.class.cast((AdElement) it.next());
            } catch (Throwable ignored) {
            }
            if (element != null) {
                MainThread.post(new ElementNotifier(element, 12));
            }
        }
        Iterator it2 = adFormState.secondaryElements.iterator();
        while (it2.hasNext()) {
            ShowAware element = null;
            try {
                element = ShowAware.class.cast((AdElement) it2.next());
            } catch (Throwable ignored) {
            }
            if (element != null) {
                MainThread.post(new ElementNotifier(element, 13));
            }
        }
        Iterator it3 = adFormState.components.iterator();
        while (it3.hasNext()) {
            ShowAware component = null;
            try {
                component = ShowAware.class.cast((AdWidget) it3.next());
            } catch (Throwable ignored) {
            }
            if (component != null) {
                MainThread.post(new ElementNotifier(component, 14));
            }
        }
        ShowAware root = null;
        try {
            // rootElement() runs inside the try, so an exception from it is treated like a root
            // that is not ShowAware.
            root = ShowAware.class.cast(adFormState.rootElement());
        } catch (Throwable ignored) {
        }
        if (root != null) {
            MainThread.post(new ElementNotifier(root, 15));
        }
        AdEventListener listener = adFormState.listener;
        if (listener != null) {
            listener.show(animation, done);
            result = UnitMarker.INSTANCE;
        }
        // result stays null only when there was no listener, which is the only case where this
        // method calls done itself.
        if (result == null) {
            done.invoke();
        }
    }

    /**
     * Sends a non-blank value to the element through a StateUpdateTask of variant 2 on the
     * background dispatcher; a null or blank value is logged as a failure and nothing is launched.
     * done is called on both paths.
     */
    public void handleValue(int task, EventSource source, String elementId, String value, Callback done) {
        String text = (value == null ? null : value.toString());
        if (text != null && !StringsUtil.isBlank(text)) {
            logEvent(task, source, new PairMessage(elementId, text, 1));
            MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
            multiRoleAdapter.getClass();
            AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
            FormController controller = adFormState.controller;
            CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new StateUpdateTask(adFormState, elementId, null, text, 2), 2);
            done.invoke();
            return;
        }
        logFailure(task, source, "value");
        done.invoke();
    }

    /**
     * Returns the distinct tags recorded for one work spec id, one string per row from the single
     * selected column. A null id is bound as SQL NULL; in SQL "work_spec_id = NULL" never holds,
     * so that returns an empty list.
     */
    public ArrayList getTagsByWorkSpecId(String workSpecId) {
        BaseDatabase database = (WorkDatabase_Impl) this.primary;
        QueryStatement statement = QueryStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        // Queries must not run inside a suspending transaction on this thread, so the database
        // asserts that before executing.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement, null);
        ArrayList tags;
        try {
            // The cursor's row count sizes the list before the rows are read.
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed and the statement released even when reading throws, so the
            // pooled statement can be acquired again.
            cursor.close();
            statement.release();
        }
        return tags;
    }

    /**
     * Sends the message with the log context currently held in primary; any failure is logged and
     * swallowed so billing work is never interrupted by logging.
     */
    public void logMessage(zzhx message) {
        try {
            logRecord(message, (zzis) this.primary);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Rebuilds the stored log context with the given count and keeps it in primary, so every later
     * log call on this wrapper carries that count too, then logs the message.
     */
    public void logWithCount(zzhx message, int count) {
        try {
            zziq builder = (zziq) ((zzis) this.primary).zzm();
            builder.zzm(count);
            this.primary = (zzis) builder.zze();
            logMessage(message);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The count is stored in primary and persists, but the timing is applied only to a local copy
     * for this one record. A timing of 0 leaves the context without it.
     */
    public void logWithTiming(zzhx message, int count, long timing) {
        try {
            zziq builder = (zziq) ((zzis) this.primary).zzm();
            builder.zzm(count);
            zzis logContext = (zzis) builder.zze();
            this.primary = logContext;
            if (timing != 0) {
                zziq timedBuilder = (zziq) logContext.zzm();
                timedBuilder.zzo(timing);
                logContext = (zzis) timedBuilder.zze();
            }
            logRecord(message, logContext);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sets the flag on the nested part of the message and logs it with the current context, adding
     * the timing to this record only. If the message cannot be rebuilt, the failure is logged and
     * nothing is sent.
     */
    public void logWithFlag(zzhx message, long timing, boolean flag) {
        try {
            zzhv messageBuilder = (zzhv) message.zzm();
            zzja flagBuilder = (zzja) message.zzB().zzm();
            flagBuilder.zza(flag);
            messageBuilder.zzn(flagBuilder);
            message = (zzhx) messageBuilder.zze();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        // primary is only read here, so the timing never becomes part of the stored context.
        zzis logContext = (zzis) this.primary;
        try {
            if (timing != 0) {
                zziq builder = (zziq) logContext.zzm();
                builder.zzo(timing);
                logContext = (zzis) builder.zze();
            }
            logRecord(message, logContext);
        } catch (Throwable th2) {
            zzc.zzo("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Combines logWithCount and logWithFlag. The count is written to primary before the message is
     * rebuilt, so it stays stored even when rebuilding the message fails and nothing is sent.
     */
    public void logWithIndex(zzhx message, int count, long timing, boolean flag) {
        try {
            zziq builder = (zziq) ((zzis) this.primary).zzm();
            builder.zzm(count);
            this.primary = (zzis) builder.zze();
            zzhv messageBuilder = (zzhv) message.zzm();
            zzja flagBuilder = (zzja) message.zzB().zzm();
            flagBuilder.zza(flag);
            messageBuilder.zzn(flagBuilder);
            message = (zzhx) messageBuilder.zze();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzis logContext = (zzis) this.primary;
        try {
            if (timing != 0) {
                zziq timedBuilder = (zziq) logContext.zzm();
                timedBuilder.zzo(timing);
                logContext = (zzis) timedBuilder.zze();
            }
            logRecord(message, logContext);
        } catch (Throwable th2) {
            zzc.zzo("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Same steps as logWithFlag for the other message type, which is sent through sendLogAlt
     * instead of logRecord.
     */
    public void logAlternate(zzib message, long timing, boolean flag) {
        try {
            zzhz messageBuilder = (zzhz) message.zzm();
            zzja flagBuilder = (zzja) message.zzA().zzm();
            flagBuilder.zza(flag);
            messageBuilder.zzm(flagBuilder);
            message = (zzib) messageBuilder.zze();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzis logContext = (zzis) this.primary;
        try {
            if (timing != 0) {
                zziq builder = (zziq) logContext.zzm();
                builder.zzo(timing);
                logContext = (zzis) builder.zze();
            }
            sendLogAlt(message, logContext);
        } catch (Throwable th2) {
            zzc.zzo("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Wraps the event with the current context into one record and hands it to the transport held
     * in secondary; the transport built by the billing constructor may be disabled, and any
     * failure is logged.
     */
    public void logProto(zzjo event) {
        try {
            BillingLogTransport transport = (BillingLogTransport) this.secondary;
            zzjg builder = zzji.zzc();
            builder.zzn((zzis) this.primary);
            builder.zzo(event);
            transport.log((zzji) builder.zze());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines the context and message into one record for the transport. A null message is
     * dropped silently, and any Throwable from building or sending is passed to zzc.zzo with the
     * BillingLogger tag rather than thrown.
     */
    public void logRecord(zzhx message, zzis logContext) {
        if (message == null) {
            return;
        }
        try {
            zzjg builder = zzji.zzc();
            builder.zzn(logContext);
            builder.zza(message);
            zzji record = (zzji) builder.zze();
            ((BillingLogTransport) this.secondary).log(record);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same as logRecord for the other message type: null is dropped and failures are logged, not
     * thrown.
     */
    public void sendLogAlt(zzib message, zzis logContext) {
        if (message == null) {
            return;
        }
        try {
            zzjg builder = zzji.zzc();
            builder.zzn(logContext);
            builder.zzl(message);
            ((BillingLogTransport) this.secondary).log((zzji) builder.zze());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Collects this scope's values first and then each parent's values through the chain held in
     * secondary, so nearer scopes come first and duplicates across scopes are kept. The parent
     * chain ends at a null secondary.
     */
    public ArrayList getAllValues() {
        ArrayList arrayList = new ArrayList<>(((RegistryScope) this.primary).values);
        MediaCodecWrapper parent = (MediaCodecWrapper) this.secondary;
        if (parent != null) {
            arrayList.addAll(parent.getAllValues());
        }
        return arrayList;
    }

    /**
     * Looks the key up in this scope and walks up through the parents only on a miss, so the
     * nearest scope that holds the key wins. A key mapped to null counts as a miss.
     */
    public RegistryEntry findEntry(String key) {
        RegistryEntry entry = (RegistryEntry) ((RegistryScope) this.primary).entries.get(key);
        if (entry == null) {
            MediaCodecWrapper parent = (MediaCodecWrapper) this.secondary;
            if (parent != null) {
                return parent.findEntry(key);
            }
        }
        return entry;
    }

    /**
     * Averages the color of the part of rect that lies inside the bitmap, returning the configured
     * fallback color when that part is empty. Pixels are sampled with a stride chosen from the
     * area so large regions cost about the same as small ones.
     */
    public int getAverageColor(Bitmap bitmap, Rect rect) {
        SamplingConfig config = (SamplingConfig) this.primary;
        bitmap.getClass();
        rect.getClass();
        // Clipping keeps the region inside the bitmap: a rect from (-10, -10) to (50, 50) on a 40
        // by 40 bitmap becomes (0, 0) to (40, 40).
        Rect clipped = new Rect(Math.max(0, rect.left), Math.max(0, rect.top), Math.min(bitmap.getWidth(), rect.right),
                Math.min(bitmap.getHeight(), rect.bottom));
        boolean empty = clipped.isEmpty();
        Float noAlpha = null;
        if (empty) {
            clipped = null;
        }
        if (clipped == null) {
            return config.fallbackColor;
        }
        ((PixelStrider) this.secondary).getClass();
        int[] pixels = PixelStrider.readPixels(bitmap, clipped);
        int width = clipped.width();
        int height = clipped.height();
        int sampleSide = config.sampleSide;
        // The stride is the area divided by the squared sample side, kept between lowerStep and
        // upperStep and rounded. Example: a 200 by 100 region with side 50 gives 20000 / 2500 = 8,
        // so every 8th pixel is read if 8 lies in the configured range.
        int step = MathUtil.roundToInt(Ranges.coerceIn(config.lowerStep, config.upperStep, (float) (width * height) / (sampleSide * sampleSide)));
        int channels;
        // An alpha sum is kept only for bitmaps with an alpha channel; otherwise null is passed as
        // the alpha and only three sums are tracked.
        if (bitmap.hasAlpha()) {
            channels = 4;
        } else {
            channels = 3;
        }
        float[] sums = new float[channels];
        int lastPixel = pixels.length - 1;
        // A configured lower step of zero or less can produce this; the check runs before any
        // pixel is read.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        // The last index the stride reaches from 0 within the pixel array: 10 pixels with step 4
        // visit 0, 4 and 8, so lastIndex is 8 and the loop below stops there.
        int lastIndex = ProgressionUtil.lastElement(0, lastPixel, step);
        long count = 0L;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                int pixel = pixels[index];
                float red = sums[0];
                sums[0] = ColorUtil.red(pixel) + red;
                float green = sums[1];
                sums[1] = ColorUtil.green(pixel) + green;
                float blue = sums[2];
                sums[2] = ColorUtil.blue(pixel) + blue;
                if (channels > 3) {
                    float alpha = sums[3];
                    sums[3] = AlphaUtil.alpha(pixel) + alpha;
                }
                // count is the number of pixels actually sampled and becomes the divisor for every
                // channel average.
                count += 1L;
                if (index == lastIndex) {
                    break;
                }
                index += step;
            }
        }
        float redSum = sums[0];
        float total = count;
        float red = redSum / total;
        float green = sums[1] / total;
        float blue = sums[2] / total;
        Float alphaSum;
        if (3 < channels) {
            alphaSum = sums[3];
        } else {
            alphaSum = null;
        }
        // Each channel is its sum divided by the sample count; with 3 pixels whose red values are
        // 10, 20 and 30, red is 20.
        return ColorUtil.argb(red, green, blue, alphaSum != null ? Float.valueOf(alphaSum.floatValue() / total) : noAlpha);
    }

    /**
     * Returns the codec's current output format.
     */
    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    public ArrayList getAllOthers() {
        ArrayList arrayList = new ArrayList<>(((RegistryScope) this.primary).others);
        MediaCodecWrapper parent = (MediaCodecWrapper) this.secondary;
        if (parent != null) {
            arrayList.addAll(parent.getAllOthers());
        }
        return arrayList;
    }

    @Override
    public void detachOutputSurface2() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    /**
     * When the companion is shown, r is called with the view; otherwise z is called while F is
     * false and A once it is true.
     */
    @Override
    public void clickHandled() {
        VastView vastView = (VastView) this.secondary;
        if (vastView.isCompanionShown()) {
            VastView.r(vastView);
        } else if(!vastView.F) {
            vastView.z();
        }else {
          vastView.A();
        }
    }

    /**
     * Hands the stored click URL list to the view's h method, then reports the click to the
     * listener when one is set.
     */
    @Override
    public void clickVerified() {
        VastView vastView = (VastView) this.secondary;
        List clickUrls = (List) this.primary;
        int viewState = VastView.j0;
        vastView.h(clickUrls);
        VastViewListener listener = vastView.y;
        if (listener != null) {
            ((VastListenerImpl) listener).onAdClicked();
        }
    }

    /**
     * The listener is wrapped in a FrameRenderedBridge that also holds this wrapper; callbacks
     * arrive on the given handler's thread.
     */
    @Override
    public void setOnFrameRenderedListener2(FrameRenderedListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedBridge(this, listener, 1), handler);
    }

    /**
     * Searches the fields of target for a matching node and returns the first match, or null. It
     * stops at maxDepth, a null or already visited target, or an Activity below the root. Each
     * field is added to the path segment at the current depth, followed through searchPath, and
     * removed again unless it led to the returned match, so the segments record the route to the
     * hit.
     */
    public PathNode searchFields(Object target, SearchContext context, int depth, PathNode parent) {
        AdViewController request = (AdViewController) context.request;
        HashSet visited = (HashSet) context.visited;
        // The depth check uses != so the search ends at exactly maxDepth; an Activity is searched
        // only as the root object at depth 0.
        if (depth != ((SearchConfig) request.first).maxDepth && target != null && !visited.contains(target) && (depth <= 0 || !(target instanceof Activity))) {
            // Marking the target before reading its fields stops cycles such as two objects that
            // refer to each other.
            visited.add(target);
            try {
                FieldFilter filter = (FieldFilter) request.third;
                int index = 0;
                Field[] fields;
                // With a filter, only the named fields are collected through ReflectionUtil, and
                // the superclass settings are not used.
                if (filter != null) {
                    LoudnessHelper.ensureInitialized();
                    List fieldNames = (List) filter.fieldNames;
                    fields = ReflectionUtil.getFields(target.getClass(), true, -1, fieldNames);
                } else {
                    Class type = target.getClass();
                    SearchConfig config = (SearchConfig) request.first;
                    // Superclass fields are included only from superclassDepthStart on. A count of
                    // 2 adds the parent's and grandparent's fields after the class's own; a
                    // negative count never equals the level, so the walk continues until
                    // getSuperclass returns null.
                    int superclassLevels = depth >= config.superclassDepthStart ? config.superclassDepth : 0;
                    fields = type.getDeclaredFields();
                    for (int level = 0; type != null && level != superclassLevels; level++) {
                        type = type.getSuperclass();
                        if (type != null) {
                            Field[] declaredFields = type.getDeclaredFields();
                            String tag = ReflectionHelpers.tag;
                            int length = fields.length;
                            int declaredLength = declaredFields.length;
                            Field[] combined = new Field[length + declaredLength];
                            System.arraycopy(fields, 0, combined, 0, length);
                            System.arraycopy(declaredFields, 0, combined, length, declaredLength);
                            fields = combined;
                        }
                    }
                }
                PathRecord path = (PathRecord) context.path;
                ArrayList segments = path.segments;
                int length = fields.length;
                for (; index < length; index++) {
                    Field field = fields[index];
                    field.setAccessible(true);
                    ((List) segments.get(path.depth)).add(field);
                    PathNode found = searchPath(new PathNode(field, target, parent), context, depth);
                    // In collect-all mode the loop keeps going after a hit so every match is
                    // recorded in the context.
                    if (found != null && !context.collectAll) {
                        return found;
                    }
                    ((List) segments.get(path.depth)).remove(field);
                }
            } catch (Throwable th) {
                String tag = (String) this.primary;
                DebugLog.error(tag, tag, StringFog.decrypt("", ""), th, null,
                        false);
            }
        }
        return null;
    }

    /**
     * Queues an encrypted buffer starting at offset 0 with the crypto info held in the holder.
     */
    @Override
    public void queueSecureInputBuffer2(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, cryptoInfo.cryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Finds a node matching the request inside target, first by replaying a cached path for the
     * same config and then by a full search. A cached path that no longer resolves or no longer
     * matches is logged and evicted before the full search runs; a successful full search stores
     * its path under the config for the next call.
     */
    public PathNode findPath(Object target, AdViewController request) {
        long currentTimeMillis = System.currentTimeMillis();
        Class type = target.getClass();
        SearchConfig config = (SearchConfig) request.first;
        // The target's class is written into the config before it is used as the cache key, so
        // cached paths are looked up per config as it stands for this target.
        config.targetClass = type;
        HashMap cache = (HashMap) this.secondary;
        PathRecord cachedPath = (PathRecord) cache.get(config);
        if (cachedPath != null) {
            PathNode node;
            try {
                // Segment 0 holds the chain of fields from the root object; each is read in turn,
                // with WeakReference fields unwrapped to their referent, building a node chain
                // that followPath continues from index 1.
                Iterator iterator = ((List) cachedPath.segments.get(0)).iterator();
                Object current = target;
                PathNode previous = null;
                while (iterator.hasNext()) {
                    Field field = (Field) iterator.next();
                    Object next = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(current)).get()
                            : field.get(current);
                    previous = new PathNode(field, current, previous);
                    current = next;
                }
                // A replay error, including an empty first segment, is caught below and treated as
                // a cache miss.
                node = followPath(previous, cachedPath, 1);
            } catch (Exception e) {
                String tag = (String) this.primary;
                DebugLog.error(tag, tag, StringFog.decrypt("", ""),
                        e, null, false);
                node = null;
            }
            if (node != null) {
                PathMatcher matcher = (PathMatcher) request.second;
                boolean matches = false;
                try {
                    // A matcher that throws counts as no match, which also evicts the cached path.
                    matches = matcher.matches(node);
                } catch (Exception ignored) {
                }
                if (matches) {
                    logPath(node, target,
                            TextUtil.build(new StringBuilder()
                            .append(StringFog.decrypt("", ""))
                            .append(System.currentTimeMillis() - currentTimeMillis), "", ""));
                    return node;
                }
            }
            DebugLog.warn((String) this.primary, target + StringFog.decrypt("", ""));
            cache.remove(config);
        }
        // The full search starts from depth 0 with a fresh context, so visited objects and path
        // segments from earlier calls are not reused.
        SearchContext context = new SearchContext(request);
        HashSet visited = (HashSet) context.visited;
        PathNode found = searchFields(target, context, 0, null);
        if (found != null) {
            logPath(found, target,
                    TextUtil.build(new StringBuilder().append(StringFog.decrypt("", ""))
                    .append(System.currentTimeMillis() - currentTimeMillis)
                    .append(StringFog.decrypt("", "")).append(visited.size()),
                    "", ""));
            // The context path stored here holds the fields left in each segment when the search
            // returned, which is the route to the hit.
            cache.put(config, (PathRecord) context.path);
            return found;
        }
        logPath(null, target,
                TextUtil.build(new StringBuilder().append(StringFog.decrypt("", ""))
                .append(System.currentTimeMillis() - currentTimeMillis)
                .append(StringFog.decrypt("", "")).append(visited.size()), "",
                ""));
        return null;
    }

    @Override
    public ByteBuffer getInputBuffer2(int index) {
        return ((MediaCodec) this.primary).getInputBuffer(index);
    }

    /**
     * Tests one node and, if it is not a match, searches into its value. Values already visited or
     * already found are skipped; a match is tested only at or below minMatchDepth. Objects of
     * expandable types go through searchFields one level deeper, and containers are expanded into
     * children searched at the same depth, each with its own path segment.
     */
    public PathNode searchPath(PathNode node, SearchContext context, int depth) {
        Object value = node.value();
        HashSet visited = (HashSet) context.visited;
        HashSet found = (HashSet) context.found;
        AdViewController request = (AdViewController) context.request;
        SearchConfig config = (SearchConfig) request.first;
        boolean contains = visited.contains(value);
        PathNode result = null;
        if (!contains && !found.contains(value)) {
            int minMatchDepth = config.minMatchDepth;
            int index = 0;
            if (depth >= minMatchDepth) {
                PathMatcher matcher = (PathMatcher) request.second;
                boolean matches = false;
                try {
                    matches = matcher.matches(node);
                } catch (Exception ignored) {
                }
                if (matches) {
                    // In collect-all mode the node goes into the result set and its value into
                    // found, so the same object is not reported twice through another route.
                    if (context.collectAll) {
                        ((HashSet) context.results).add(node);
                        found.add(value);
                    }
                    return node;
                }
            }
            // A live WeakReference reached at or past weakReferenceDepth is searched through its
            // referent when the referent's class is expandable, one level deeper.
            if (value instanceof WeakReference) {
                Reference reference = (WeakReference) value;
                if (reference.get() != null && depth >= config.weakReferenceDepth) {
                    Object referent = reference.get();
                    List expandableTypes = config.expandableTypes;
                    if (referent != null ? ReflectionHelpers.isExpandable(referent.getClass(), expandableTypes) : false) {
                        return searchFields(reference.get(), context, depth + 1, node);
                    }
                }
            }
            List expandableTypes = config.expandableTypes;
            if (value != null ? ReflectionHelpers.isExpandable(value.getClass(), expandableTypes) : false) {
                result = searchFields(value, context, depth + 1, node);
            } else {
                // Containers are marked as visited only when skipVisited is set, so without it the
                // same list may be expanded again through another route.
                if (config.skipVisited && value != null) {
                    visited.add(value);
                }
                // Each container kind opens only from its own threshold depth on, so a map below
                // mapDepth yields null and the node ends the search here.
                ArrayList children = expandToList(value, depth >= config.collectionDepth, depth >= config.mapDepth, depth >= config.arrayDepth);
                PathRecord path = (PathRecord) context.path;
                if (children != null) {
                    int size = children.size();
                    result = null;
                    while (index < size) {
                        Object child = children.get(index);
                        index++;
                        PathNode childNode;
                        if (value != null) {
                            if (value instanceof Collection) {
                                childNode = new PathNode((Collection) value, child, node);
                            } else if (value instanceof Map) {
                                childNode = new PathNode((Map) value, child, node);
                            } else if (value.getClass().isArray()) {
                                childNode = new PathNode(new ArrayList(children), child, node);
                            } else {
                                childNode = null;
                            }
                        } else {
                            childNode = null;
                        }
                        int currentDepth = path.depth;
                        ArrayList segments = path.segments;
                        // A new empty segment is inserted at the next position and path.depth
                        // advances in the same step, so fields found under this child are recorded
                        // one segment deeper.
                        segments.add(path.depth = currentDepth + 1, new ArrayList());
                        result = searchPath(childNode, context, depth);
                        if (result != null && !context.collectAll) {
                            return result;
                        }
                        // On a miss the child's segment is removed and the depth restored, keeping
                        // the segments equal to the route currently being searched.
                        segments.remove(path.depth);
                        path.depth--;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Flushes the codec's input and output ports.
     */
    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    /**
     * The error object is cast but not otherwise read; the tracker's bridge must be present or
     * requireNonNull throws NullPointerException before an InitFailureTask for it is passed to the
     * tracker's a method.
     */
    @Override
    public void reportTrackingError(Object obj) {
        AdError2 error = (AdError2) obj;
        io.bidmachine.t tracker = (io.bidmachine.t) this.secondary;
        InitBridge bridge = tracker.c;
        Objects.requireNonNull(bridge);
        tracker.a(new InitFailureTask(bridge, 1));
    }

    /**
     * Replays cached path segments from index onward. Each step expands the current value as a
     * container, reads the recorded fields from a child and recurses with the next index; once
     * index passes the last segment the node reached is returned. A value that is not a container
     * stops the replay with a warning and null.
     */
    public PathNode followPath(PathNode node, PathRecord path, int index) {
        ArrayList segments = path.segments;
        if (index < segments.size()) {
            List fields = (List) segments.get(index);
            Object value = node.value();
            // All three container kinds are allowed during replay, unlike the depth-gated
            // expansion in searchPath.
            ArrayList children = expandToList(value, true, true, true);
            if (children == null) {
                DebugLog.warn((String) this.primary,
                        StringFog.decrypt("", "")
                        + String.valueOf(value.getClass()));
                return null;
            }
            int size = children.size();
            int childIndex = 0;
            while (childIndex < size) {
                Object child = children.get(childIndex);
                childIndex++;
                try {
                    PathNode childNode;
                    if (value != null) {
                        if (value instanceof Collection) {
                            childNode = new PathNode((Collection) value, child, node);
                        } else if (value instanceof Map) {
                            childNode = new PathNode((Map) value, child, node);
                        } else if (value.getClass().isArray()) {
                            childNode = new PathNode(new ArrayList(children), child, node);
                        } else {
                            childNode = null;
                        }
                    } else {
                        childNode = null;
                    }
                    // Each recorded field is read from the object reached so far, with
                    // WeakReference fields unwrapped; the chain of nodes grows one field at a
                    // time.
                    for (Field field : (List<Field>) fields) {
                        Object next = WeakReference.class.isAssignableFrom(field.getType())
                                ? ((WeakReference) field.get(child)).get() : field.get(child);
                        childNode = new PathNode(field, child, childNode);
                        child = next;
                    }
                    if (childNode != null) {
                        // The first child whose field reads succeed decides the result, since the
                        // recursion's value is returned directly; a child whose reads throw is
                        // skipped and the next one is tried.
                        return followPath(childNode, path, index + 1);
                    }
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        return node;
    }

    /**
     * Sets a new output surface on the codec.
     */
    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    /**
     * Like findEntry, but for key entries: the nearest scope holding the key wins, and a key
     * mapped to null counts as a miss.
     */
    public KeyEntry findKeyEntry(String key) {
        KeyEntry entry = (KeyEntry) ((RegistryScope) this.primary).keyEntries.get(key);
        if (entry == null) {
            MediaCodecWrapper parent = (MediaCodecWrapper) this.secondary;
            if (parent != null) {
                return parent.findKeyEntry(key);
            }
        }
        return entry;
    }

    /**
     * Releases the output buffer without rendering it.
     */
    @Override
    public void releaseOutputBuffer2(int index) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, false);
    }

    /**
     * Writes a debug entry under the tag in primary for a found or missed path.
     */
    public void logPath(PathNode node, Object target, String timing) {
        String tag = (String) this.primary;
        if (node != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(target);
            Logger.appendFormatted("", "", timing, sb);
            sb.append(StringFog.decrypt("", "")).append(node.value());
            DebugLog.debug(tag);
            return;
        }
        Objects.toString(target);
        StringFog.decrypt("", "");
        DebugLog.debug(tag);
    }

    /**
     * Loads the image at the URL in secondary with Picasso's synchronous get, fitting it inside
     * 256 by 256 without enlarging: 1024 by 512 becomes 256 by 128, while 100 by 50 stays as is.
     * Picasso's get must run off the main thread; any Throwable, that check included, gives null.
     */
    @Override
    public Drawable loadDrawable() {
        try {
            Bitmap bitmap = Picasso.get().load((String) this.secondary).resize(256, 256).centerInside().onlyScaleDown().get();
            if (bitmap != null)
            {
                return new BitmapDrawable(((Context) this.primary).getResources(), bitmap);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Passes the bundle straight to the codec's setParameters.
     */
    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    /**
     * Releases the output buffer so it is rendered at the given system time in nanoseconds.
     */
    @Override
    public void releaseOutputBufferAtTime(int index, long renderTimeNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * A timeout of 0 returns at once; MediaCodec gives INFO_TRY_AGAIN_LATER when no input buffer
     * is free.
     */
    @Override
    public int dequeueInputBuffer2() {
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    /**
     * Repeats while the codec reports INFO_OUTPUT_BUFFERS_CHANGED (-3), so callers see only buffer
     * indices or other info codes; the 0 timeout means each attempt returns at once.
     */
    @Override
    public int dequeueOutputBuffer2(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            dequeueOutputBuffer = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    /**
     * Handles a successful init response: b is called on the tracker first, then a non-null
     * response is cached in preferences with its session id and passed to the init controller.
     * When the controller's context field r is set, the response's extras are applied and each ad
     * network in the response is registered with that context.
     */
    @Override
    public void onSuccess(Object obj) {
        InitResponse initResponse = (InitResponse) obj;
        String sessionId = (String) this.primary;
        io.bidmachine.t tracker = (io.bidmachine.t) this.secondary;
        tracker.b();
        if (initResponse != null) {
            Context context = tracker.a;
            try {
                // Base64 flag 0 is Base64.DEFAULT; a failure while encoding or storing is ignored,
                // so the in-memory handling below still runs.
                String encodeToString = Base64.encodeToString(initResponse.toByteArray(), 0);
                PrefsUtil.putString(PrefsProvider.get(context), "initData", encodeToString);
                PrefsUtil.putString(PrefsProvider.get(context), "init_data_session_id", sessionId);
            } catch (Exception ignored) {
            }
            InitBridge bridge = tracker.c;
            bridge.getClass();
            io.bidmachine.o initController = (io.bidmachine.o) bridge.target;
            // The controller receives the current session id, the response and the session id
            // stored with this callback.
            initController.b(SessionManager.get().getSessionId(), initResponse, sessionId);
            if (initController.r != null) {
                ExtraParamsManager.get().setExtras(initController.r, initResponse.getExtras());
                Context networkContext = initController.r;
                List<AdNetwork> adNetworksList = initResponse.getAdNetworksList();
                // A null network list ends the call after the extras have been applied.
                if (adNetworksList == null)
                    return;
                for (AdNetwork network : adNetworksList) {
                    NetworkRegistry.registerInitNetwork(networkContext, network);
                }
            }
        }
    }

    /**
     * Applies insets to the pager and then dispatches the same insets to each child, returning the
     * pager's insets reduced to the smallest value any child left on each side. Example: top inset
     * 50, one child returns 0 and another 50, so the result's top is 0. Insets the pager itself
     * consumes are returned without reaching the children.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        ViewGroup pager = (ViewPager) this.secondary;
        InsetsCompat applied = ViewInsets.onApplyWindowInsets(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect bounds = (Rect) this.primary;
        bounds.left = applied.getLeft();
        bounds.top = applied.getTop();
        bounds.right = applied.getRight();
        bounds.bottom = applied.getBottom();
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets the pager's full insets rather than what an earlier child left, so
            // children do not affect each other.
            InsetsCompat childInsets = ViewInsets.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            bounds.left = Math.min(childInsets.getLeft(), bounds.left);
            bounds.top = Math.min(childInsets.getTop(), bounds.top);
            bounds.right = Math.min(childInsets.getRight(), bounds.right);
            bounds.bottom = Math.min(childInsets.getBottom(), bounds.bottom);
        }
        // The Rect starts from the pager's own values, so with no children the insets come back
        // unchanged.
        return applied.replaceInsets(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public ByteBuffer getOutputBuffer2(int index) {
        return ((MediaCodec) this.primary).getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Stops the codec before releasing it on API 30 to 32, then removes it from the loudness
     * helper on API 35 and later and releases it. If stop throws, the catch still removes and
     * releases the codec before rethrowing, so the codec is released on both paths.
     */
    @Override
    public void release() {
        LoudnessHelper loudnessHelper = (LoudnessHelper) this.secondary;
        MediaCodec codec = (MediaCodec) this.primary;
        int sdkInt;
        try {
            sdkInt = Platform.sdkInt;
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop();
            }
        } catch (Throwable th) {
            if (Platform.sdkInt >= 35 && loudnessHelper != null) {
                loudnessHelper.removeCodec(codec);
            }
            codec.release();
            throw th;
        }
        if (sdkInt >= 35 && loudnessHelper != null) {
            loudnessHelper.removeCodec(codec);
        }
        codec.release();
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    /**
     * Only kind 5 formats its two values, as in "Bounds{lower=A upper=B}" using each value's own
     * toString; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "Bounds{lower=" + ((Bound) this.primary) + " upper=" + ((Bound) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Mirror of handleShowAd for HideAware objects, with codes 5 to 8 and listener.hide. As there,
     * done goes to the listener when one exists and is called here otherwise.
     */
    public void handleHide(int task, EventSource source, AnimationSpec animation, Callback done) {
        UnitMarker result = null;
        logEvent(task, source, (MessageSupplier) null);
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        Iterator it = adFormState.primaryElements.iterator();
        while (it.hasNext()) {
            HideAware element = null;
            try {
                element = HideAware.class.cast((AdElement) it.next());
            } catch (Throwable ignored) {
            }
            if (element != null) {
                MainThread.post(new ElementNotifier(element, 5));
            }
        }
        Iterator it2 = adFormState.secondaryElements.iterator();
        while (it2.hasNext()) {
            HideAware element = null;
            try {
                element = HideAware.class.cast((AdElement) it2.next());
            } catch (Throwable ignored) {
            }
            if (element != null) {
                MainThread.post(new ElementNotifier(element, 6));
            }
        }
        Iterator it3 = adFormState.components.iterator();
        while (it3.hasNext()) {
            HideAware component = null;
            try {
                component = HideAware.class.cast((AdWidget) it3.next());
            } catch (Throwable ignored) {
            }
            if (component != null) {
                MainThread.post(new ElementNotifier(component, 7));
            }
        }
        HideAware root = null;
        try {
            root = HideAware.class.cast(adFormState.rootElement());
        } catch (Throwable ignored) {
        }
        if (root != null) {
            MainThread.post(new ElementNotifier(root, 8));
        }
        AdEventListener listener = adFormState.listener;
        if (listener != null) {
            listener.hide(animation, done);
            result = UnitMarker.INSTANCE;
        }
        if (result == null) {
            done.invoke();
        }
    }

    /**
     * Builds and logs one event line only while Logger.enabled is set, e.g. task 2 from a source
     * named "button" with key "k1" gives "Event - button (source - k1), Task - open", plus "
     * (details)" when a supplier is given. secondary must hold the String key stored by the
     * MultiRoleAdapter constructor.
     */
    public void logEvent(int task, EventSource source, MessageSupplier details) {
        if (Logger.enabled) {
            ObjectRef message = new ObjectRef();
            StringBuilder builder = new StringBuilder("Event - ").append(source.name).append(" (source - ")
                    .append((String) this.secondary).append("), Task - ");
            String taskName;
            switch (task) {
                case 1:
                    taskName = "track";
                    break;
                case 2:
                    taskName = "open";
                    break;
                case 3:
                    taskName = "notify_open";
                    break;
                case 4:
                    taskName = "skip";
                    break;
                case 5:
                    taskName = "close";
                    break;
                case 6:
                    taskName = "mute";
                    break;
                case 7:
                    taskName = "unmute";
                    break;
                case 8:
                    taskName = "repeat";
                    break;
                case 9:
                    taskName = "show";
                    break;
                case 10:
                    taskName = "hide";
                    break;
                case 11:
                    taskName = "progress";
                    break;
                case 12:
                    taskName = "schedule";
                    break;
                case 13:
                    taskName = "start";
                    break;
                case 14:
                    taskName = "lock_visibility";
                    break;
                case 15:
                    taskName = "unlock_visibility";
                    break;
                case 16:
                    taskName = "simulate_click";
                    break;
                case 17:
                    taskName = "open_privacy_sheet";
                    break;
                case 18:
                    taskName = "toggle_state_groups";
                    break;
                case 19:
                    taskName = "expand";
                    break;
                case 20:
                    taskName = "collapse";
                    break;
                case 21:
                    taskName = "request_permission";
                    break;
                case 22:
                    taskName = "report_click";
                    break;
                case 23:
                    taskName = "play";
                    break;
                case 24:
                    taskName = "pause";
                    break;
                case 25:
                    taskName = "change_layout";
                    break;
                case 26:
                    taskName = "change_activity";
                    break;
                default:
                    // A task code outside 1 to 26 throws NullPointerException here, but only while
                    // logging is enabled, since the switch is skipped otherwise.
                    throw null;
            }
            message.element = builder.append(taskName).toString();
            if (details != null) {
                // The details are produced only here, after the enabled check, so callers can pass
                // suppliers whose text costs something to build.
                message.element = SharedHelpers.appendAndFinish(new StringBuilder().append((String) message.element).append(" ("), (String) details.invoke(), ')');
            }
            RefMessage supplier = new RefMessage(message, 1);
            if (Logger.enabled) {
                Logger.log("Event", false, (String) supplier.invoke());
            }
        }
    }

    /**
     * Parses a non-blank value into a layout mode and passes it to the listener if one is set; a
     * blank value or one that does not parse is logged as a failure with text "value". done is
     * called on every path.
     */
    public void handleChangeLayout(int task, EventSource source, String value, Callback done) {
        String layoutValue;
        if (value != null) {
            layoutValue = value.toString();
        } else {
            layoutValue = null;
        }
        if (layoutValue != null && !StringsUtil.isBlank(layoutValue)) {
            LayoutMode mode = CommonUtils.parseLayoutMode(layoutValue);
            if (mode == null) {
                logFailure(task, source, "value");
                done.invoke();
                return;
            }
            logEvent(task, source, new StringMessage(layoutValue, 25));
            MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
            multiRoleAdapter.getClass();
            AdEventListener listener = ((AdFormState) multiRoleAdapter.secondary).listener;
            if (listener != null) {
                listener.changeLayout(mode);
            }
            done.invoke();
            return;
        }
        logFailure(task, source, "value");
        done.invoke();
    }

    /**
     * Parses a constraint string and applies the layout to the element found in the primary, then
     * the secondary, element list, animating when the animation has a LayoutAnimation effect. A
     * blank value clears the constraints so the element's configured layout is restored. A missing
     * element, an element without a view, or an unchanged layout calls done and returns.
     */
    public void handleLayout(int task, EventSource source, String elementId, String value, AnimationSpec animation, Callback done) {
        String layoutValue;
        if (value == null || (layoutValue = value.toString()) == null) {
            layoutValue = null;
        }
        LayoutParamsSpec layoutSpec;
        if (layoutValue != null && !StringsUtil.isBlank(layoutValue)) {
            if (StringsUtil.isBlank(layoutValue)) {
                layoutSpec = null;
            } else {
                // Tokens are separated by spaces; each is expected to be "name=expression".
                Iterator iterator = StringsUtil.splitByChars(layoutValue, new char[]{' '}, 6).iterator();
                float width = 0.0F;
                float height = 0.0F;
                float widthMultiplier = 0.0F;
                float heightMultiplier = 0.0F;
                Anchor leftAnchor = null;
                Anchor topAnchor = null;
                Anchor rightAnchor = null;
                Anchor bottomAnchor = null;
                Anchor centerXAnchor = null;
                Anchor centerYAnchor = null;
                float left = 0.0F;
                float top = 0.0F;
                float right = 0.0F;
                float bottom = 0.0F;
                float centerX = 0.0F;
                float centerY = 0.0F;
                while (iterator.hasNext()) {
                    String constraint = (String) iterator.next();
                    KeyValue pair = ValueParser.splitPair(constraint, '=');
                    if (pair == null) {
                        Logger.log("ElementLayoutParamsParser", true, "Invalid constraint - %s", constraint);
                    } else {
                        // Names are lowercased with the root locale and trimmed, so "CenterX"
                        // matches "centerx"; expressions are not trimmed.
                        String lowerCase = ((String) pair.key).toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        String anchorName = StringsUtil.trim(lowerCase).toString();
                        String expression = (String) pair.value;
                        if (!StringsUtil.isBlank(anchorName) && !StringsUtil.isBlank(expression)) {
                            // A plain number is taken as the offset with no reference and a
                            // multiplier of 0.
                            Float offset = ValueParser.parseFloat(expression);
                            float multiplier;
                            Object referenceId;
                            Object referenceAnchor;
                            if (offset == null) {
                                Character[] operators = {'+', '-', '*'};
                                ArrayList parts = new ArrayList<>();
                                int position = 0;
                                int partStart = 0;
                                int current = 0;
                                // split the expression before every operator
                                while (position < expression.length()) {
                                    char charAt = expression.charAt(position);
                                    int next = current + 1;
                                    if (ArrayUtil.contains(operators, charAt)) {
                                        parts.add(expression.substring(partStart, current));
                                        if (current > partStart) {
                                            partStart = current;
                                        }
                                    }
                                    position++;
                                    current = next;
                                }
                                parts.add(expression.substring(partStart, expression.length()));
                                int size = parts.size();
                                multiplier = 0.0F;
                                int partIndex = 0;
                                referenceId = null;
                                referenceAnchor = null;
                                while (partIndex < size) {
                                    Object item = parts.get(partIndex);
                                    partIndex++;
                                    String part = (String) item;
                                    // "*f" sets the multiplier; an unparsable factor resets it to
                                    // 0, and a later factor replaces an earlier one.
                                    if (StringsUtil.startsWithChar(part, '*')) {
                                        Float factor = ValueParser.parseFloat(part.substring(1, part.length()));
                                        if (factor != null) {
                                            multiplier = factor;
                                        } else {
                                            multiplier = 0.0F;
                                        }
                                        continue;
                                    }
                                    // A part without a sign is read as "id.anchor"; one without a
                                    // dot is ignored.
                                    if (!StringsUtil.startsWithChar(part, '+') && !StringsUtil.startsWithChar(part, '-')) {
                                        if (StringsUtil.containsChar(part, '.')) {
                                            KeyValue reference = ValueParser.splitPair(part, '.');
                                            if (reference != null) {
                                                referenceId = reference.key;
                                                referenceAnchor = reference.value;
                                            }
                                        }
                                        continue;
                                    }
                                    // The sign stays in the parsed text, so "-4" gives an offset
                                    // of -4; a later signed part replaces an earlier one.
                                    offset = ValueParser.parseFloat(part.substring(0, part.length()));
                                }
                            } else {
                                multiplier = 0.0F;
                                referenceId = null;
                                referenceAnchor = null;
                            }
                            // An expression with no usable number gets offset 0, so
                            // "left=header.bottom" anchors with no gap.
                            if (offset == null) {
                                offset = 0.0F;
                            }
                            // Edge and center names store an anchor built from the reference and
                            // the offset; width and height store the offset and multiplier
                            // instead. Example: "left=header.bottom+8" sets leftAnchor from
                            // "bottom" and "header" and left to 8.
                            switch (anchorName) {
                                case "bottom":
                                    bottomAnchor = Anchors.of((String) referenceAnchor, (String) referenceId);
                                    bottom = offset;
                                    continue;
                                case "height":
                                    height = offset;
                                    heightMultiplier = multiplier;
                                    continue;
                                case "top":
                                    topAnchor = Anchors.of((String) referenceAnchor, (String) referenceId);
                                    top = offset;
                                    continue;
                                case "left":
                                    leftAnchor = Anchors.of((String) referenceAnchor, (String) referenceId);
                                    left = offset;
                                    continue;
                                case "right":
                                    rightAnchor = Anchors.of((String) referenceAnchor, (String) referenceId);
                                    right = offset;
                                    continue;
                                case "width":
                                    width = offset;
                                    widthMultiplier = multiplier;
                                    continue;
                                case "centerx":
                                    centerXAnchor = Anchors.of((String) referenceAnchor, (String) referenceId);
                                    centerX = offset;
                                    continue;
                                case "centery":
                                    centerYAnchor = Anchors.of((String) referenceAnchor, (String) referenceId);
                                    centerY = offset;
                                    continue;
                                default:
                                    break;
                            }
                            // Reached only when the name matches no case; such a constraint is
                            // logged and skipped without failing the others.
                            Logger.log("ElementLayoutParamsParser", true, "Unsupported SourceAnchor - %s", anchorName);
                        } else {
                            Logger.log("ElementLayoutParamsParser", true, "Invalid constraint params - %s", constraint);
                        }
                    }
                }
                // Every setting that is not given stays 0 or null.
                layoutSpec = new LayoutParamsSpec(width, height, widthMultiplier, heightMultiplier, leftAnchor, topAnchor, rightAnchor, bottomAnchor, centerXAnchor, centerYAnchor, left, top, right, bottom, centerX, centerY, 0);
            }
            if (layoutSpec == null) {
                StringMessage message = new StringMessage(layoutValue, 20);
                if (Logger.enabled) {
                    Logger.log("Event", true, (String) message.invoke());
                }
                done.invoke();
                return;
            }
        } else {
            layoutSpec = null;
        }
        // The raw value string is logged, not the parsed spec.
        logEvent(task, source, new PairMessage(elementId, layoutValue, 0));
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        CopyOnWriteArrayList elements = adFormState.primaryElements;
        // The primary list is searched first; the list where the element is found is the one
        // passed along with the layout change.
        AdElement element = AdFormState.findElement(elementId, elements);
        if (element == null) {
            elements = adFormState.secondaryElements;
            element = AdFormState.findElement(elementId, elements);
        }
        if (element == null) {
            done.invoke();
            return;
        }
        LayoutAnimator layoutAnimator = adFormState.layoutAnimator();
        // A reference to the root layout listener's onLayoutChanged, passed to the applier.
        MethodReference onLayoutChanged = new MethodReference(0, adFormState.rootElement().layoutListener, LayoutListener.class, "onLayoutChanged", "onLayoutChanged()V", 0, 2);
        layoutAnimator.getClass();
        ElementView elementView = (ElementView) element;
        View view = elementView.view();
        if (view == null) {
            done.invoke();
            return;
        }
        // A null spec restores the layout the element was configured with.
        if (layoutSpec == null) {
            layoutSpec = elementView.config.layout;
        }
        // An unchanged layout finishes right away without attaching the view or animating.
        if (ColorUtil.areEqual(layoutSpec, elementView.currentLayout)) {
            done.invoke();
            return;
        }
        LayoutChange layoutChange = new LayoutChange(layoutSpec, element, elements);
        AdViewController controller = layoutAnimator.controller;
        LayoutApplier applier = new LayoutApplier(layoutChange, view, done, onLayoutChanged, 3);
        // The view is attached to the animator's controller before the layout is applied, on both
        // the immediate and the animated path.
        controller.attach(view);
        if (animation == null) {
            applier.invoke();
            return;
        }
        AnimationTiming timing = animation.timing;
        ArrayList effects = animation.effects;
        int size = effects.size();
        int index = 0;
        Object layoutEffect;
        // Looks for the first LayoutAnimation among the effects; other effects alone do not
        // animate the layout.
        do {
            if (index >= size) {
                layoutEffect = null;
                break;
            }
            layoutEffect = effects.get(index);
            index++;
        } while (!((LayoutEffect) layoutEffect instanceof LayoutAnimation));
        if ((LayoutEffect) layoutEffect == null) {
            applier.invoke();
            return;
        }
        // On this path done travels inside the applier into the animated task, so it is not called
        // here.
        CommonUtils.launch((TaskScope) controller.second, (TaskContext) controller.first, null, new AnimatedLayoutTask(view, controller, timing, effects, applier, layoutChange, null), 2);
    }

    /**
     * Unlike handleVisibility, only value is parsed, with no fallback to arguments; a value that
     * is not a boolean is logged as a failure, otherwise a SetFlagTask of variant 0 is launched
     * and done is called at once.
     */
    public void handleActivity(int task, EventSource source, String elementId, String value, Callback done) {
        Boolean active = ValueParser.parseBoolean(value);
        if (active == null) {
            logFailure(task, source, "activity value");
            done.invoke();
            return;
        }
        logEvent(task, source, new StringMessage(elementId, 19));
        MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.primary;
        boolean booleanValue = active.booleanValue();
        multiRoleAdapter.getClass();
        AdFormState adFormState = (AdFormState) multiRoleAdapter.secondary;
        FormController controller = adFormState.controller;
        CommonUtils.launch(controller.scope(), controller.dispatchers.background(), null, new SetFlagTask(adFormState, elementId, null, booleanValue, 0), 2);
        done.invoke();
    }
}
