/*
 * Keeps single text values, such as the standalone channel's identity, in the app's
 * SharedPreferences.
 */
package com.pelnerix.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfUtil {

    /**
     * Every key shares this one private preferences file.
     */
    private static final String FILE_NAME = "u1693_spf";

    /**
     * Stores the value's String.valueOf text, so an int 5 comes back as "5" and a null comes back
     * as "null".
     */
    public static void setParam(Context context, String key, Object object) {
        prefs(context).edit().putString(key, String.valueOf(object)).apply();
    }

    /**
     * The default is cast to String, so passing a non-String default throws ClassCastException.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return prefs(context).getString(key, (String) defaultObject);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
