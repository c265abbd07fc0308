package com.igaworks.displayad.common.util;

import android.util.Log;

/**
 * Writes the SDK's log to android.util.Log under one tag, naming the thread that logs.
 */
public class Logger {

    private static final String TAG = "DisplayAd";

    public static boolean isDebug() {
        // Android's default level for a tag is INFO, so this is false unless the tag's level is
        // lowered on the device.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(Thread thread, String message) {
        Log.d(TAG, "[" + thread.getName() + "] " + message);
    }

    public static void info(Thread thread, String message) {
        Log.i(TAG, "[" + thread.getName() + "] " + message);
    }

    public static void error(Thread thread, Throwable error) {
        Log.e(TAG, "[" + thread.getName() + "] " + error, error);
    }
}
