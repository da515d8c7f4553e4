/*
 * Gathers device, app and environment signals as static probes of platform services, most of which
 * catch their own errors and return a sentinel (0, -1 or an empty string) instead of throwing. A
 * few values are kept in volatile static fields. These are launch times persisted through
 * SdkPreferences, the com.android.vending and WebView package versions loaded once, the App Set ID
 * delivered asynchronously, the cached gyroscope probe, and the headset state pushed in by
 * HeadsetReceiver broadcasts. recordSdkLaunch should run early in startup, because getUptimeMs
 * measures from the elapsed time it stores and reports 0 until then.
 */
package com.tornerel.tax.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.tornerel.tax.log.LogUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Most state getters return 1 for "yes", 2 for "no" and 0 when the state is unknown.
public class DeviceInfo {

    /**
     * Forwards only ACTION_HEADSET_PLUG broadcasts to onHeadsetIntent, which updates headsetState;
     * null intents and other actions are ignored.
     */
    public static final class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                onHeadsetIntent(intent);
            }
        }
    }

    /**
     * Battery snapshot from getBatteryInfo: level is a percentage from 0 to 100, or -1 when
     * unknown, and status is the 0–4 charging code assigned there.
     */
    public static class BatteryInfo {
        public final int level;
        public final int status;

        public BatteryInfo(int level, int status) {
            this.level = level;
            this.status = status;
        }
    }

    /**
     * RAM snapshot in bytes from getMemoryInfo; all three fields are -1 when the activity service
     * cannot be read.
     */
    public static class MemoryInfo {
        public final long total;
        public final long used;
        public final int percent;

        public MemoryInfo(long total, long used, int percent) {
            this.total = total;
            this.used = used;
            this.percent = percent;
        }
    }

    /**
     * Storage snapshot in bytes from getStorageInfo, covering the data partition plus one external
     * volume; all fields are -1 when no positive total is found.
     */
    public static class StorageInfo {
        public final long total;
        public final long used;
        public final int percent;

        public StorageInfo(long total, long used, int percent) {
            this.total = total;
            this.used = used;
            this.percent = percent;
        }
    }

    /**
     * Empty until storeAppSetId runs after the asynchronous fetch; initAppSetId checks it to skip
     * another request.
     */
    public static volatile String appSetId = "";
    /**
     * Stays -1 until an App Set ID has been stored.
     */
    public static volatile int appSetScope = -1;

    /**
     * Filled once by loadPlayStoreVersion; these stay empty if the package is missing or the load
     * has not run.
     */
    public static volatile String playVersionName = "";
    public static volatile String playVersionCode = "";

    /**
     * Filled once by loadWebViewVersion; these stay empty when no WebView package is found.
     */
    public static volatile String webViewVersionName = "";
    public static volatile String webViewPackageName = "";

    /**
     * elapsedRealtime captured by recordSdkLaunch; while it is 0, getUptimeMs reports 0.
     */
    public static volatile long appStartElapsedMs = 0L;

    /**
     * Launch time read from preferences during recordSdkLaunch; it stays null until then, which
     * makes getPreviousLaunchMs fall back to preferences.
     */
    public static volatile Long previousLaunchMs;

    /**
     * Holds 0 (unknown) until the first headset broadcast arrives.
     */
    public static volatile int headsetState = 0;

    /**
     * Cached result of getGyroscopeState; null means the sensor has not been probed yet.
     */
    public static volatile Integer gyroscopeState;

    public static final AtomicBoolean launchRecorded = new AtomicBoolean(false);
    /**
     * One-shot guards: compareAndSet(false, true) lets only the first caller run each load, even
     * across threads, and nothing shown here resets them.
     */
    public static final AtomicBoolean packageInfoLoaded = new AtomicBoolean(false);
    public static final AtomicBoolean appSetRequested = new AtomicBoolean(false);
    public static final AtomicBoolean webViewLoaded = new AtomicBoolean(false);

    /**
     * Probed in this order below API 26; the first installed package wins.
     */
    public static final String[] WEBVIEW_PACKAGES = {
            "com.google.android.webview",
            "com.android.webview"
    };

    /**
     * Stores the uptime base in every process, then returns unless the process name equals the
     * package name, so launch counters and timestamps change only in the main process. For
     * example, in a process named pkg:remote the uptime base is set but sdk_launch_count is
     * untouched.
     */
    public static void recordSdkLaunch(Context context) {
        try {
            appStartElapsedMs = SystemClock.elapsedRealtime();

            String packageName = context.getPackageName();
            String currentProcessName = AdRequestHelper.getProcessName(context);
            if (TextUtils.isEmpty(packageName) || !TextUtils.equals(packageName, currentProcessName)) {
                return;
            }

            // Wall-clock time is stored here, unlike the elapsed-time base above, so stored launch
            // times stay comparable across reboots.
            long now = System.currentTimeMillis();
            SdkPreferences sp = SdkPreferences.getInstance();

            sp.putLong(context, "sdk_launch_count", sp.getLong(context, "sdk_launch_count") + 1L);
            // The last launch time must be read before it is overwritten with now, so the stored
            // previous value is the launch before this one.
            long lastLaunchMs = sp.getLong(context, "sdk_last_launch_ms");
            // Cached in memory so that getPreviousLaunchMs can skip preferences for the rest of
            // this process.
            previousLaunchMs = lastLaunchMs;
            sp.putLong(context, "sdk_previous_launch_ms", lastLaunchMs);
            sp.putLong(context, "sdk_last_launch_ms", now);
        } catch (Throwable e) {
            LogUtil.e("tornerel", "sdk launch record error", e);
        }
    }

    /**
     * Prefers the value cached by recordSdkLaunch; otherwise it reads the stored previous launch,
     * returning 0 when there is no context or the read fails.
     */
    public static long getPreviousLaunchMs(Context context) {
        Long previous = previousLaunchMs;
        if (previous != null) return previous;
        if (context == null) return 0L;

        try {
            return SdkPreferences.getInstance().getLong(context, "sdk_previous_launch_ms");
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    /**
     * Milliseconds since recordSdkLaunch stored its start time; returns 0 before that call and
     * clamps to 0 if the difference is not positive.
     */
    public static long getUptimeMs() {
        long start = appStartElapsedMs;
        if (start <= 0L) return 0L;
        long uptime = SystemClock.elapsedRealtime() - start;
        return uptime > 0L ? uptime : 0L;
    }

    /**
     * Returns 1 when com.android.vending is disabled or not installed at all, 2 when it is
     * installed in a default or enabled state, and 0 when there is no context or another error
     * occurs.
     */
    public static int getPlayStoreDisabledState(Context context) {
        if (context == null) return 0;
        try {
            PackageManager pm = context.getPackageManager();
            // Called only for its exception: a missing package throws NameNotFoundException before
            // the enabled setting is read.
            pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
            int state = pm.getApplicationEnabledSetting("com.android.vending");
            return (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) ? 1 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "gp_disable get error", e);
            return 0;
        }
    }

    public static void loadPlayStoreVersion(Context context) {
        // The guard flips before the context check, so a first call with a null context uses up
        // the single attempt, and a failed lookup likewise leaves the fields empty for good.
        if (!packageInfoLoaded.compareAndSet(false, true)) return;
        if (context == null) return;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo;
            // API 33 adds the PackageInfoFlags overload; older levels use the int-flag call.
            if (Build.VERSION.SDK_INT >= 33) {
                pInfo = pm.getPackageInfo("com.android.vending", PackageManager.PackageInfoFlags.of(0));
            } else {
                //noinspection deprecation
                pInfo = pm.getPackageInfo("com.android.vending", 0);
            }

            if (pInfo != null) {
                playVersionName = pInfo.versionName != null ? pInfo.versionName : "";
                // getLongVersionCode exists from API 28 and includes the major version bits; older
                // levels read the int versionCode field.
                if (Build.VERSION.SDK_INT >= 28) {
                    playVersionCode = String.valueOf(pInfo.getLongVersionCode());
                } else {
                    playVersionCode = String.valueOf(pInfo.versionCode);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reports 1 when the active network's HTTP proxy has a host with a positive port or a
     * non-empty PAC URL. It reports 2 when there is no active network or no such proxy, and 0 when
     * the context or service is missing or an error occurs. For example, a host with port 0 and no
     * PAC URL gives 2.
     */
    @SuppressLint("NewApi")
    public static int getProxyState(Context context) {
        if (context == null) return 0;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return 0;

            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) return 2;

            LinkProperties linkProperties = cm.getLinkProperties(activeNetwork);
            ProxyInfo proxyInfo = linkProperties != null ? linkProperties.getHttpProxy() : null;
            if (proxyInfo != null) {
                boolean configured = !TextUtils.isEmpty(proxyInfo.getHost()) && proxyInfo.getPort() > 0;

                Uri pacUrl = proxyInfo.getPacFileUrl();
                boolean hasPac = pacUrl != null && !Uri.EMPTY.equals(pacUrl);

                if (configured || hasPac) return 1;
            }

            return 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "wp get error", e);
            return 0;
        }
    }

    /**
     * From API 26 it asks WebView for the current provider package; below that it probes
     * WEBVIEW_PACKAGES by name, where a missing package throws and the loop moves on. Only the
     * first call does any work, so a null context below API 26 loads nothing and never retries.
     */
    public static void loadWebViewVersion(Context context) {
        if (!webViewLoaded.compareAndSet(false, true)) return;

        PackageInfo webViewPackage = null;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                webViewPackage = WebView.getCurrentWebViewPackage();
            } catch (Throwable ignored) {
            }
        } else if (context != null) {
            PackageManager pm = context.getPackageManager();
            for (String packageName : WEBVIEW_PACKAGES) {
                try {
                    webViewPackage = pm.getPackageInfo(packageName, 0);
                    break;
                } catch (Throwable ignored) {
                }
            }
        }

        if (webViewPackage != null) {
            webViewVersionName = webViewPackage.versionName != null ? webViewPackage.versionName : "";
            webViewPackageName = webViewPackage.packageName != null ? webViewPackage.packageName : "";
        }
    }

    public static void initAppSetId(Context context) {
        if (context == null) return;
        // Skips the request when an ID is already held, and appSetRequested lets only one request
        // start per process, even if that request never delivers an ID.
        if (!TextUtils.isEmpty(appSetId)) return;

        if (appSetRequested.compareAndSet(false, true)) {
            // The client is built from the long-lived application context rather than from the
            // context the caller passed in, which may be an activity.
            fetchAppSetId(context.getApplicationContext());
        }
    }

    /**
     * Starts the asynchronous App Set ID request and returns at once, with only a success listener
     * attached. NoClassDefFoundError is caught separately because it is an Error, thrown when the
     * App Set library is absent at runtime.
     */
    public static void fetchAppSetId(Context context) {
        try {
            AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new AppSetIdListener());
        } catch (Exception e) {
            LogUtil.d("tornerel", "Error getting AppSetID: " + e.getLocalizedMessage());
        } catch (NoClassDefFoundError e) {
            LogUtil.d("tornerel", "Required libs to get AppSetID Not available: " + e.getLocalizedMessage());
        }
    }

    public static void storeAppSetId(AppSetIdInfo appSetIdInfo) {
        if (appSetIdInfo == null) return;

        String id = appSetIdInfo.getId();
        // A null ID is stored as an empty string, while the scope is stored as reported.
        appSetId = id != null ? id : "";
        appSetScope = appSetIdInfo.getScope();
        LogUtil.d("tornerel", "App Set ID fetched, scope=" + appSetScope);
    }

    /**
     * Returns the music stream's volume as a rounded percentage of its maximum, or -1 when the
     * service or a positive maximum is missing or an error occurs. For example, 7 of 15 gives
     * 0.4667, so 47.
     */
    public static int getMediaVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) return -1;

            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (max <= 0) return -1;

            int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float ratio = (float) current / max;

            // Rejects odd service values such as a negative current volume, while a ratio above 1
            // is capped instead.
            if (Float.isNaN(ratio) || Float.isInfinite(ratio) || ratio < 0) {
                return -1;
            }
            if (ratio > 1) ratio = 1f;

            return Math.max(0, Math.min(100, Math.round(ratio * 100f)));
        } catch (Throwable e) {
            LogUtil.e("tornerel", "Media volume get error", e);
            return -1;
        }
    }

    /**
     * Scales the system brightness setting from 0–255 to a truncated percentage, so 128 gives
     * 50.19 and then 50. A missing setting throws SettingNotFoundException and yields -1.
     */
    public static int getScreenBrightness(Context context) {
        try {
            int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            float ratio = brightness / 255f;
            int result = (int) (ratio * 100);
            // A setting above 255 would exceed 100; for example, 300 gives 117 before this clamp.
            return Math.max(0, Math.min(100, result));
        } catch (Throwable e) {
            LogUtil.e("tornerel", "Screen brightness get error", e);
            return -1;
        }
    }

    /**
     * Counts every sensor the device reports, or returns -1 when the context, service or list is
     * missing, or an error occurs.
     */
    public static int getSensorCount(Context context) {
        if (context == null) return -1;
        try {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sm == null) return -1;

            List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
            if (sensors == null) return -1;

            return sensors.size();
        } catch (Throwable e) {
            LogUtil.e("tornerel", "sen_count get error", e);
            return -1;
        }
    }

    public static int getAirplaneModeState(Context context) {
        if (context == null) return 0;

        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The default of 0 makes an unset airplane_mode_on value count as off, giving 2.
            boolean enabled = Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0;
            return enabled ? 1 : 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "Airplane mode get error", e);
            return 0;
        }
    }

    public static int getGyroscopeState(Context context) {
        // A cached answer is returned without touching the context. A missing sensor service
        // caches 0, but an exception returns 0 without caching, so a later call probes again.
        if (gyroscopeState != null) return gyroscopeState;
        if (context == null) return 0;

        try {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sm == null) {
                gyroscopeState = 0;
                return 0;
            }

            Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            gyroscopeState = sensor != null ? 1 : 2;
            return gyroscopeState;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "Gyroscope sensor get error", e);
            return 0;
        }
    }

    // 2 for large screens (tablets), 1 otherwise
    public static int getDeviceTypeState(Context context) {
        if (context == null) return 0;

        try {
            int screenLayout = context.getResources().getConfiguration().screenLayout;
            // Masking keeps only the size bits, and both LARGE and XLARGE pass the >= check.
            int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
        } catch (Exception e) {
            LogUtil.d("tornerel", "Device type get error: " + e);
            return 0;
        }
    }

    // 1 for light (night mode off), 2 for dark (night mode on)
    public static int getDarkModeState(Context context) {
        if (context == null) return 0;

        try {
            int uiMode = context.getResources().getConfiguration().uiMode;
            int nightMode = uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // UNDEFINED and any other night value fall through to 0.
            if (nightMode == Configuration.UI_MODE_NIGHT_NO) return 1;
            if (nightMode == Configuration.UI_MODE_NIGHT_YES) return 2;
            return 0;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "dark_mode get error", e);
            return 0;
        }
    }

    public static int getPowerSaveState(Context context) {
        try {
            // There is no null check: a null context throws inside the try and yields 0.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm == null) return 0;

            boolean isPowerSaveMode = pm.isPowerSaveMode();
            return isPowerSaveMode ? 1 : 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "Low power mode get error", e);
            return 0;
        }
    }

    public static BatteryInfo getBatteryInfo(Context context) {
        try {
            // Passing a null receiver returns the last sticky battery broadcast without
            // registering anything.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryStatus == null) return new BatteryInfo(-1, 0);

            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // A missing level or a non-positive scale makes the level -1, while the status is
            // still read.
            if (level < 0 || scale <= 0) {
                level = -1;
            } else {
                // Scales to a rounded percentage, so level 45 of scale 50 gives 90; the clamp
                // keeps out-of-range extras within 0–100.
                level = Math.round(level * 100.0f / scale);
                level = Math.max(0, Math.min(100, level));
            }

            // 2 charging, 1 discharging, 3 full, 4 not charging, 0 unknown
            int chargingStatus;
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    chargingStatus = 2;
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    chargingStatus = 1;
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    chargingStatus = 3;
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    chargingStatus = 4;
                    break;
                default:
                    chargingStatus = 0;
                    break;
            }

            return new BatteryInfo(level, chargingStatus);
        } catch (Throwable e) {
            LogUtil.e("tornerel", "Battery info get error", e);
            return new BatteryInfo(-1, 0);
        }
    }

    // 0 portrait, 1 landscape, -1 otherwise
    public static int getScreenOrientation(Context context) {
        // A null context throws a NullPointerException, which the catch turns into -1, the same
        // result as an undefined orientation.
        try {
            Configuration configuration = context.getResources().getConfiguration();
            int orientation = configuration.orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                return 0;
            }
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 1;
            }
        } catch (Exception e) {
            LogUtil.e("tornerel", "Screen orientation get error", e);
        }

        return -1;
    }

    public static String getAndroidId(Context context) {
        // Reads the android_id key through Settings.System and logs it at verbose level. It stays
        // an empty string on exception but becomes whatever the lookup returns otherwise,
        // including null.
        String androidId = "";
        try {
            androidId = Settings.System.getString(context.getContentResolver(), "android_id");
            LogUtil.v("tornerel", "the android id is " + androidId);
        } catch (Exception e) {
            LogUtil.e("tornerel", "Android id get error", e);
        }
        return androidId;
    }

    public static int getTargetSdkVersion(Context context) {
        try {
            // Returns -1 when the context or application info is missing, or an error occurs.
            return context == null || context.getApplicationInfo() == null ? -1 :
                    context.getApplicationInfo().targetSdkVersion;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "Target os version get error", e);
            return -1;
        }
    }

    public static int getPcState(Context context) {
        if (context == null) return 0;

        try {
            Configuration config = context.getResources().getConfiguration();
            // Only devices with a QWERTY keyboard are checked for the PC or HPE_EXPERIENCE
            // features; any other keyboard type gives 2.
            boolean hasKeyboard = config.keyboard == Configuration.KEYBOARD_QWERTY;
            PackageManager pm = context.getPackageManager();
            if (pm == null) return 0;

            if (hasKeyboard) {
                boolean isPC = pm.hasSystemFeature(PackageManager.FEATURE_PC) ||
                        pm.hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE");
                return isPC ? 1 : 2;
            }

            return 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "is_pc get error", e);
            return 0;
        }
    }

    public static int getSdCardState() {
        try {
            // Only MEDIA_MOUNTED counts, so read-only or removed media give 2.
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "sd_card_available get error", e);
            return 0;
        }
    }

    // 1 if any network uses a VPN transport
    public static int getVpnState(Context context) {
        if (context == null) return 0;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return 0;

            // getAllNetworks covers every network the service tracks, not only the active one, so
            // a VPN on any of them gives 1; networks without capabilities are skipped.
            Network[] networks = cm.getAllNetworks();
            if (networks == null) return 2;

            for (Network network : networks) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return 1;
                }
            }
            return 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "vc get error", e);
            return 0;
        }
    }

    public static MemoryInfo getMemoryInfo(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) return new MemoryInfo(-1, -1, -1);

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            long total = memoryInfo.totalMem;
            // For example, 8 GB total with 3 GB available gives 5 GB used, and getUsagePercent
            // truncates 62.5 to 62.
            long used = total - memoryInfo.availMem;
            int percent = getUsagePercent(used, total);
            return new MemoryInfo(total, used, percent);
        } catch (Throwable ignored) {
            return new MemoryInfo(-1, -1, -1);
        }
    }

    // Internal data partition plus the first external files dir that is not on it
    public static StorageInfo getStorageInfo(Context context) {
        // StatFs and getExternalFilesDirs read the disk, so StrictMode is relaxed for the whole
        // method and both original policies are restored in finally, even on early return.
        StrictMode.ThreadPolicy oldThreadPolicy = StrictMode.getThreadPolicy();
        StrictMode.VmPolicy oldVmPolicy = StrictMode.getVmPolicy();
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);

        try {
            long total = -1L;
            long usable = -1L;

            File dataDir = Environment.getDataDirectory();
            // If the data partition cannot be read, total and usable stay at -1.
            if (dataDir != null) {
                try {
                    StatFs internalStat = new StatFs(dataDir.getPath());
                    total = internalStat.getBlockCountLong() * internalStat.getBlockSizeLong();
                    usable = internalStat.getAvailableBlocksLong() * internalStat.getBlockSizeLong();
                } catch (Throwable ignored) {
                }
            }

            StatFs externalStat = null;
            try {
                File[] externalDirs = context.getExternalFilesDirs(null);
                File external = null;
                if (externalDirs != null) {
                    String internalPath = dataDir != null ? dataDir.getAbsolutePath() : null;
                    // Takes the first non-null dir whose path does not start with the data
                    // directory path. When that path is unknown, the first non-null dir is taken.
                    for (File dir : externalDirs) {
                        if (dir == null) continue;
                        if (internalPath == null || internalPath.isEmpty()) {
                            external = dir;
                            break;
                        }
                        // This keeps a directory under the data path from being counted a second
                        // time on top of the internal figures.
                        if (!dir.getAbsolutePath().startsWith(internalPath)) {
                            external = dir;
                            break;
                        }
                    }
                }
                if (external != null) {
                    externalStat = new StatFs(external.getPath());
                }
            } catch (Throwable ignored) {
            }

            if (externalStat != null) {
                try {
                    long externalTotal = externalStat.getBlockCountLong() * externalStat.getBlockSizeLong();
                    long externalAvailable = externalStat.getAvailableBlocksLong() * externalStat.getBlockSizeLong();
                    // External sizes are added only when the external total is positive.
                    if (externalTotal > 0) {
                        total += externalTotal;
                        usable += externalAvailable;
                    }
                } catch (Throwable ignored) {
                }
            }

            // A non-positive total or a negative usable figure is reported as -1 in all three
            // fields.
            if (total <= 0 || usable < 0) {
                return new StorageInfo(-1, -1, -1);
            }

            // For example, 64 GB total with 16 GB usable gives 48 GB used and 75 percent.
            long used = total - usable;
            int percent = getUsagePercent(used, total);
            return new StorageInfo(total, used, percent);
        } finally {
            StrictMode.setThreadPolicy(oldThreadPolicy);
            StrictMode.setVmPolicy(oldVmPolicy);
        }
    }

    public static int getTvState(Context context) {
        if (context == null) return 0;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return 0;
            // Gives 1 when either the fire_tv hardware feature string or FEATURE_LEANBACK is
            // declared, otherwise 2.
            boolean isTv = pm.hasSystemFeature("amazon.hardware.fire_tv") ||
                    pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
            return isTv ? 1 : 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "is_tv get error", e);
            return 0;
        }
    }

    public static int getOverlayPermissionState(Context context) {
        if (context == null) return 0;
        try {
            // canDrawOverlays exists from API 23; below that the missing method throws an Error,
            // which is caught here as 0.
            boolean granted = Settings.canDrawOverlays(context);
            return granted ? 1 : 2;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "sysalert_state get error", e);
            return 0;
        }
    }

    // 1 when silent or vibrate, 2 when normal
    public static int getRingerState(Context context) {
        if (context == null) return 0;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) return 0;
            // Any ringer mode not listed below gives 0.
            int mode = audioManager.getRingerMode();
            switch (mode) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    return 1;
                case AudioManager.RINGER_MODE_NORMAL:
                    return 2;
                default:
                    return 0;
            }
        } catch (Throwable e) {
            LogUtil.e("tornerel", "ringer_mute get error", e);
            return 0;
        }
    }

    // 2% of the disk, kept between 100 MB and 200 MB
    public static long getCacheSizeBytes(File cacheDir) {
        long twoPercentBytes;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            // Dividing the total disk size by 50 gives 2 percent. For example, a 64 GiB volume
            // gives about 1.28 GiB, clamped to 200 MiB, while 4 GiB gives about 82 MiB, raised to
            // 100 MiB.
            twoPercentBytes = ((long) (statFs.getBlockCount())) * ((long) statFs.getBlockSize()) / 50L;
        } catch (IllegalArgumentException e) {
            LogUtil.v("tornerel", "Unable to calculate 2% of available disk space, defaulting to minimum");
            twoPercentBytes = 100 * 1024 * 1024;
        }
        return Math.max(Math.min(twoPercentBytes, 200 * 1024 * 1024), 100 * 1024 * 1024);
    }

    // Rounds up to whole megabytes
    public static int bytesToMb(long sizeBytes) {
        if (sizeBytes <= 0) {
            return 0;
        }
        final int bytesInMb = 1024 * 1024;
        // Adding bytesInMb - 1 before the division rounds up, so 1 byte gives 1, 1048576 gives 1
        // and 1048577 gives 2.
        return (int) ((sizeBytes + (bytesInMb - 1)) / bytesInMb);
    }

    public static int getUsagePercent(long part, long total) {
        // Returns a truncated percentage computed in float, so 3 of 8 gives 37.5 and then 37. The
        // result is -1 for a non-positive total or a negative part, and is otherwise clamped to
        // 0–100.
        if (total <= 0 || part < 0) return -1;

        int percent = (int) (100f * part / total);
        if (percent < 0) return 0;

        return Math.min(percent, 100);
    }

    public static String getScreenCornerRadius(Context context) {
        // Returns an empty string below API 31, when there is no context, or on error. An Activity
        // supplies its decor view so that window insets can be read, while any other context falls
        // back to the default display.
        if (context == null || Build.VERSION.SDK_INT < 31) return "";

        try {
            View rootView = null;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.getWindow() != null) {
                    rootView = activity.getWindow().getDecorView();
                }
            }

            int topLeft = getScreenRadiusAt(context, rootView, 0);
            int topRight = getScreenRadiusAt(context, rootView, 1);
            // RoundedCorner positions are 0 top-left, 1 top-right, 2 bottom-right and 3
            // bottom-left, so indexes 3 and 2 are read here to put bottom-left before bottom-right
            // in the joined string.
            int bottomLeft = getScreenRadiusAt(context, rootView, 3);
            int bottomRight = getScreenRadiusAt(context, rootView, 2);
            // For example, a device with no rounded corners gives "-1,-1,-1,-1".
            return topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight;
        } catch (Throwable e) {
            LogUtil.e("tornerel", "scr_radius get error", e);
            return "";
        }
    }

    // Radius of the given RoundedCorner position, or -1 when unavailable
    public static int getScreenRadiusAt(Context context, View view, int position) {
        // With a view, window insets are tried first and the view's display second; without one,
        // the default display from the window service is used. A zero radius counts as
        // unavailable, and positions outside 0–3 are rejected up front only on the view path.
        if (Build.VERSION.SDK_INT >= 31) {
            if (view != null) {
                if (position >= 0 && position <= 3) {
                    try {
                        WindowInsets insets = view.getRootWindowInsets();
                        RoundedCorner corner = insets != null ? insets.getRoundedCorner(position) : null;
                        if (corner == null && view.getDisplay() != null) {
                            corner = view.getDisplay().getRoundedCorner(position);
                        }
                        if (corner != null && corner.getRadius() > 0) {
                            return corner.getRadius();
                        }
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                try {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    if (windowManager != null) {
                        Display display = windowManager.getDefaultDisplay();
                        if (display != null) {
                            RoundedCorner corner = display.getRoundedCorner(position);
                            if (corner != null && corner.getRadius() > 0) {
                                return corner.getRadius();
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return -1;
    }

    // 1 plugged, 2 unplugged
    public static void onHeadsetIntent(Intent intent) {
        if (intent == null) return;
        try {
            // A missing extra reads as -1 and, like any value other than 0 or 1, leaves
            // headsetState unchanged.
            int state = intent.getIntExtra("state", -1);
            if (state == 1) {
                headsetState = 1;
            } else if (state == 0) {
                headsetState = 2;
            }
        } catch (Throwable ignored) {
        }
    }
}
