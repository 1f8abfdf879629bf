/*
 * Passes messages to Log.d only while the static debug flag is on, and the flag stays off until
 * setDebug(true) is called.
 */
package com.store.guide.util;

import android.util.Log;

/**
 * Debug log that writes only while debugging is switched on.
 */
public class Logger {
    private static boolean debug = false;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
