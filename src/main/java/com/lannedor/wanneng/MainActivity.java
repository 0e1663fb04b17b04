/*
 * Unity activity that bridges the game to the U1693Sdk. The game calls CallSDKFunc with a function
 * name and a JSON string. The call is moved to the UI thread, parsed, and dispatched by SdkFunCall
 * to init, login, logout, pay, exit, role-report, privacy or QQ-group actions. Each SDK callback
 * builds a JSON reply holding the function name and a code (0 ok, 1 fail/cancel) and passes it to
 * UnitySendMessage. Activity lifecycle events are forwarded to the SDK. A full-screen splash image
 * covers the Unity view from onCreate until the game requests hideSplash.
 */
package com.lannedor.wanneng;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.lannedor.constant.LoginKey;
import com.lannedor.constant.SDKFunName;
import com.hgswd.gp.R;
import com.pelnerix.sdk.U1693Sdk;
import com.pelnerix.sdk.bean.LoginResponse;
import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.inf.U1693ExitCallback;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mUnityPlayer, inherited from UnityPlayerActivity, is the view group that hosts the splash
 * overlay.
 */
public class MainActivity extends UnityPlayerActivity {
    private boolean tryAutoLogin;
    private static String TAG = "1693_TAG";
    private Handler handler;
    private ProgressDialog mAutoLoginWaitingDlg;
    private boolean autoLoginByYSDK = true;
    /**
     * Filled from the "gameId" key of the SDKInit request before the SDK is initialised.
     */
    private String gameId = "";
    /**
     * Splash overlay: added in onCreate, removed and cleared by hideSplash.
     */
    private ImageView bg;
    /**
     * True after a successful login and reset by a successful logout; while true, initPre skips
     * registering the logout callback again.
     */
    private boolean isLoggedIn = false;

    public void hideSplash() {
        Log.d("logo:", "hideSplash");

        // Posts to the main looper so the view removal always runs on the UI thread, whichever
        // thread calls this.
        new Handler(Looper.getMainLooper()).post(
                () -> {
                    mUnityPlayer.removeView(bg);
                    bg = null;
                }
        );

    }

    /**
     * Window features must be requested before super.onCreate, because the Unity base class sets
     * the content view there and requestWindowFeature throws after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Splash setup sits in a try block, so a failure here only loses the overlay and the SDK
        // onCreate below still runs.
        try {
            bg = new ImageView(UnityPlayer.currentActivity);
            bg.setImageResource(R.drawable.bgg);
            bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // Stretches the height by 10% (1920 px becomes 2112) so that, with CENTER_CROP, the
            // image overfills the screen vertically.
            screenHeight = (int)(screenHeight * 1.10);
            mUnityPlayer.addView(bg, screenWidth, screenHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // SDK setup runs after super.onCreate so the Unity player and window already exist.
        U1693Sdk.getInstance().onCreate(this);
    }

    /**
     * Each lifecycle override calls super first, then forwards the same event to the SDK
     * singleton.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        U1693Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        U1693Sdk.getInstance().onResume(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        U1693Sdk.getInstance().onDestroy(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        U1693Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        U1693Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        U1693Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        U1693Sdk.getInstance().onStop(this);
    }

    /**
     * Only delegates to super; unlike the other lifecycle events, new intents and permission
     * results are not forwarded to the SDK.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Every request enters here and is re-posted with runOnUiThread, so the dispatch and all SDK
     * calls run on the UI thread. A JSONException is caught inside the runnable, logged, and no
     * reply is sent.
     */
    public void CallSDKFunc(final String funName, final String jsonParam) throws JSONException {
        Log.i("SdkFunCall", "----------------CallSDKFunc-----------------");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("SdkFunCall", "----------------CallSDKFunc-----------------");
                    SdkFunCall(funName, jsonParam);
                } catch (JSONException e) {
                    Log.i("SdkFunCall", "----------------CallSDKFunc error-----------------");
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The parameter string is parsed before the switch, so even names that use no parameters must
     * pass valid JSON object text. Any required key that is missing makes get* throw, which aborts
     * that case without a reply.
     */
    private void SdkFunCall(String funName, String jsonParam) throws JSONException {
        Log.i("SdkFunCall", "----------------SdkFunCall-----------------");
        Log.i("SdkFunCall1", funName);
        Log.i("SdkFunCall2", jsonParam);
        JSONObject jsonObject = new JSONObject(jsonParam);
        switch (funName) {
            case SDKFunName.SDK_INIT: {
                // Fetched before initSDK, so an SDKInit request without "gameId" never starts
                // initialisation.
                gameId = jsonObject.getString("gameId");
                initSDK();

                break;
            }
            case SDKFunName.SDK_LOGOUT: {
                logout();
                break;
            }
            case SDKFunName.SDK_PAY: {
                String tradeId = jsonObject.getString("tradeId");
                String itemName = jsonObject.getString("productName");
                String itemId = jsonObject.getString("productId");
                String itemDesc = jsonObject.getString("productDes");
                // The value is discarded, but getString still throws if "productNum" is absent, so
                // the key is required.
                jsonObject.getString("productNum");
                String serverId = jsonObject.getString("serverId");
                String roleId = jsonObject.getString("roleId");
                String roleName = jsonObject.getString("roleName");
                String roleLevel = jsonObject.getString("roleLv");
                String serverName = jsonObject.getString("serverName");
                double price = jsonObject.getDouble("price");
                // The incoming price is divided by 100 into the unit that setAmount uses (yuan,
                // per its comment), e.g. 648 becomes 6.48.
                price = price / 100;
                onPay(tradeId, itemId, itemName, price, itemDesc, roleId, roleName, roleLevel, serverId, serverName);
                break;
            }
            case SDKFunName.SDK_LOGIN: {
                login(true);
                break;
            }
            case SDKFunName.SDK_EXIT: {
                onExit();
                break;
            }
            // 已接收，无需处理
            case SDKFunName.SDK_ROLE_EXIT:
            // Together with SDK_ROLE_EXIT above, these names fall through to a bare break: no SDK
            // call and no reply. Unknown names instead go to default and get a reply.
            case SDKFunName.SDK_LOADAD:
            case SDKFunName.SDK_HIDE_AGE_VIEW:
            case SDKFunName.SDK_SWITCH_LOGIN:
            case SDKFunName.SDK_ROLE_LOG:
            case SDKFunName.SDK_LOADAD_BANNER:
            case SDKFunName.SDK_INSIDELOGIN:
            case SDKFunName.SDK_LOADAD_INTER:
            case SDKFunName.SDK_LOADAD_NATIVE:
            case SDKFunName.SDK_SHOW_GAME_CENTER:
                break;
            case SDKFunName.SDK_HIDESPLASH: {
                hideSplash();
                break;
            }
            case SDKFunName.LOG_EVENT: {
                OnLogEvent(jsonObject.getString("eventName"), jsonObject.getString("keyName"), jsonObject.getString("keyValue"));
                break;
            }
            // Role login, creation and level-up read the same keys and differ only in the roleType
            // passed to onRoleLog: 2, 1 and 3. getInt and getLong also accept numeric strings.
            case SDKFunName.SDK_ROLE_LOGIN: {
                String roleId = jsonObject.getString("roleId");
                String roleName = jsonObject.getString("roleName");
                String roleLevel = jsonObject.getString("roleLv");
                String serverId = jsonObject.getString("serverId");
                String serverName = jsonObject.getString("serverName");
                long roleCreateTime = jsonObject.getLong("roleCreateTime");
                long roleUpdateTime = jsonObject.getLong("roleUpdateTime");
                String partyName = jsonObject.getString("party");
                int balance = jsonObject.getInt("ownerMoney");
                String power = jsonObject.getString("power");
                onRoleLog(2, power, serverId, serverName, roleId, roleName, roleLevel, roleCreateTime, roleUpdateTime, balance, partyName, jsonObject.getInt("vipLv"));
                break;
            }
            case SDKFunName.SDK_ROLE_CREATE: {
                String roleId = jsonObject.getString("roleId");
                String roleName = jsonObject.getString("roleName");
                String roleLevel = jsonObject.getString("roleLv");
                String serverId = jsonObject.getString("serverId");
                String serverName = jsonObject.getString("serverName");
                long roleCreateTime = jsonObject.getLong("roleCreateTime");
                long roleUpdateTime = jsonObject.getLong("roleUpdateTime");
                String partyName = jsonObject.getString("party");
                String power = jsonObject.getString("power");
                int balance = jsonObject.getInt("ownerMoney");
                onRoleLog(1, power, serverId, serverName, roleId, roleName, roleLevel, roleCreateTime, roleUpdateTime, balance, partyName, jsonObject.getInt("vipLv"));
                break;
            }
            case SDKFunName.SDK_ROLE_LVUP: {
                String roleId = jsonObject.getString("roleId");
                String roleName = jsonObject.getString("roleName");
                String roleLevel = jsonObject.getString("roleLv");

                String serverId = jsonObject.getString("serverId");
                String serverName = jsonObject.getString("serverName");
                long roleCreateTime = jsonObject.getLong("roleCreateTime");
                long roleUpdateTime = jsonObject.getLong("roleUpdateTime");
                String partyName = jsonObject.getString("party");
                String power = jsonObject.getString("power");
                int balance = jsonObject.getInt("ownerMoney");
                onRoleLog(3, power, serverId, serverName, roleId, roleName, roleLevel, roleCreateTime, roleUpdateTime, balance, partyName, jsonObject.getInt("vipLv"));
                break;
            }
            case SDKFunName.JOIN_QQ:{
                oneKeyToPromoteQQGroup(jsonObject.getString("qqKey"));
                break;
            }
            case SDKFunName.SDK_SHOWPRIVACE:{
                ShowPrivace();
                break;
            }

            // Unknown names get a plain text reply rather than a JSON object, so the receiving
            // handler must cope with both shapes.
            default:
                UnitySendMessage("unsupported funName:" + funName);
                break;

        }
    }

    /**
     * Every result goes to the game object "SDK_Object", method "CallBackFromAndroid", as one
     * string argument.
     */
    public void UnitySendMessage(String s) {
        Log.d("kxd", "UnitySendMessage = " + s);
        UnityPlayer.UnitySendMessage("SDK_Object", "CallBackFromAndroid", s);
    }

    /**
     * Shows a toast only when joinQQGroup reports that no app could open the link.
     */
    public void oneKeyToPromoteQQGroup(String key) {

        boolean flag = joinQQGroup(key);

        if (!flag) {
            Toast.makeText(this, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }

    }
    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The key is appended to an already percent-encoded URL without escaping, so it must
        // contain only URL-safe characters. If no installed app handles the scheme, startActivity
        // throws and the method returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
        }
        return false;
    }

    /**
     * 显示隐私政策
     */
    private void ShowPrivace(){
        // Replies under "SDKShowPrivace" with code 0 or 1; the SDK's failure message is only
        // printed and is not forwarded.
        U1693Sdk.getInstance().showPrivace(this, new U1693Callback() {
            @Override
            public void onSuccess(Object result) {
                System.out.println("showPrivace onSuccess：=============" + result.toString());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_SHOWPRIVACE);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 0);
                    jsonObject.put(LoginKey.SDK_MSG, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }

            @Override
            public void onFailure(String msg) {
                System.out.println("showPrivace onFailure：=============" + msg);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_SHOWPRIVACE);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 1);
                    jsonObject.put(LoginKey.SDK_MSG, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }
        });
    }

    /**
     * Registers the logout callback that turns SDK logouts into "SDKLogout" replies. The
     * isLoggedIn check keeps a repeated SDKInit after login from registering it again.
     */
    private void initPre(){
        if(isLoggedIn){
            return;
        }

        U1693Sdk.getInstance().setLogoutCallback(new U1693Callback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_LOGOUT);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 0);
                    // SDK_CODE is 0 in both branches, so only the "code" key tells success from
                    // failure.
                    jsonObject.put(LoginKey.SDK_CODE, 0);
                    jsonObject.put(LoginKey.SDK_MSG, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());

                // A successful logout clears isLoggedIn, so the next SDKInit registers the logout
                // callback again.
                isLoggedIn = false;
            }

            @Override
            public void onFailure(String msg) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_LOGOUT);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 1);
                    jsonObject.put(LoginKey.SDK_CODE, 0);
                    jsonObject.put(LoginKey.SDK_MSG, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }
        });
    }

    /**
     * initPre runs before init so the logout callback exists before any login can succeed. On
     * failure the SDK message is passed on under SDK_MSG.
     */
    private void initSDK() {
        initPre();
        U1693Sdk.getInstance().init(this, new U1693Callback() {

            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_INIT);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 0);
                    jsonObject.put(LoginKey.SDK_MSG, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }

            @Override
            public void onFailure(String msg) {
                Log.i("initFailure code：", msg);
                Log.i("initFailure msg：", msg);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_INIT);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 1);
                    jsonObject.put(LoginKey.SDK_MSG, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }
        });
    }

    /**
     * On success the reply carries the uid under SDK_OPENID, plus the token and extend values, and
     * isLoggedIn is set. The failure reply carries only the name and code 1, without the message.
     */
    public void login(boolean isChannelLogin) {

        U1693Sdk.getInstance().login(this, new U1693Callback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                String token = loginResponse.getToken();
                String uid = loginResponse.getUid();
                String extend = loginResponse.getExtend();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_LOGIN);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 0);
                    jsonObject.put(LoginKey.SDK_OPENID, uid);
                    jsonObject.put(LoginKey.SDK_TOKEN, token);
                    jsonObject.put(LoginKey.SDK_EXTEND, extend);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());

                isLoggedIn = true;
            }

            @Override
            public void onFailure(String msg) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_LOGIN);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }
        });
    }


    /**
     * No reply is built here; the result reaches the game only through the callback that initPre
     * registers.
     */
    public void logout() {
        U1693Sdk.getInstance().logout(this);
    }

    // 支付
    public void onPay(String cpOrderId, String productId, String productName, double price, String productDesc, String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        // Copies the dispatched order fields into PayInfo. The order id is also stored as the
        // extend field.
        System.out.println("支付参数：=============" + cpOrderId);
        System.out.println("支付参数productId：=============" + productId);
        System.out.println("支付参数price：=============" + price);
        System.out.println("支付参数serverId：=============" + serverId);
        System.out.println("支付参数roleId：=============" + roleId);
        System.out.println("支付参数productDes：=============" + productDesc);

        PayInfo payInfo = new PayInfo();
        payInfo.setAmount(price); // 消耗的总金额，单位元，
        payInfo.setCpOrderId(cpOrderId);// 游戏方的订单信息
        payInfo.setRoleId(roleId); // 游戏方的角色ID
        payInfo.setRoleName(roleName); // 角色名称
        payInfo.setRoleLevel(roleLevel); // 角色等级
        payInfo.setExtend(cpOrderId); // 扩展字段，传递订单ID
        payInfo.setProductId(productId); // 计费点
        payInfo.setProductName(productName); // 商品名称
        payInfo.setProductDesc(productDesc); // 商品描述
        payInfo.setServerId(serverId); // 游戏中的区服ID
        payInfo.setServerName(serverName); // 服务器名
        System.out.println("支付参数payInfo：=============" + payInfo.toString());

        // A success reply has no message; a failure reply forwards the SDK's message under
        // SDK_MSG.
        U1693Sdk.getInstance().pay(this, payInfo, new U1693Callback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_PAY);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }

            @Override
            public void onFailure(String msg) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_PAY);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 1);
                    jsonObject.put(LoginKey.SDK_MSG, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }
        });
    }

    /**
     * Empty on purpose: the back key neither finishes the activity nor reaches the SDK, so leaving
     * goes through the SDKExit request.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The reply depends on the outcome: cancel sends "SDKExit" with code 1, confirm sends
     * "SDKExit" with code 0, and a no-UI exit sends "SDKNoUiExit" with code 0. The activity is not
     * finished here.
     */
    public void onExit() {
        U1693Sdk.getInstance().exit(this, new U1693ExitCallback() {
            @Override
            public void onCancel() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_EXIT);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());

            }

            @Override
            public void onExit() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_EXIT);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }

            @Override
            public void onNoUi() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(SDKFunName.SDK_FUNNAMEKEY, SDKFunName.SDK_NOUIEXIT);
                    jsonObject.put(SDKFunName.SDK_FUNCODEKEY, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnitySendMessage(jsonObject.toString());
            }
        });
    }

    /**
     * 角色信息上传接口
     *
     * @param roleType      角色类型，创建角色之后上传 1，进入游戏之后上传2，升级之后上传 3
     * @param power         玩家战力
     * @param roleServerId  区服id
     * @param serverName    区服名称
     * @param roleId        角色id
     * @param roleName      角色名称
     * @param roleLevel     角色等级
     * @param roleCreatTime 角色创建时间
     * @param levelUpTime   角色升级时间
     * @param balance       剩余金额
     * @param partyName     玩家所在公会
     * @param vip           VIP等级
     */
    public void onRoleLog(
            int roleType,
            String power,
            String roleServerId,
            String serverName,
            String roleId,
            String roleName,
            String roleLevel,
            long roleCreatTime,
            long levelUpTime,
            int balance,
            String partyName,
            int vip) {
        // Copies the arguments into a RoleInfo one to one; roleType tells the SDK which role event
        // this report is.
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(roleServerId); //游戏中的区服id
        roleInfo.setServerName(serverName); //游戏中的区服名称
        roleInfo.setRoleId(roleId); //角色id
        roleInfo.setRoleName(roleName); //角色名
        roleInfo.setRoleLevel(roleLevel); //角色等级
        roleInfo.setRoleType(roleType);//角色类型，创建角色之后上传 1，进入游戏之后上传2，升级之后上传 3
        roleInfo.setPower(power); //玩家战力
        roleInfo.setRoleCreateTime(roleCreatTime); //角色创建时间
        roleInfo.setRoleUpdateTime(levelUpTime);       //角色等级提升时间
        roleInfo.setBalance(balance); //金额
        roleInfo.setPartyName(partyName);//玩家所在公会
        roleInfo.setVipLevel(vip);


        System.out.println("onRoleLog：=============" + roleInfo.toString());
        Log.i("onRoleLog", "----------------onRoleLog-----------------" + roleInfo.toString());
        // Both callbacks are empty, so role reports send no reply to the game and a failed upload
        // is not seen on that side.
        U1693Sdk.getInstance().uploadData(MainActivity.this, roleInfo, new U1693Callback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public void OnLogEvent(String funName, String key, String value) {
        new HashMap<String, String>().put(key, value);
    }
}
