/*
 * Holds in memory the values that several parts of the SDK share for the current session.
 * ChannelManager.login writes the token, uid and raw login extend, and ChannelManager.pay writes
 * the last order id. The app id, key, privacy and agreement texts, device id and the two callbacks
 * are kept here for other callers to set and read. The instance is created on the first
 * getInstance, and nothing is persisted, so all values reset when the process ends.
 */
package com.pelnerix.sdk.server;

import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.inf.U1693ExitCallback;

public class U1693LocalSaveHelper {

    private static U1693LocalSaveHelper instance;
    private String token;
    private String uid;
    private String appId;
    private String appKey;
    private U1693Callback u1693Callback;
    private U1693ExitCallback u1693ExitCallback;
    /**
     * Starts as an empty string, while every other field starts as null until set.
     */
    private String devId = "";
    private String orderId;
    private String privacy;
    private String userAgreement;
    /**
     * Public, so it can be read directly as well as through getLoginExt. It holds the full extend
     * JSON text from the login reply, not only dg_id.
     */
    public String loginExt;

    /**
     * Lazily creates the instance with no synchronisation, so the first call is expected to come
     * from a single thread.
     */
    public static U1693LocalSaveHelper getInstance() {
        if (instance == null) {
            instance = new U1693LocalSaveHelper();
        }
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoginExt() {
        return loginExt;
    }

    public void setLoginExt(String loginExt) {
        this.loginExt = loginExt;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setU1693Callback(U1693Callback u1693Callback) {
        this.u1693Callback = u1693Callback;
    }

    public U1693Callback getU1693Callback() {
        return u1693Callback;
    }

    public void setU1693ExitCallback(U1693ExitCallback u1693ExitCallback) {
        this.u1693ExitCallback = u1693ExitCallback;
    }

    public U1693ExitCallback getU1693ExitCallback() {
        return u1693ExitCallback;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Overwritten by each pay that reaches the server's success reply, so only the latest order id
     * is kept.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getUserAgreement() {
        return userAgreement;
    }
}
