/*
 * Holds the application that AppLife hands in, and gives the small helpers that the requests use:
 * manifest meta-data, random numbers, the time in seconds and the language.
 */
package com.pelnerix.sdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Locale;
import java.util.Random;

public class U1693Utils {

    private static Application sApp;

    public static void init(Application application) {
        sApp = application;
    }

    public static Application getApp() {
        return sApp;
    }

    /**
     * Reads an application meta-data value as text; a missing key gives "null".
     */
    public static String getMetaDataInApp(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            U1693Log.e(e.getMessage());
            return "";
        }
    }

    /**
     * A random number with the given count of digits, e.g. 5 gives 10000 to 99999.
     */
    public static int getRandom(int digits) {
        int min = (int) Math.pow(10, digits - 1);
        return min + new Random().nextInt(min * 9);
    }

    public static String unixTimeString() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
