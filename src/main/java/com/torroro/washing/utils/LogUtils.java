/*
 * Logs error and info lines under one shared tag, and String.valueOf turns a null message into the
 * text "null".
 */
package com.torroro.washing.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "washing";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
