/*
 * Acts as the single public entry point of the SDK. Every activity lifecycle hook and SDK request
 * is logged and then forwarded unchanged to ChannelManager. Init also reads the app id and key
 * from app meta-data and saves them before the channel is initialised. Hooks with no forwarding do
 * nothing: back press, configuration, permission, state saving, key and touch events. Those that
 * return a value return false, reporting the event as not consumed.
 */
package com.pelnerix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelnerix.sdk.bean.LoginResponse;
import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.inf.IActivityLifecycle;
import com.pelnerix.sdk.inf.ISdk;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.inf.U1693ExitCallback;
import com.pelnerix.sdk.server.ChannelManager;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;
import com.pelnerix.sdk.utils.U1693Log;
import com.pelnerix.sdk.utils.U1693Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 1693-sdk实现类
 */
public class U1693Sdk implements IActivityLifecycle, ISdk {

    /**
     * Created eagerly when the class loads; together with the private constructor, getInstance
     * always returns this same object.
     */
    private static final U1693Sdk u1693Sdk = new U1693Sdk();

    public static U1693Sdk getInstance() {
        return u1693Sdk;
    }

    private U1693Sdk() {
    }

    @Override
    public void onCreate(Activity activity) {
        U1693Log.d("U1693 onCreate");
        ChannelManager.getInstance().onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        U1693Log.d("U1693 onStart");
        ChannelManager.getInstance().onStart(activity);

    }

    @Override
    public void onResume(Activity activity) {
        U1693Log.d("U1693 onResume");
        ChannelManager.getInstance().onResume(activity);

    }

    @Override
    public void onPause(Activity activity) {
        U1693Log.d("U1693 onPause");
        ChannelManager.getInstance().onPause(activity);

    }

    @Override
    public void onStop(Activity activity) {
        U1693Log.d("U1693 onStop");
        ChannelManager.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        U1693Log.d("U1693 onDestroy");
        ChannelManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        U1693Log.d("U1693 onRestart");
        ChannelManager.getInstance().onRestart(activity);
    }

    /**
     * Back presses are not forwarded to ChannelManager, unlike the lifecycle hooks above.
     */
    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        U1693Log.d("U1693 onActivityResult");
        ChannelManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        U1693Log.d("U1693 onNewIntent");
        ChannelManager.getInstance().onNewIntent(activity, intent);

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Returns false, reporting the key event as not consumed; the key-up and dispatch methods
     * below behave the same way.
     */
    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(Activity activity, MotionEvent event) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {

    }

    /**
     * Handed to ChannelManager; channel classes report completed logouts through the base class's
     * getLogoutCallback.
     */
    @Override
    public void setLogoutCallback(U1693Callback callback) {
        ChannelManager.getInstance().setLogoutCallback(callback);
    }

    @Override
    public void init(Activity activity, U1693Callback callback) {
        U1693Log.d("U1693 init");
        //init the u1693Appid and u1693Appkey
        String u1693Appid = U1693Utils.getMetaDataInApp(activity, "u1693AppId").substring(1);
        String u1693Appkey = U1693Utils.getMetaDataInApp(activity, "u1693AppKey");

        //save the u1693Appid and u1693Appkey
        U1693LocalSaveHelper.getInstance().setAppId(u1693Appid);
        U1693LocalSaveHelper.getInstance().setAppKey(u1693Appkey);

        ChannelManager.getInstance().init(activity, callback);
    }

    public void login(Activity activity, U1693Callback<LoginResponse> callback) {
        U1693Log.d("U1693 login");
        ChannelManager.getInstance().login(activity, callback);
    }

    @Override
    public void uploadData(Activity activity, RoleInfo roleInfo, U1693Callback callback) {
        U1693Log.d("U1693 uploadData");
        ChannelManager.getInstance().uploadData(activity, roleInfo, callback);
    }

    @Override
    public void logout(Activity activity) {
        U1693Log.d("U1693 logout");
        ChannelManager.getInstance().logout(activity);
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo, U1693Callback callback) {
        U1693Log.d("U1693 pay");
        ChannelManager.getInstance().pay(activity, payInfo, callback);
    }

    @Override
    public void exit(Activity activity, U1693ExitCallback callback) {
        U1693Log.d("U1693 exit");
        ChannelManager.getInstance().exit(activity, callback);
    }

    /**
     * Account center, ID card binding, customer service, user center and both invoke variants have
     * empty bodies and never call their callbacks.
     */
    @Override
    public void accountCenter(Activity activity) {

    }

    @Override
    public void bindIdCard(Activity activity, U1693Callback callback) {

    }

    @Override
    public void customerService(Activity activity, JSONObject object) {

    }

    @Override
    public void invoke(Activity activity, Map<String, Object> map) {
    }

    /**
     * Forwarded like the other requests; if the active channel is QianyouChannel, a refusal ends
     * the process instead of calling back.
     */
    @Override
    public void showPrivace(Activity activity, U1693Callback callback) {
        U1693Log.d("U1693 showPrivace");
        ChannelManager.getInstance().showPrivace(activity, callback);
    }

    @Override
    public void showUserCenter(Activity activity, U1693Callback callback) {

    }

    @Override
    public void invoke(Activity activity, U1693Callback callback) {
    }

}
