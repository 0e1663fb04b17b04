/*
 * Application subclass that lets the QYApplication superclass handle each lifecycle callback first
 * and then forwards the same callback to the AppLife singleton.
 */
package com.pelnerix.sdk.application;

import android.content.Context;
import android.content.res.Configuration;

import com.pgame.sdkall.sdk.activity.QYApplication;
import com.pgame.sdkall.sdk.activity.RequestInctence;
import com.pelnerix.sdk.server.AppLife;

public class U1693Application extends QYApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppLife.getInstance().attachBaseContext(this,base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        AppLife.getInstance().onCreate(this);
        // This runs after AppLife.onCreate, so both receive the same application object and
        // AppLife has seen onCreate before initApp is called.
        RequestInctence.getInstance().initApp(this);


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLife.getInstance().onConfigurationChanged(this,newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppLife.getInstance().onTerminate(this);
    }
}
