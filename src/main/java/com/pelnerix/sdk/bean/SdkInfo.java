/*
 * Gathers the device and app facts that U1693ApiManager sends with every server request: OS name
 * and release, model, manufacturer, package name, app label, version name and a fixed SDK version
 * string. Each getter fills its static field on the first call and returns the cached value after
 * that, so each value is read once per process. The package-based getters call U1693Utils.getApp()
 * and use its result directly, so if it returns null they throw NullPointerException.
 */
package com.pelnerix.sdk.bean;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelnerix.sdk.utils.U1693Utils;

/**
 * Description: SDK基本信息
 */
public class SdkInfo {
    private static final String SYSTEM_NAME = "android";

    /**
     * Lazy caches where null means the value has not been read yet. There is no locking, so
     * threads that call at the same moment may each read the value and assign it.
     */
    private static String sSystemVersion;
    private static String sDeviceName;
    private static String sManufacturer;
    private static String sAppName;
    private static String sAppVersionName;
    private static final String N1693_VERSION = "1.0.0";
    private static String sPackageName;

    /**
     * 获取 Android 的版本号
     *
     * @return 系统版本
     */
    public static String getSystemVersion() {
        if (sSystemVersion == null) {
            sSystemVersion = android.os.Build.VERSION.RELEASE;
        }
        return sSystemVersion;
    }

    /**
     * 获取设备型号名称
     *
     * @return 设备型号名称
     */
    public static String getDeviceName() {
        if (sDeviceName == null) {
            sDeviceName = android.os.Build.MODEL;
        }
        return sDeviceName;
    }

    /**
     * 获取手机生产商
     *
     * @return 生产商
     */
    public static String getVendor() {
        if (sManufacturer == null) {
            sManufacturer = Build.MANUFACTURER;
        }
        return sManufacturer;
    }

    /**
     * 获取手机包名
     *
     * @return 包名
     */
    public static String getPackageName() {
        if (sPackageName == null) {
            Application application = U1693Utils.getApp();
            sPackageName = application.getPackageName();
        }
        return sPackageName;
    }

    /**
     * 获取 app 名字
     *
     * @return app名字
     */
    public static String getAppName() {
        // If the package lookup fails, the method returns an empty string without caching it, so
        // the next call tries the lookup again.
        if (sAppName == null) {
            try {
                Application application = U1693Utils.getApp();
                PackageManager packageManager = application.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
                // loadLabel gives the label the package manager resolves for the application,
                // which may come from a string resource. toString turns the CharSequence into a
                // String so it can be cached.
                sAppName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return "";
            }
        }
        return sAppName;
    }

    /**
     * 获取 app 版本名称
     *
     * @return App 版本名称
     */
    public static String getAppVersionName() {
        // As with getAppName, a failed lookup returns an empty string and leaves the cache null,
        // so the lookup is retried on the next call.
        if (sAppVersionName == null) {
            try {
                Application application = U1693Utils.getApp();
                PackageManager packageManager = application.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
                // If the package declares no versionName, the value is null and the cache stays
                // null. Every later call then repeats the lookup and returns null.
                sAppVersionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return "";
            }
        }
        return sAppVersionName;
    }

    public static String getN1693SdkVersion() {
        return N1693_VERSION;
    }

    public static String getSystemName() {
        return SYSTEM_NAME;
    }
}
