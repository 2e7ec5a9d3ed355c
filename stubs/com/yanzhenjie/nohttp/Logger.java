// Stand-in for NoHttp's Logger: when debug is on, requests and their outcome go to the Android log.
package com.yanzhenjie.nohttp;

import android.util.Log;

public final class Logger {

    private static boolean debug;
    private static String tag = "NoHttp";

    private Logger() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
