/*
 * Declares the game-facing SDK operations: init, role data upload, logout, pay, exit, privacy and
 * user-centre screens, and generic invoke hooks, with results returned through callbacks. Login is
 * not part of this contract. ChannelManager adds its own login returning LoginResponse, and
 * ChannelSdk declares an abstract login returning UserInfo.
 */
package com.pelnerix.sdk.inf;

import android.app.Activity;

import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;

import java.util.Map;

import org.json.JSONObject;

public interface ISdk {

    void init(Activity activity, U1693Callback u1693Callback);

    void setLogoutCallback(U1693Callback u1693Callback);

    void uploadData(Activity activity, RoleInfo roleInfo, U1693Callback u1693Callback);

    void logout(Activity activity);

    void pay(Activity activity, PayInfo payInfo, U1693Callback u1693Callback);

    void exit(Activity activity, U1693ExitCallback u1693ExitCallback);

    void showPrivace(Activity activity, U1693Callback u1693Callback);

    void showUserCenter(Activity activity, U1693Callback u1693Callback);

    void accountCenter(Activity activity);

    void bindIdCard(Activity activity, U1693Callback u1693Callback);

    void invoke(Activity activity, U1693Callback u1693Callback);

    void invoke(Activity activity, Map<String, Object> map);

    void customerService(Activity activity, JSONObject jsonObject);
}
