/*
 * Supplies a value chosen by index each time invoke runs: fixed message strings, native asset
 * format builders, a parsed version, new holder and state objects, a handler-backed executor, the
 * current session id and shared singletons. Each public constant pairs arity 0 with one index.
 * Because invoke re-runs per call, cases that construct objects return a new instance every time,
 * while string and singleton cases return the same value.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.explorestack.protobuf.adcom.NativeDataAssetType;
import com.explorestack.protobuf.adcom.Placement;

public final class ValueSupplier2 extends LambdaBase implements Function0 {

    /**
     * Selects the branch in invoke; 27 and 28 have cases but no constant in this class.
     */
    public final int index;

    /**
     * Indices 0 to 3 return fixed error message strings.
     */
    public static final ValueSupplier2 PLACEHOLDER_ERROR_MESSAGE = new ValueSupplier2(0, 0);
    public static final ValueSupplier2 RESIZE_NOT_SUPPORTED_MESSAGE = new ValueSupplier2(0, 1);
    public static final ValueSupplier2 DATA_EMPTY_MESSAGE = new ValueSupplier2(0, 2);
    public static final ValueSupplier2 DATA_NOT_BASE64_MESSAGE = new ValueSupplier2(0, 3);

    public static final ValueSupplier2 ASSET_101 = new ValueSupplier2(0, 4);
    public static final ValueSupplier2 ASSET_CTA_TEXT = new ValueSupplier2(0, 5);
    public static final ValueSupplier2 ASSET_DESCRIPTION = new ValueSupplier2(0, 6);
    public static final ValueSupplier2 ASSET_103 = new ValueSupplier2(0, 7);
    public static final ValueSupplier2 ASSET_102 = new ValueSupplier2(0, 8);
    public static final ValueSupplier2 ASSET_RATING = new ValueSupplier2(0, 9);
    public static final ValueSupplier2 ASSET_TITLE = new ValueSupplier2(0, 10);

    /**
     * Each invoke reparses the version string rather than caching the result.
     */
    public static final ValueSupplier2 VERSION_3_8_0 = new ValueSupplier2(0, 11);

    /**
     * Indices 12 to 16 return WebView and JavaScript status message strings.
     */
    public static final ValueSupplier2 WEB_MESSAGE_LISTENER_MESSAGE = new ValueSupplier2(0, 12);
    public static final ValueSupplier2 DESTROYED_WEBVIEW_MESSAGE = new ValueSupplier2(0, 13);
    public static final ValueSupplier2 EMPTY_JS_MESSAGE = new ValueSupplier2(0, 14);
    public static final ValueSupplier2 EVALUATE_COMPLETE_MESSAGE = new ValueSupplier2(0, 15);
    public static final ValueSupplier2 LOADING_URL_MESSAGE = new ValueSupplier2(0, 16);

    public static final ValueSupplier2 NEW_REQUEST_CONFIG = new ValueSupplier2(0, 17);
    /**
     * Each invoke on this constant starts another HandlerThread.
     */
    public static final ValueSupplier2 NEW_HANDLER_EXECUTOR = new ValueSupplier2(0, 18);

    public static final ValueSupplier2 NEW_HOLDER = new ValueSupplier2(0, 19);

    public static final ValueSupplier2 DISPATCHERS_FIRST = new ValueSupplier2(0, 20);
    public static final ValueSupplier2 DISPATCHERS_SECOND = new ValueSupplier2(0, 21);

    /**
     * Its result is null whenever no current session is set.
     */
    public static final ValueSupplier2 NULLABLE_SESSION_ID = new ValueSupplier2(0, 22);

    public static final ValueSupplier2 NEW_PROCESS_STATE = new ValueSupplier2(0, 23);
    public static final ValueSupplier2 NEW_HOLDER_SECOND = new ValueSupplier2(0, 24);
    public static final ValueSupplier2 NEW_PARSER_STATE = new ValueSupplier2(0, 25);
    public static final ValueSupplier2 NEW_TICKER = new ValueSupplier2(0, 26);

    /**
     * Passes arity 0 to LambdaBase whatever the marker is, keeping only index.
     */
    public ValueSupplier2(Marker marker, int index) {
        super(0);

        this.index = index;
    }

    @Override
    public final Object invoke() {

        switch (index) {
            case 0: return "url is null or empty";
            case 1: return "mraid.resize is not supported";
            case 2: return "data is null or empty";
            case 3: return "data must be base64 encoded json";

            // Cases 4 to 10 return AssetFormat builders rather than built messages, so callers can
            // still change them; ids 101, 102 and 103 are optional and get no sub-format here.
            case 4: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat
                        .newBuilder()
                        .setId(101)
                        .setReq(false);
            }

            // Required call-to-action text asset with id 8.
            case 5: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat
                        .newBuilder()
                        .setId(8)
                        .setReq(true)
                        .setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat
                                .newBuilder()
                                .setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_CTA_TEXT).build());
            }

            // Required description asset with id 127.
            case 6: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat
                        .newBuilder()
                        .setId(127)
                        .setReq(true)
                        .setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat
                                .newBuilder()
                                .setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_DESC).build());
            }

            case 7: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat
                        .newBuilder()
                        .setId(103)
                        .setReq(false);
            }

            case 8: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat
                        .newBuilder()
                        .setId(102)
                        .setReq(false);
            }

            // Rating is the only data asset set to optional here.
            case 9: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat
                        .newBuilder()
                        .setId(7)
                        .setReq(false)
                        .setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat
                                .newBuilder()
                                .setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_RATING).build());
            }

            // Required title asset with id 123 and a length of 104 passed to setLen.
            case 10: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat
                        .newBuilder()
                        .setId(123)
                        .setReq(true)
                        .setTitle(Placement.DisplayPlacement.NativeFormat.AssetFormat.TitleAssetFormat
                                .newBuilder()
                                .setLen(104).build());
            }

            case 11: {
                String versionString = "3.8.0";
                // A version that fails to parse is logged and replaced by 0.0.0, so this case
                // returns no null.
                Version parsedVersion = TraceCompat.parseVersion(versionString);
                if (parsedVersion == null) {
                    ErrorReporter.logger.error("Unexpected version parsing error: " + versionString);
                    parsedVersion = new Version(0, 0, 0);
                }
                return parsedVersion;
            }

            case 12: return "WEB_MESSAGE_LISTENER not supported, skipping";
            case 13: return "can't evaluate js: WebView is destroyed";
            case 14: return "can't evaluate js: js is empty";
            case 15: return "evaluate js complete";
            case 16: return "loading url via javascript:";
            // Cases 17, 19 and 23 to 26 build a new object on every call.
            case 17: return new RequestConfig();

            case 18: {
                // getLooper after start waits until the new thread's looper is ready, so the
                // Handler is never built on a null looper.
                HandlerThread handlerThread = new HandlerThread("BrokenCreativeDetectorTaskManager");
                handlerThread.start();

                Looper looper = handlerThread.getLooper();
                Handler handler = new Handler(looper);

                return new HandlerExecutor(handler);
            }

            case 19: return new Holder();
            // Both dispatcher cases return the same Dispatchers instance.
            case 20: return Dispatchers.INSTANCE;
            case 21: return Dispatchers.INSTANCE;

            case 22: {
                // Reads the current session at call time, so the result can change between calls.
                Session session = AppState.current;
                return session != null ? SessionUtils.idOf(session.sessionId) : null;
            }

            case 23: return new ProcessState();
            case 24: return new Holder();
            case 26: return new Ticker();
            case 25: return new ParserState();
            case 27: return Environment.INSTANCE;
            case 28: return Defaults.SHARED;

            // Any index outside 0 to 28, including negative ones, yields Lifecycle.DEFAULT.
            default: return Lifecycle.DEFAULT;
        }
    }

    /**
     * Constructor used by every constant here, each passing arity 0.
     */
    public ValueSupplier2(int arity, int index) {
        super(arity);

        this.index = index;
    }
}
