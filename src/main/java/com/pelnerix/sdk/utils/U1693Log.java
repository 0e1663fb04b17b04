/*
 * The SDK's log, under one tag.
 */
package com.pelnerix.sdk.utils;

import android.util.Log;

public class U1693Log {

    private static final String TAG = "U1693";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
