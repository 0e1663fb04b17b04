/*
 * Stand-in for the channel SDK (a sign-in and billing service that is not here). It shows no UI and
 * answers each call at once through the listener given to init: sign-in and logout succeed, pay
 * answers unpaid, exit is confirmed and the privacy prompt is agreed to. It keeps the last order
 * and the last role report. Lifecycle calls do nothing.
 */
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

import java.util.UUID;

public class QYManager {

    private static final QYManager instance = new QYManager();

    /** The billing answer: there is no billing here, so every order stays unpaid. */
    private int payCode = 1;
    private final String userId = UUID.randomUUID().toString();
    private SDKListener listener;
    private QYPayInfo lastPayInfo;
    private RoleInfos lastRoleInfos;

    public static QYManager getInstace() {
        return instance;
    }

    public void init(SdkInitInfo info, SDKListener listener) {
        this.listener = listener;
        listener.onInit(0);
    }

    public void login() {
        CallbackInfo info = new CallbackInfo();
        info.userId = userId;
        info.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        info.sign = Integer.toHexString((info.userId + info.timestamp).hashCode());
        info.platformId = "1";
        listener.onLogin(info, 0);
    }

    public void logout() {
        listener.onLogout(0);
    }

    public void pay(QYPayInfo payInfo) {
        lastPayInfo = payInfo;
        listener.onPay(payCode);
    }

    public void sdkExit() {
        listener.onExit(0);
    }

    public void showPrivace(Activity activity, PrivacyCallback callback) {
        callback.Agree(0, "用户协议", "隐私政策");
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        lastRoleInfos = roleInfos;
    }

    public QYPayInfo getLastPayInfo() {
        return lastPayInfo;
    }

    public RoleInfos getLastRoleInfos() {
        return lastRoleInfos;
    }

    public void sdkDestroy() {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onReStart(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }
}
