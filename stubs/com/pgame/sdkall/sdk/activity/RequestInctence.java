/*
 * Stand-in for the channel SDK's request set-up; it only keeps the application.
 */
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

public class RequestInctence {

    private static final RequestInctence instance = new RequestInctence();
    private Application application;

    public static RequestInctence getInstance() {
        return instance;
    }

    public void initApp(Application application) {
        this.application = application;
    }
}
