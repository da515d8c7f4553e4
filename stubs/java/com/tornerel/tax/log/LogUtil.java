package com.tornerel.tax.log;

import android.util.Log;

/**
 * Stand-in for the tornerel ad SDK's logger (the SDK is absent and has no public jar): only the
 * members the game's screens call, written to the Android log.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
