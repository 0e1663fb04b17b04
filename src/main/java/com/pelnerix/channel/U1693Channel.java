/*
 * Provides a standalone channel that needs no external SDK. Init, exit and the privacy prompt
 * succeed immediately, login returns a locally stored identity, and pay relies on a server notice
 * request.
 */
package com.pelnerix.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.UserInfo;
import com.pelnerix.sdk.http.U1693ApiManager;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.inf.U1693ExitCallback;
import com.pelnerix.sdk.inf.U1693RequestCallback;
import com.pelnerix.sdk.server.ChannelSdk;
import com.pelnerix.sdk.utils.SpfUtil;
import com.pelnerix.sdk.utils.U1693Log;
import com.pelnerix.sdk.utils.U1693Utils;

/**
 * 单机版sdk
 */
public class U1693Channel extends ChannelSdk {

    @Override
    public void login(Activity activity, U1693Callback<UserInfo> callback) {
        // The stored id and name are read with empty-string defaults, so a first run yields empty
        // values.
        String uid = (String) SpfUtil.getParam(activity, "u1693-uid", "");
        String userName = (String) SpfUtil.getParam(activity, "u1693-userName", "");

        // If either value is missing, both are regenerated and saved together, keeping the pair
        // consistent, and later logins reuse them; e.g. a random 12345 gives the user name
        // "u1693-12345".
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(userName)) {
            uid = String.valueOf(U1693Utils.getRandom(5));
            userName = "u1693-" + uid;
            SpfUtil.setParam(activity, "u1693-uid", uid);
            SpfUtil.setParam(activity, "u1693-userName", userName);
        }

        U1693Log.d("uid = " + uid);
        U1693Log.d("userName = " + userName);

        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(userName);
        userInfo.setUserId(uid);

        callback.onSuccess(userInfo);

    }
    @Override
    public void init(Activity activity, U1693Callback callback) {
        callback.onSuccess("");
    }
    @Override
    public void logout(Activity activity) {
        // Notifies the logout callback held by the base class straight away, with a fixed "111"
        // payload.
        getLogoutCallback().onSuccess("111");
    }
    @Override
    public void pay(Activity activity, PayInfo payInfo, U1693Callback callback) {
        // payInfo is not sent here; the notice request's outcome is relayed, and on failure only
        // the message is passed on, without the numeric code.
        U1693ApiManager.getInstance().callSdkPayNotice(new U1693RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess("");
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(message);
            }
        });
    }

    @Override
    public void exit(Activity activity, U1693ExitCallback u1693ExitCallback) {
        u1693ExitCallback.onExit();
    }

    @Override
    public void showPrivace(Activity activity, U1693Callback callback) {
        callback.onSuccess("success");
    }

}
