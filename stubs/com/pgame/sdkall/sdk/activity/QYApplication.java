/*
 * Stand-in for the channel SDK's application base class; it adds nothing to Application.
 */
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

public class QYApplication extends Application {
}
