/*
 * Builds the request payload for every SDK server call and hands it to CoreHttpHelper. Each call
 * starts from getPublicParams, adds its own fields, then passes the map to callSdkPostMap.
 * callSdkPostMap serializes the key-sorted map to JSON as "params" and adds "sign", an MD5 over
 * the same sorted key=value pairs followed by the app key. Role upload and pay refuse to send
 * without a stored uid, while pay notice sends whatever uid is stored. The appId, appKey, uid,
 * token and orderId values are read from U1693LocalSaveHelper when each call is made.
 */
package com.pelnerix.sdk.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.bean.SdkInfo;
import com.pelnerix.sdk.bean.UserInfo;
import com.pelnerix.sdk.inf.U1693RequestCallback;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;
import com.pelnerix.sdk.utils.EncryptUtil;
import com.pelnerix.sdk.utils.U1693Log;
import com.pelnerix.sdk.utils.U1693Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class U1693ApiManager {
    private static U1693ApiManager instance;

    /**
     * Lazy singleton without locking, so two first calls racing could each create an instance. The
     * class holds no instance fields, so either instance behaves the same.
     */
    public static U1693ApiManager getInstance() {
        if (instance == null) {
            instance = new U1693ApiManager();
        }
        return instance;
    }

    public void callSdkInit(U1693RequestCallback initCallback) {
        Map<String, Object> params = getPublicParams();
        Map<String, Object> map = callSdkPostMap(params);
        CoreHttpHelper.getInstance().init(map, initCallback);
    }

    public void callSdkLogin(UserInfo userInfo, U1693RequestCallback callback) {
        Map<String, Object> params = getPublicParams();
        params.put("username", userInfo.getUserName());
        params.put("userId", userInfo.getUserId());
        params.put("ext", userInfo.getExt());
        params.put("ext2", userInfo.getExt2());
        params.put("ext3", userInfo.getExt3());
        Map<String, Object> map = callSdkPostMap(params);
        CoreHttpHelper.getInstance().login(map, callback);
    }

    public void callSdkUpRoleData(RoleInfo roleInfo, U1693RequestCallback callback) {
        String uid = U1693LocalSaveHelper.getInstance().getUid();
        // If the stored uid is null or empty, the callback fails with -1 at once and no request is
        // sent.
        if (TextUtils.isEmpty(uid)) {
            callback.onFailure(-1, "uid获取失败！");
            return;
        }
        Map<String, Object> params = getPublicParams();
        params.put("uid", uid);
        params.put("token", U1693LocalSaveHelper.getInstance().getToken());
        params.put("roleId", roleInfo.getRoleId());
        params.put("roleName", roleInfo.getRoleName());
        params.put("roleLevel", roleInfo.getRoleLevel());
        params.put("serverId", roleInfo.getServerId());
        params.put("serverName", roleInfo.getServerName());
        params.put("power", roleInfo.getPower());
        params.put("type", roleInfo.getRoleType());
        Map<String, Object> map = callSdkPostMap(params);
        CoreHttpHelper.getInstance().uploadRoleInfo(map, callback);
    }

    public void callSdkPay(PayInfo payInfo, U1693RequestCallback callback) {
        String uid = U1693LocalSaveHelper.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            callback.onFailure(-1, "uid获取失败！");
            return;
        }
        Map<String, Object> params = getPublicParams();
        params.put("uid", uid);
        params.put("amount", payInfo.getAmount());
        // This replaces the empty "extend" value that getPublicParams added, because put
        // overwrites an existing key.
        params.put("extend", payInfo.getExtend());
        params.put("transid", payInfo.getCpOrderId());
        // An empty billingPointId falls back to productId. For example, billingPointId "" with
        // productId "p1" sends billingPointId=p1.
        if (TextUtils.isEmpty(payInfo.getBillingPointId())) {
            params.put("billingPointId", payInfo.getProductId());
        } else {
            params.put("billingPointId", payInfo.getBillingPointId());
        }
        params.put("productId", payInfo.getProductId());
        params.put("productName", payInfo.getProductName());
        params.put("productDesc", payInfo.getProductDesc());
        params.put("roleId", payInfo.getRoleId());
        params.put("roleLevel", payInfo.getRoleLevel());
        params.put("roleName", payInfo.getRoleName());
        params.put("serverId", payInfo.getServerId());
        params.put("serverName", payInfo.getServerName());
        Map<String, Object> map = callSdkPostMap(params);
        CoreHttpHelper.getInstance().pay(map, callback);
    }

    public void callSdkPayNotice(U1693RequestCallback callback) {
        Map<String, Object> params = getPublicParams();
        // Unlike role upload and pay, this call does not check the uid, so a null or empty uid is
        // put into the map as is.
        params.put("uid", U1693LocalSaveHelper.getInstance().getUid());
        params.put("orderId", U1693LocalSaveHelper.getInstance().getOrderId());
        Map<String, Object> map = callSdkPostMap(params);
        CoreHttpHelper.getInstance().payNotice(map, callback);
    }

    private Map<String, Object> getPublicParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceName", SdkInfo.getDeviceName());
        params.put("osName", SdkInfo.getSystemName());
        params.put("osVersion", SdkInfo.getSystemVersion());
        params.put("appVersion", SdkInfo.getAppVersionName());
        params.put("appName", SdkInfo.getAppName());
        params.put("vendor", SdkInfo.getVendor());
        params.put("packageName", SdkInfo.getPackageName());
        params.put("extend", "");
        // The timestamp changes on every call, so two otherwise identical requests still get
        // different signs.
        params.put("timestamp", U1693Utils.unixTimeString());
        params.put("appId", U1693LocalSaveHelper.getInstance().getAppId());
        params.put("oaid", U1693LocalSaveHelper.getInstance().getDevId());
        params.put("language", U1693Utils.getLanguage());
        U1693Log.d("getPublicParams = " + params.toString());
        return params;
    }

    private Map<String, Object> callSdkPostMap(Map<String, Object> params) {
        // TreeMap sorts keys in natural String order, for example appId, appName, appVersion,
        // deviceName, so the JSON field order matches the order used for signing.
        Map<String, Object> treeMap = new TreeMap<>(params);
        Map<String, Object> map = new HashMap<>();
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        String paramsJson = gson.toJson(treeMap);
        // The sign is built from the same params map as the JSON. getSign sorts the map again, so
        // the result does not depend on HashMap order.
        String sign = getSign(params);
        map.put("params", paramsJson);
        map.put("sign", sign);
        U1693Log.d("postMap = " + map.toString());
        return map;
    }

    /**
     * Joins entries as "k1=v1&k2=v2" in the map's iteration order, which is why getSign passes a
     * TreeMap. An empty map gives an empty buffer. An entry whose value is null is left out, as
     * Gson leaves it out of the params JSON.
     */
    private StringBuffer getRequestData(Map<String, Object> map) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                String value = entry.getValue().toString();
                stringBuffer.append(entry.getKey())
                        .append("=")
                        .append(value)
                        .append("&");
            }
            // Removes the "&" left after the last pair. The length check keeps deleteCharAt from
            // running on an empty buffer.
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
        } catch (Exception e) {
            U1693Log.e(e.getMessage());
        }
        return stringBuffer;
    }

    private String getSign(Map<String, Object> params) {
        Map<String, Object> treeMap = new TreeMap<>(params);
        StringBuffer stringBuffer = getRequestData(treeMap);
        // log the signed data without the app key
        U1693Log.d("sign = " + stringBuffer.toString());
        // For example, {a=1, b=x} becomes "a=1&b=x&key=" followed by the app key, and that whole
        // string is passed to EncryptUtil.md5. The key is appended after the log line above, so it
        // is not logged.
        stringBuffer.append("&key=").append(U1693LocalSaveHelper.getInstance().getAppKey());
        return EncryptUtil.md5(stringBuffer.toString());
    }
}
