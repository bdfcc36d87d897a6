package com.jiongbull.jlog;

import android.util.Log;

/**
 * Stand-in for JLog: writes debug and error lines to android.util.Log under the tag "JLog".
 */
public class JLog {

    private static final String TAG = "JLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
