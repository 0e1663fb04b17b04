/*
 * Serves as the base for channel implementations, which ChannelManager obtains through
 * ChannelFactory.create(). Lifecycle and optional operations default to logging only, and the
 * boolean event hooks return false. login is abstract, and because logout, pay, exit and
 * showPrivace from ISdk are not implemented here, every concrete channel must supply them as well.
 * The logout callback is the one piece of state. ChannelManager stores it through the final
 * setter, and the subclass reads it through getLogoutCallback when the channel signs the user out.
 */
package com.pelnerix.sdk.server;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.bean.UserInfo;
import com.pelnerix.sdk.inf.IActivityLifecycle;
import com.pelnerix.sdk.inf.ISdk;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.utils.U1693Log;

import java.util.Map;

import org.json.JSONObject;

public abstract class ChannelSdk implements IActivityLifecycle, ISdk {

    /**
     * Null until setLogoutCallback is called, and getLogoutCallback returns null before then.
     */
    private U1693Callback mLogoutCallback;

    /**
     * Only logs and never answers the callback. A subclass that does not override init leaves the
     * caller of ChannelManager.init waiting after the server step succeeds.
     */
    @Override
    public void init(Activity activity, U1693Callback u1693Callback) {
        U1693Log.d("ChannelSdk init");
    }

    /**
     * Final, so every channel keeps the callback in the same field and getLogoutCallback always
     * sees it.
     */
    @Override
    public final void setLogoutCallback(U1693Callback u1693Callback) {
        U1693Log.d("ChannelSdk setLogoutCallback");
        this.mLogoutCallback = u1693Callback;
    }

    public U1693Callback getLogoutCallback() {
        U1693Log.d("ChannelSdk getLogoutCallback");
        return this.mLogoutCallback;
    }

    /**
     * The channel must report the signed-in user as UserInfo. ChannelManager then exchanges it
     * with the SDK server for the token and uid.
     */
    public abstract void login(Activity activity, U1693Callback<UserInfo> u1693Callback);

    /**
     * Also never calls back. ChannelManager.uploadData reports only server failures itself, so a
     * channel that keeps this default gives no success signal.
     */
    @Override
    public void uploadData(Activity activity, RoleInfo roleInfo, U1693Callback u1693Callback) {
        U1693Log.d("ChannelSdk uploadData");
    }

    @Override
    public void invoke(Activity activity, Map<String, Object> map) {
        U1693Log.d("ChannelSdk invoke");
    }

    @Override
    public void customerService(Activity activity, JSONObject jsonObject) {

    }

    /**
     * The lifecycle defaults below only log, so a subclass overrides just the events its channel
     * needs.
     */
    @Override
    public void onCreate(Activity activity) {
        U1693Log.d("ChannelSdk onCreate");
    }

    @Override
    public void onStart(Activity activity) {
        U1693Log.d("ChannelSdk onStart");
    }

    @Override
    public void onResume(Activity activity) {
        U1693Log.d("ChannelSdk onResume");
    }

    @Override
    public void onPause(Activity activity) {
        U1693Log.d("ChannelSdk onPause");
    }

    @Override
    public void onStop(Activity activity) {
        U1693Log.d("ChannelSdk onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        U1693Log.d("ChannelSdk onDestroy");
    }

    @Override
    public void onRestart(Activity activity) {
        U1693Log.d("ChannelSdk onRestart");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        U1693Log.d("ChannelSdk onActivityResult");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        U1693Log.d("ChannelSdk onNewIntent");
    }

    @Override
    public void onBackPressed(Activity activity) {
        U1693Log.d("ChannelSdk onBackPressed");
    }

    /**
     * False means this default consumes no key or touch event. Note that ChannelManager does not
     * forward these calls anyway.
     */
    @Override
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event) {
        U1693Log.d("ChannelSdk dispatchKeyEvent");
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(Activity activity, MotionEvent event) {
        U1693Log.d("ChannelSdk dispatchTouchEvent");
        return false;
    }

    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        U1693Log.d("ChannelSdk onKeyDown");
        return false;
    }

    @Override
    public boolean onKeyUp(Activity activity, int keyCode, KeyEvent event) {
        U1693Log.d("ChannelSdk onKeyUp");
        return false;
    }

    /**
     * Unlike most defaults here, this one and customerService do not even log.
     */
    @Override
    public void accountCenter(Activity activity) {

    }

    @Override
    public void invoke(Activity activity, U1693Callback u1693Callback) {
        U1693Log.d("ChannelSdk invoke");
    }

    @Override
    public void showUserCenter(Activity activity, U1693Callback u1693Callback) {
        U1693Log.d("ChannelSdk openOppoCenter");
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        U1693Log.d("ChannelSdk onSaveInstanceState");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        U1693Log.d("ChannelSdk onRequestPermissionsResult");
    }

    @Override
    public void bindIdCard(Activity activity, U1693Callback u1693Callback) {
        U1693Log.d("ChannelSdk bindIdCard");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        U1693Log.d("ChannelSdk onConfigurationChanged");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        U1693Log.d("ChannelSdk onRestoreInstanceState");
    }

}
