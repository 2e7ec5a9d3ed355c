package com.lanritor.freecar.util;

import android.util.Log;

/**
 * Log wrapper; nothing is logged when DEBUG is off.
 */
public class Logger {
    public static boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
}
