/*
 * Acts as the single entry point that sits between the game and a channel implementation loaded by
 * reflection. Operations that involve the SDK server run that request first through
 * U1693ApiManager, then hand the server's answer to the channel. For login, the channel's user
 * info goes to the server, which returns the session. For pay, the server returns the order id,
 * which the channel needs. Session values from these replies are written to U1693LocalSaveHelper.
 * Lifecycle events go to the channel only for create through activityResult, and the remaining
 * hooks stop here.
 */
package com.pelnerix.sdk.server;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelnerix.sdk.bean.LoginResponse;
import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.bean.UserInfo;
import com.pelnerix.sdk.http.U1693ApiManager;
import com.pelnerix.sdk.inf.IActivityLifecycle;
import com.pelnerix.sdk.inf.ISdk;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.inf.U1693ExitCallback;
import com.pelnerix.sdk.inf.U1693RequestCallback;
import com.pelnerix.sdk.utils.U1693Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelManager implements IActivityLifecycle, ISdk {

    private static final ChannelManager ourInstance = new ChannelManager();
    /**
     * Set once by register and shared by every method. It stays null if the factory could not be
     * loaded, and most methods below dereference it without checking.
     */
    private static ChannelSdk sChannelSdk;
    private String mToken;

    public static ChannelManager getInstance() {
        return ourInstance;
    }

    private ChannelManager() {
    }

    /**
     * Expects a class named com.pelnerix.channel.ChannelFactory with a static no-argument
     * create() that returns a ChannelSdk. AppLife.attachBaseContext calls this, so the channel
     * exists before any activity starts.
     */
    void register() {
        try {
            Class<?> channelFactory = Class.forName("com.pelnerix.channel.ChannelFactory");
            Method create = channelFactory.getDeclaredMethod("create");
            // Passing null as the target works only because create is static. A return value that
            // is not a ChannelSdk raises ClassCastException, which none of the catches handle.
            sChannelSdk = (ChannelSdk) create.invoke(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fails at once when no channel was loaded. Otherwise it calls the SDK server's init first and
     * starts the channel's own init only after the server succeeds. The caller's callback is
     * therefore answered either by the server failure here or by the channel.
     */
    @Override
    public void init(Activity activity, U1693Callback u1693Callback) {
        if(ChannelManager.sChannelSdk == null){
            u1693Callback.onFailure("渠道内容获取失败!!!");
        }else{
            U1693Log.d("U1693 init");
            U1693ApiManager.getInstance().callSdkInit(new U1693RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    sChannelSdk.init(activity,u1693Callback);
                }

                @Override
                public void onFailure(int code, String message) {
                    u1693Callback.onFailure("初始化失败，msg=" +message);
                }
            });

        }
    }

    @Override
    public void setLogoutCallback(U1693Callback u1693Callback) {
        if (ChannelManager.sChannelSdk != null) {
            ChannelManager.sChannelSdk.setLogoutCallback(u1693Callback);
        }
    }

    /**
     * Does nothing, and never calls back, when no channel is loaded. Otherwise the sequence is:
     * the channel login returns UserInfo, which is sent to the SDK server, and the server's JSON
     * reply becomes the LoginResponse.
     */
    public void login(Activity activity, U1693Callback<LoginResponse> u1693Callback) {
        if (ChannelManager.sChannelSdk != null) {
            ChannelManager.sChannelSdk.login(activity, new U1693Callback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    U1693ApiManager.getInstance().callSdkLogin(data, new U1693RequestCallback() {
                        @Override
                        public void onSuccess(Object reply) {
                            try {
                                // The server hands back a JSON string. uid, token and extend are
                                // read with optString, so a missing key does not throw at this
                                // step.
                                JSONObject info = new JSONObject((String) reply);
                                String uid = info.optString("uid");
                                String token = info.optString("token");
                                String extend = info.optString("extend");
                                // extend must itself be JSON object text. Otherwise the parse
                                // throws JSONException, which is answered below as a login
                                // failure.
                                JSONObject jsonObject = new JSONObject(extend);
                                String dg_id = jsonObject.optString("dg_id");

                                // The whole extend text is stored, but the response below carries
                                // only dg_id as its extend.
                                U1693LocalSaveHelper.getInstance().setLoginExt(extend);
                                U1693LocalSaveHelper.getInstance().setToken(token);
                                U1693LocalSaveHelper.getInstance().setUid(uid);

                                LoginResponse loginResponse = new LoginResponse();
                                loginResponse.setToken(token);
                                loginResponse.setUid(uid);
                                // For a reply
                                // {"uid":"7","token":"t","extend":"{\"dg_id\":\"3\"}"}, the
                                // response holds uid 7, token t and extend 3.
                                loginResponse.setExtend(dg_id);
                                U1693Log.d("loginResponse = " +loginResponse.toString());
                                u1693Callback.onSuccess(loginResponse);
                            } catch (JSONException e) {
                                u1693Callback.onFailure("登录失败,msg = " + e.getMessage());
                            }

                        }

                        @Override
                        public void onFailure(int code, String message) {
                            u1693Callback.onFailure("登录失败,msg = " +message);
                        }
                    });

                }

                @Override
                public void onFailure(String message) {
                    u1693Callback.onFailure("登录失败,msg = " +message);
                }
            });
        }
    }

    /**
     * Starts the server upload and then hands the role to the channel without waiting for the
     * server. A server failure reaches the caller's callback, while a server success is only
     * logged. The same callback may therefore also be answered by the channel.
     */
    @Override
    public void uploadData(Activity activity, RoleInfo roleInfo, U1693Callback u1693Callback) {
        U1693Log.d("roledata = " + roleInfo.toString());
        U1693ApiManager.getInstance().callSdkUpRoleData(roleInfo, new U1693RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                U1693Log.d("upload role success!");
            }

            @Override
            public void onFailure(int code, String message) {
                u1693Callback.onFailure(message);
            }
        });
        if (ChannelManager.sChannelSdk != null) {
            ChannelManager.sChannelSdk.uploadData(activity,roleInfo,u1693Callback);
        }
    }

    /**
     * Needs a loaded channel, and passes straight through with no server call.
     */
    @Override
    public void logout(Activity activity) {
        sChannelSdk.logout(activity);
    }

    /**
     * The SDK server first creates the order. Its JSON reply carries the order id under "id", and
     * the channel's payment starts only after that reply arrives.
     */
    @Override
    public void pay(Activity activity, PayInfo payInfo, U1693Callback u1693Callback) {
        U1693ApiManager.getInstance().callSdkPay(payInfo, new U1693RequestCallback() {
            @Override
            public void onSuccess(Object reply) {
                try {
                    JSONObject cpJson = new JSONObject((String) reply);
                    String cpId = cpJson.optString("id");
                    // The order id is set on the result of clone() and not on payInfo itself. A
                    // PayInfo that does not support cloning ends in a RuntimeException.
                    PayInfo info = (PayInfo) payInfo.clone();
                    info.setCpOrderId(cpId);
                    // Stored so that later code can read the last order id back from
                    // U1693LocalSaveHelper.
                    U1693LocalSaveHelper.getInstance().setOrderId(cpId);
                    sChannelSdk.pay(activity, info, u1693Callback);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                u1693Callback.onFailure(message);
            }
        });
    }

    /**
     * The channel alone decides which of onExit, onCancel or onNoUi is called.
     */
    @Override
    public void exit(Activity activity, U1693ExitCallback u1693ExitCallback) {
        sChannelSdk.exit(activity, u1693ExitCallback);
    }

    @Override
    public void showPrivace(Activity activity, U1693Callback u1693Callback) {
        sChannelSdk.showPrivace(activity,u1693Callback);
    }

    @Override
    public void showUserCenter(Activity activity, U1693Callback u1693Callback) {

    }

    @Override
    public void accountCenter(Activity activity) {

    }

    @Override
    public void bindIdCard(Activity activity, U1693Callback u1693Callback) {

    }

    @Override
    public void invoke(Activity activity, U1693Callback u1693Callback) {

    }

    @Override
    public void invoke(Activity activity, Map<String, Object> map) {

    }

    @Override
    public void customerService(Activity activity, JSONObject jsonObject) {

    }

    /**
     * Lifecycle forwarding runs through onActivityResult and needs a loaded channel.
     */
    @Override
    public void onCreate(Activity activity) {
        sChannelSdk.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        sChannelSdk.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        sChannelSdk.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        sChannelSdk.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        sChannelSdk.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        sChannelSdk.onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        sChannelSdk.onRestart(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        sChannelSdk.onActivityResult(activity,requestCode,resultCode,data);
    }

    /**
     * This and the hooks below are not forwarded, so a channel's overrides of them are never
     * reached through this class.
     */
    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    /**
     * These return false without asking the channel.
     */
    @Override
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(Activity activity, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }
}
