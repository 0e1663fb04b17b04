/*
 * The SDK's log, under one tag. Debug lines carry request data, so only debug builds write them.
 */
package com.pelnerix.sdk.utils;

import android.util.Log;

import com.jalnenex.BuildConfig;

public class U1693Log {

    private static final String TAG = "U1693";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
