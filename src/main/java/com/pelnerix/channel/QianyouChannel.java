/*
 * Adapts the ChannelSdk contract onto the QYManager SDK. Init, login, pay and exit first store the
 * caller's callback in a field and then call QYManager. QYManager reports every outcome through
 * the single shared sdkListener, which reads those fields. So each request must run before its
 * result arrives, and a newer request replaces the callback of an older pending one. Logout
 * results go to the base class's logout callback instead. Lifecycle events run the base handler
 * first and then the matching QYManager method.
 */
package com.pelnerix.channel;

import android.app.Activity;
import android.content.Intent;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;
import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.bean.UserInfo;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.inf.U1693ExitCallback;
import com.pelnerix.sdk.server.ChannelSdk;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;
import com.pelnerix.sdk.utils.U1693Log;

/**
 * Qianyou渠道sdk集成
 */
public class QianyouChannel extends ChannelSdk {

    /**
     * Pending callbacks are written by the request methods and read by sdkListener; each stays
     * null until its request method has run once.
     */
    private U1693Callback initCallback;
    private U1693Callback payCallback;
    private U1693Callback<UserInfo> loginCallback;
    private U1693ExitCallback u1693ExitCallback;

    /**
     * Registered with QYManager in init; code 0 means success (or, for exit, confirmation), and
     * any other value means failure or cancel.
     */
    private SDKListener sdkListener = new SDKListener() {
        @Override
        public void onInit(int code) {
            //初始化回调，0-成功，其他失败
            if(code == 0){
                initCallback.onSuccess("");
            }else{
                // The raw channel code goes into the failure message, e.g. code 3 yields "channel
                // init failure code = 3".
                initCallback.onFailure("channel init failure code = "+ code);
            }
        }

        //0-成功，其他失败
        @Override
        public void onLogin(Object obj, int code) {
            if(code == 0){
                // On success the payload is cast to CallbackInfo; userId fills both the user name
                // and the user id, while timestamp, sign and platformId are carried in ext, ext2
                // and ext3.
                CallbackInfo loginInfo = (CallbackInfo) obj;
                U1693Log.d("channel loginInfo = " + loginInfo.toString());
                UserInfo userInfo = new UserInfo();
                userInfo.setUserName(loginInfo.userId);
                userInfo.setUserId(loginInfo.userId);
                userInfo.setExt(loginInfo.timestamp);
                userInfo.setExt2(loginInfo.sign);
                userInfo.setExt3(loginInfo.platformId);
                loginCallback.onSuccess(userInfo);
            }else{
                loginCallback.onFailure("channel login failure code = "+ code);
            }
        }

        @Override
        public void onLogout(int code) {
            // Non-zero logout codes are ignored, so the logout callback only hears about
            // successful logouts.
            if(code == 0) {
                getLogoutCallback().onSuccess("");
            }
        }

        //0-退出游戏，其他-取消
        @Override
        public void onExit(int code) {
            if(code == 0){
                u1693ExitCallback.onExit();
            }else{
                u1693ExitCallback.onCancel();
            }
        }
        //0-成功，其他失败
        @Override
        public void onPay(int code) {
            if (code == 0) {
                payCallback.onSuccess("");
            } else {
                payCallback.onFailure("channel pay failure code = "+ code);
            }
        }
    };


    @Override
    public void init(Activity activity, U1693Callback u1693Callback) {
        // The callback must be saved before calling QYManager, since sdkListener.onInit reads this
        // field when the result comes back.
        this.initCallback = u1693Callback;
        SdkInitInfo sdkInitInfo = new SdkInitInfo();
        sdkInitInfo.setmCtx(activity);
        QYManager.getInstace().init(sdkInitInfo,sdkListener);
    }

    @Override
    public void logout(Activity activity) {
        QYManager.getInstace().logout();
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo, U1693Callback u1693Callback) {
        // Saved so sdkListener.onPay can report this order's result.
        this.payCallback = u1693Callback;
        QYPayInfo qyPayInfo = new QYPayInfo();
        qyPayInfo.setCpOrderId(payInfo.getCpOrderId());
        qyPayInfo.setRoleId(payInfo.getRoleId());
        qyPayInfo.setRoleName(payInfo.getRoleName());
        // The game's order id is sent twice, once as the order id and again as the callback
        // string.
        qyPayInfo.setCallBackStr(payInfo.getCpOrderId());
        qyPayInfo.setProductId(payInfo.getProductId());
        qyPayInfo.setProductName(payInfo.getProductName());
        // The pay type, extra charge, rate and currency label values are fixed for every order and
        // are not taken from payInfo.
        qyPayInfo.setPayType(10);
        qyPayInfo.setMoreCharge(0);
        qyPayInfo.setRate(100);
        qyPayInfo.setGameGold("钻石");
        // The amount is narrowed to int, so any fractional part is dropped toward zero, e.g. 6.9
        // becomes 6.
        qyPayInfo.setMoney((int)payInfo.getAmount());
        QYManager.getInstace().pay(qyPayInfo);
    }

    @Override
    public void exit(Activity activity, U1693ExitCallback u1693ExitCallback) {
        // Stored so sdkListener.onExit can route the user's choice to onExit or onCancel.
        this.u1693ExitCallback = u1693ExitCallback;
        QYManager.getInstace().sdkExit();
    }

    @Override
    public void showPrivace(Activity activity, U1693Callback callback) {
        // The agreement and privacy strings are saved only on agreement, and only after that is
        // the callback told of success; the int argument is unused.
        QYManager.getInstace().showPrivace(activity, new PrivacyCallback() {

            @Override
            public void Agree(int i, String agreement, String privacy) {
                // 同意协议回调时被触发
                U1693LocalSaveHelper.getInstance().setUserAgreement(agreement);
                U1693LocalSaveHelper.getInstance().setPrivacy(privacy);
                U1693Log.d("agreement =" +agreement);
                U1693Log.d("privacy =" +privacy);
                callback.onSuccess("");
            }

            @Override
            public void disAgree() {
                // 不同意协议回调时被触发
                activity.finish();
                // Refusing ends the activity and then the whole process, so the caller's callback
                // is never invoked on this path.
                System.exit(0);
            }
        });
    }

    @Override
    public void login(Activity activity, U1693Callback<UserInfo> u1693Callback) {
        this.loginCallback = u1693Callback;
        // The result arrives later through sdkListener.onLogin, which needs loginCallback already
        // set.
        QYManager.getInstace().login();
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        QYManager.getInstace().sdkDestroy();
    }


    @Override
    public void uploadData(Activity activity, RoleInfo roleInfo, U1693Callback callback) {
        // After the base implementation runs, the role data is copied field by field into
        // RoleInfos, with balance, VIP level and creation time turned into strings.
        super.uploadData(activity, roleInfo, callback);
        U1693Log.d("qianyouchannel uploadData");
        RoleInfos sdkRoleInfo = new RoleInfos();
        sdkRoleInfo.setRoleName(roleInfo.getRoleName());
        sdkRoleInfo.setRoleLevel(roleInfo.getRoleLevel());
        sdkRoleInfo.setRoleId(roleInfo.getRoleId());
        sdkRoleInfo.setServerId(roleInfo.getServerId());
        sdkRoleInfo.setServerName(roleInfo.getServerName());
        sdkRoleInfo.setRoleLevel(roleInfo.getRoleLevel());
        sdkRoleInfo.setBalance(String.valueOf(roleInfo.getBalance()));
        // Role types 1, 2 and 3 map to info types 0, 1 and 2, e.g. type 2 sends 1; any other type
        // leaves the info type unset.
        if (roleInfo.getRoleType() == 1){
            sdkRoleInfo.setInfoType(0);
        }else if (roleInfo.getRoleType() == 2){
            sdkRoleInfo.setInfoType(1);
        }else if (roleInfo.getRoleType() == 3){
            sdkRoleInfo.setInfoType(2);
        }
        sdkRoleInfo.setVip(String.valueOf(roleInfo.getVipLevel()));
        sdkRoleInfo.setCreateRoleTime(String.valueOf(roleInfo.getRoleCreateTime()));
        // The level-up time comes from the role's update time.
        sdkRoleInfo.setRoleUpLevelTime(String.valueOf(roleInfo.getRoleUpdateTime()));
        sdkRoleInfo.setPartyName(roleInfo.getPartyName());
        sdkRoleInfo.setFightPower(roleInfo.getPower());
        QYManager.getInstace().sdkRoleInfo(sdkRoleInfo);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // The remaining lifecycle hooks follow the same order: base handler first, then the
        // matching QYManager call with the same arguments.
        QYManager.getInstace().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        QYManager.getInstace().onPause(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        QYManager.getInstace().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        QYManager.getInstace().onReStart(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        QYManager.getInstace().onActivityResult(activity,requestCode,resultCode,data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        QYManager.getInstace().onNewIntent(activity,intent);
    }
}
