/*
 * Builds a JSON object of app, device and network facts, starting from a copy of a caller-supplied
 * object. collectInfo first adds an identifier, preferring the uuid over the Android id, and the
 * provided app id when they are non-empty, and returns there unless a full collection is
 * requested. The full path adds settings values, the time zone offset, the SDK version, a wrapper
 * found by class lookup, build data, package details, Wi-Fi and mobile network state, a
 * received-bytes sample, memory figures, nearby devices and custom settings. Most platform lookups
 * sit in their own try blocks, so a failure is logged and later steps still run. collectAll runs a
 * full collection without SIM fields and adds a stored preference value.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    public static final String TAG = StringFog.decrypt("", "");

    public final Context context;
    public final AppInfo settings;
    public final long timestamp;

    public DeviceInfoCollector(Context context, AppInfo settings, long timestamp) {
        this.context = context;
        this.settings = settings;
        this.timestamp = timestamp;
        // The ContextHolder built here is not kept by this object; only its construction has an
        // effect.
        new ContextHolder(context);
    }

    /**
     * Collect all the app and device info into a JSON object.
     */
    public JSONObject collectInfo(JSONObject input, boolean isCacheValid, boolean needFullCollect, boolean exposeSimInfo) throws JSONException {
        // A null input is treated as an empty object.
        if (input == null) input = new JSONObject();
        // Every later put goes into the object returned by JsonUtils.copy, not into input
        // directly.
        final JSONObject info = JsonUtils.copy(input, false);

        // When the uuid is set, the Android id is not put; when both are empty, no identifier is
        // added.
        if (!TextUtils.isEmpty(settings.uuid)) {
            final String uuid = settings.uuid;
            info.put(StringFog.decrypt("", ""), uuid);

        }
        else if (!TextUtils.isEmpty(settings.androidId)) {
            final String androidId = settings.androidId;
            info.put(StringFog.decrypt("", ""), androidId);
        }

        final String providedAppId = settings.providedAppId;
        if (!TextUtils.isEmpty(providedAppId)) {
            info.put(StringFog.decrypt("", ""), providedAppId);
        }

        // A short collection returns only the identifier and the provided app id.
        if (!needFullCollect) return info;

        // Only include the timestamp when it was set
        if (timestamp > 0) {
            info.put(StringFog.decrypt("", ""), timestamp);
        }


        info.put(StringFog.decrypt("", ""), settings.appId);
        info.put(StringFog.decrypt("", ""), settings.bundleId);

        final String regionSafe;
        // The region is read while holding the settings monitor, so the read lines up with any
        // writer that synchronizes on the same object.
        synchronized (settings) {
            regionSafe = settings.region;
        }
        info.put(StringFog.decrypt("", ""), regionSafe);
        info.put(StringFog.decrypt("", ""), settings.metadata);

        // The raw offset in milliseconds divided by 3.6e6 gives hours as a double, for example
        // 19800000 ms gives 5.5; daylight saving time is not counted in the raw offset.
        info.put(StringFog.decrypt("", ""), Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
        info.put(StringFog.decrypt("", ""), IronSourceAdQuality.getSDKVersion());

        // Detect the wrapper by the classes present at runtime
        String sdkWrapper;
        // The first class that loads decides the wrapper; if neither loads, the none value is
        // used.
        try {
            Class.forName(StringFog.decrypt("", ""));
            sdkWrapper = CommonKeys.SDK_WRAPPER_PRIMARY;
        } catch (ClassNotFoundException ex) {
            try {
                Class.forName(StringFog.decrypt("", ""));
                sdkWrapper = CommonKeys.SDK_WRAPPER_SECONDARY;
            } catch (ClassNotFoundException ex2) {
                sdkWrapper = CommonKeys.SDK_WRAPPER_NONE;
            }
        }
        info.put(StringFog.decrypt("", ""), sdkWrapper);


        info.put(StringFog.decrypt("", ""), Build.MODEL);
        info.put(StringFog.decrypt("", ""), Build.MANUFACTURER);
        info.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        info.put(StringFog.decrypt("", ""), Build.VERSION.RELEASE);

        final Context context = this.context;

        // get the full package name
        final String packageName = context.getPackageName();
        try {
            // A failure here is reported, and collection goes on with the installer.
            info.put(CommonKeys.KEY_PACKAGE_NAME, packageName);
        } catch (JSONException ex) {
            Logger.report(CommonKeys.TAG, CommonKeys.TAG, StringFog.decrypt("", ""), ex, null, false);
        }

        // get the package installer if any
        final PackageManager packageManager = context.getPackageManager();
        try {
            // The installer name can be null, and JSONObject.put with a null value removes the key
            // rather than storing it.
            info.put(CommonKeys.KEY_INSTALLER, packageManager.getInstallerPackageName(packageName));
        } catch (JSONException ex) {
            StringFog.decrypt("", "");
            ex.getLocalizedMessage();
            Logger.trace(CommonKeys.TAG);
        }

        // get the version code and name
        try {
            // A missing package is only traced, and both version keys are then left out.
            final PackageInfo packageInfo
                    = packageManager.getPackageInfo(packageName, 0);
            // The version code is stored as a string, not as a number.
            info.put(CommonKeys.KEY_VERSION_CODE, Integer.toString(packageInfo.versionCode));
            info.put(CommonKeys.KEY_VERSION_NAME, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            StringBuilder builder = new StringBuilder();
            LogMessages.appendWithPrefix("", "", packageName, builder);
            builder.append(StringFog.decrypt("", ""))
                    .append(ex.getLocalizedMessage());
            Logger.trace(CommonKeys.TAG);
        } catch (JSONException ex) {
            StringFog.decrypt("", "");
            ex.getLocalizedMessage();
            Logger.trace(CommonKeys.TAG);
        }

        // use the app name
        try {
            final ApplicationInfo ai =
                    packageManager.getApplicationInfo(packageName, 0);
            // The label may be a CharSequence with styling, so it is turned into a plain string
            // before it is stored.
            info.put(CommonKeys.KEY_APP_NAME, packageManager.getApplicationLabel(ai).toString());
        } catch (PackageManager.NameNotFoundException ex) {
            StringBuilder builder = new StringBuilder();
            LogMessages.appendWithPrefix("", "", packageName, builder);
            builder.append(StringFog.decrypt("", ""))
                    .append(ex.getLocalizedMessage());
            Logger.trace(CommonKeys.TAG);
        } catch (JSONException ex) {
            StringFog.decrypt("", "");
            ex.getLocalizedMessage();
            Logger.trace(CommonKeys.TAG);
        }

        //Extended Network Info
        try {
            // Wi-Fi details are gathered only when the permission check passes; any failure,
            // including a null manager or connection info, is caught as Throwable and reported.
            if (context.checkCallingOrSelfPermission(StringFog.decrypt("", "")) == PackageManager.PERMISSION_GRANTED) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(StringFog.decrypt("", ""));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                info.put(NetworkKeys.KEY_SUPPLICANT_STATE, wifiInfo.getSupplicantState());
                // The supplicant state is always put in this branch, but RSSI and link speed are
                // added only once the state is COMPLETED.
                if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    info.put(NetworkKeys.KEY_RSSI, wifiInfo.getRssi());
                    info.put(NetworkKeys.KEY_LINK_SPEED, wifiInfo.getLinkSpeed());
                }
            }
        } catch (Throwable th) {
            Logger.report(NetworkKeys.TAG,
                    NetworkKeys.TAG, StringFog.decrypt("", ""), th, null, false);
        }


        final Context safeApplicationContext = this.context;
        {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) safeApplicationContext.getSystemService(StringFog.decrypt("", ""));
                TelephonyManager telephonyManager = (TelephonyManager) safeApplicationContext.getSystemService(StringFog.decrypt("", ""));

                // The mobile NetworkInfo may be null, in which case no mobile keys are added. When
                // it exists its state is put, and the type, operator and country fields follow
                // only if the state is CONNECTED.
                NetworkInfo mobileNetwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileNetwInfo != null) {
                    info.put(NetworkKeys.KEY_NETWORK_STATE, mobileNetwInfo.getState());

                    final boolean isMobileConnected = mobileNetwInfo.getState() == NetworkInfo.State.CONNECTED;

                    if (isMobileConnected) {
                        info.put(NetworkKeys.KEY_NETWORK_TYPE, mobileNetwInfo.getType());
                        info.put(NetworkKeys.KEY_NETWORK_TYPE_NAME, mobileNetwInfo.getTypeName());
                        info.put(NetworkKeys.KEY_NETWORK_SUBTYPE, mobileNetwInfo.getSubtype());
                        info.put(NetworkKeys.KEY_NETWORK_SUBTYPE_NAME, mobileNetwInfo.getSubtypeName());
                        info.put(NetworkKeys.KEY_NETWORK_OPERATOR, telephonyManager.getNetworkOperator());
                        info.put(NetworkKeys.KEY_NETWORK_OPERATOR_NAME, telephonyManager.getNetworkOperatorName());
                        info.put(NetworkKeys.KEY_NETWORK_COUNTRY_ISO, telephonyManager.getNetworkCountryIso());

                        // SIM operator fields are added only when exposeSimInfo is true;
                        // collectAll passes false.
                        if (exposeSimInfo) {
                            info.put(NetworkKeys.KEY_SIM_OPERATOR, telephonyManager.getSimOperator());
                            info.put(NetworkKeys.KEY_SIM_OPERATOR_NAME, telephonyManager.getSimOperatorName());
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.report(NetworkKeys.TAG,
                        NetworkKeys.TAG, StringFog.decrypt("", ""), th, null, false);
            }
        }

        // Copy the shared extra info
        final JSONObject extraInfo;
        // The shared extra info is read under the NetworkKeys class lock, then a copy of it is
        // merged into info.
        synchronized (NetworkKeys.class) {
            extraInfo = NetworkKeys.extraInfo;
        }
        JsonUtils.merge(info, JsonUtils.copy(extraInfo,
                false), false);

        try {
            long mobileBytesAtTime1 = TrafficStats.getTotalRxBytes();
            long timeMilli1 = System.currentTimeMillis();
            // If the first reading is UNSUPPORTED, neither the speed key nor the total key is
            // written.
            if (mobileBytesAtTime1 != TrafficStats.UNSUPPORTED) {

                long mobileBytesAtTime2 = TrafficStats.getTotalRxBytes();
                long timeMilli2 = System.currentTimeMillis();
                // A speed needs time to pass between the two reads; with none, no speed is put.
                if (timeMilli2 > timeMilli1) {
                    // Bytes per second from two back-to-back readings, for example 5000 bytes over
                    // 20 ms gives round(1000 / 20 * 5000) = 250000.
                    int mobileSpeed = Math.round(1000.0F / (timeMilli2 - timeMilli1) * (mobileBytesAtTime2 - mobileBytesAtTime1));
                    info.put(NetworkKeys.KEY_DOWNLOAD_SPEED, mobileSpeed);
                }
                // The second reading is stored whether or not a speed could be computed.
                info.put(NetworkKeys.KEY_TOTAL_RX_BYTES, mobileBytesAtTime2);
            }
        } catch (Throwable th) {
            Logger.report(NetworkKeys.TAG,
                    NetworkKeys.TAG, StringFog.decrypt("", ""), th, null, false);
        }

        // The caller's cache flag is put as given.
        info.put(StringFog.decrypt("", ""), isCacheValid);

        try {
            Context applicationContext = this.context;
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);

            //Convert to megabytes
            info.put(NetworkKeys.KEY_AVAILABLE_MEMORY, memInfo.availMem / 1048576L);
            info.put(NetworkKeys.KEY_MEMORY_THRESHOLD, memInfo.threshold / 1048576L);
            // The low-memory key is added only when the flag is true, so it is never stored as
            // false.
            if (memInfo.lowMemory) {
                info.put(NetworkKeys.KEY_LOW_MEMORY, memInfo.lowMemory);
            }
            // Total memory uses the same 1048576-byte megabyte as the other memory values, for
            // example 4294967296 bytes gives 4096.
            info.put(NetworkKeys.KEY_TOTAL_MEMORY, memInfo.totalMem / 1048576L);
        } catch (Throwable th) {
            // Failures here go through Logger.log rather than Logger.report.
            Logger.log(NetworkKeys.TAG, StringFog.decrypt("", "") + th.getLocalizedMessage());
        }

        try {
            JSONObject nearbyDevices = NetworkKeys.nearbyDevices();
            // A JSONException here is ignored, and the nearby devices key is simply left out.
            info.put(NetworkKeys.KEY_NEARBY_DEVICES, JsonUtils.copy(nearbyDevices,
                    false));
        } catch (JSONException ignored) {
        }
        try {
            // Custom settings are parsed from a string and two keys are removed from them. The
            // rest is put only when something remains, and a parse failure is reported without
            // stopping the method.
            JSONObject customSettings = new JSONObject(settings.customSettings);
            customSettings.remove(StringFog.decrypt("", ""));
            customSettings.remove(StringFog.decrypt("", ""));
            if (customSettings.length() > 0) {
                info.putOpt(StringFog.decrypt("", ""), customSettings);
            }
        } catch (Exception ex) {
            Logger.report(TAG, TAG, StringFog.decrypt("", ""), ex, null, false);
        }

        return info;
    }

    public final JSONObject collectAll(boolean isCacheValid) throws JSONException {
        // A full collection without SIM fields, starting from an empty object.
        final JSONObject info = collectInfo(new JSONObject(), isCacheValid, true, false);
        final Context context = this.context;

        try {
            SharedPreferences sdkPrefs = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE);
            String key;
            // The stored value is added only when it is non-empty. A failure reading preferences
            // is reported, and the collected info is still returned.
            if (!TextUtils.isEmpty(key = sdkPrefs.getString(PrefsKeys.PREF_KEY, null))) {
                info.put(StringFog.decrypt("", ""), key);
            }
        } catch (Throwable th) {
            Logger.report(PrefsKeys.TAG, PrefsKeys.TAG, StringFog.decrypt("", ""), th, null, false);
        }
        return info;
    }
}
