/*
 * Mirrors the Android Activity callbacks as plain methods that take the activity as an argument,
 * so that a host activity can relay each event to the SDK. ChannelManager receives these calls and
 * forwards only some of them to the loaded ChannelSdk. ChannelSdk gives logging defaults for every
 * method. The configuration and restore hooks take no Activity, so implementations cannot tell
 * which activity raised them.
 */
package com.pelnerix.sdk.inf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IActivityLifecycle {

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void onBackPressed(Activity activity);

    boolean dispatchKeyEvent(Activity activity, KeyEvent event);

    boolean dispatchTouchEvent(Activity activity, MotionEvent event);

    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    boolean onKeyUp(Activity activity, int keyCode, KeyEvent event);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);

    void onRestoreInstanceState(Bundle savedInstanceState);

}
