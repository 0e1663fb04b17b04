/*
 * Relays Application callbacks into the SDK through a single eager instance. attachBaseContext
 * loads the channel implementation before any activity can reach ChannelManager, and onCreate then
 * initialises U1693Utils with the application. The configuration and terminate hooks take no
 * action.
 */
package com.pelnerix.sdk.server;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.pelnerix.sdk.utils.U1693Utils;

public class AppLife {

    private static final AppLife ourInstance = new AppLife();

    public static AppLife getInstance() {
        return ourInstance;
    }

    private AppLife() {
    }

    public void attachBaseContext(Application application, Context base) {
        ChannelManager.getInstance().register();
    }

    public void onCreate(Application application) {
        U1693Utils.init(application);
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {

    }

    public void onTerminate(Application application) {

    }


}
