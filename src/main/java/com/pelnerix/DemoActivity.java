/*
 * Wires the U1693Sdk singleton into one Activity. onCreate forwards creation to the SDK, inflates
 * a layout and binds eight buttons found by resource name. It then registers a logout callback and
 * asks the SDK to show its privacy prompt. One shared click listener sends each button to an SDK
 * call (init, login, logout, pay with a filled PayInfo, exit, or role upload with a RoleInfo),
 * while the two ad buttons do nothing. Every other lifecycle override calls super first and then
 * the matching U1693Sdk hook with this activity.
 */
package com.pelnerix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelnerix.sdk.U1693Sdk;
import com.pelnerix.sdk.bean.LoginResponse;
import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.inf.U1693ExitCallback;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;
import com.pelnerix.sdk.utils.ResourceUtil;
import com.pelnerix.sdk.utils.U1693Log;

/**
 * 1693 demo 示例
 */
public class DemoActivity extends Activity {

    /**
     * The button views are kept so the click listener can compare their ids with the clicked view;
     * all are set once in onCreate.
     */
    private View loginBtn;
    private View logoutBtn;
    private View payBtn;
    private View exitBtn;
    private View uploadBtn;
    private View initBtn;
    private Button btnInitAd;
    private Button btnLoadAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化   {游戏接入的生命周期接入}
        U1693Sdk.getInstance().onCreate(this);

        // Layout and view ids are resolved by name through ResourceUtil rather than from R
        // constants; if any lookup finds no view, findViewById returns null and the matching
        // setOnClickListener call below throws a NullPointerException.
        setContentView(ResourceUtil.getLayoutId(this,"activity_test"));

        loginBtn = findViewById(ResourceUtil.getId(this,"btn_login"));
        logoutBtn = findViewById(ResourceUtil.getId(this,"btn_logout"));
        payBtn = findViewById(ResourceUtil.getId(this,"btn_pay"));
        exitBtn = findViewById(ResourceUtil.getId(this,"btn_exit"));
        uploadBtn = findViewById(ResourceUtil.getId(this,"btn_upload_data"));
        initBtn = findViewById(ResourceUtil.getId(this,"btn_init"));
        btnInitAd = findViewById(ResourceUtil.getId(this,"btn_initad"));
        btnLoadAd = findViewById(ResourceUtil.getId(this,"btn_loadad"));
        // All eight buttons share one listener; it is a field initialized with the instance, so it
        // is already non-null here.
        btnInitAd.setOnClickListener(onClickListener);
        btnLoadAd.setOnClickListener(onClickListener);
        initBtn.setOnClickListener(onClickListener);
        loginBtn.setOnClickListener(onClickListener);
        logoutBtn.setOnClickListener(onClickListener);
        payBtn.setOnClickListener(onClickListener);
        exitBtn.setOnClickListener(onClickListener);
        uploadBtn.setOnClickListener(onClickListener);

        // The return values are discarded; only the calls themselves take effect here.
        U1693LocalSaveHelper.getInstance().getPrivacy();
        U1693LocalSaveHelper.getInstance().getUserAgreement();

        // The callback is registered before the logout button can be tapped, and both of its
        // handlers are empty.
        U1693Sdk.getInstance().setLogoutCallback(new U1693Callback() {
            @Override
            public void onSuccess(Object obj) {
                // 退出成功
            }

            @Override
            public void onFailure(String msg) {
            }
        });


        U1693Sdk.getInstance().showPrivace(this, new U1693Callback() {
            @Override
            public void onSuccess(Object obj) {
                // obj must be non-null here, since toString is called on it directly.
                U1693Log.d("showPrivace  "+obj.toString());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 事件处理
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Compares the clicked view's id against each button's id in turn; the first match runs,
        // and an unmatched id falls through doing nothing. Each SDK call passes DemoActivity.this,
        // because a plain this would be the anonymous listener.
        @Override
        public void onClick(View v) {
            if (initBtn.getId() == v.getId()) {
                U1693Sdk.getInstance().init(DemoActivity.this, new U1693Callback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        U1693Log.d(msg);
                    }
                });
            }else if (loginBtn.getId() == v.getId()) {
                // The typed callback receives a LoginResponse, and the success handler reads
                // token, uid and extend from it.
                U1693Sdk.getInstance().login(DemoActivity.this, new U1693Callback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        String token = data.getToken(); // 用户验证token
                        String uid = data.getUid();   // 用户id
                        String extend = data.getExtend(); // 自定义扩展字段
                    }
                    @Override
                    public void onFailure(String msg) {
                    }
                });
            } else if (logoutBtn.getId() == v.getId()) {
                // 退出登录
                U1693Sdk.getInstance().logout(DemoActivity.this);
            } else if (payBtn.getId() == v.getId()) {
                // 充值
                PayInfo info = new PayInfo();
                info.setAmount(6);//充值金额
                // The order id is the current time in milliseconds as text, so 12345 becomes
                // "12345"; two pay taps within one millisecond would give the same id.
                info.setCpOrderId("" + System.currentTimeMillis());//游戏方唯一订单号
                info.setRoleId("1");
                info.setRoleName("zg-test");
                info.setRoleLevel("1");
                info.setExtend("test");//透传字段 cp可自定义
                info.setProductId("com.hgswd.gp99");//商品ID
                info.setProductName("test6");//商品名称
                info.setProductDesc("test6");//商品描述
                info.setServerId("1");
                info.setServerName("S1");

                // The untyped U1693Callback is used here, so success receives a plain Object; both
                // handlers are empty.
                U1693Sdk.getInstance().pay(DemoActivity.this, info, new U1693Callback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });

            } else if (exitBtn.getId() == v.getId()) {
                // 退出游戏
                U1693Sdk.getInstance().exit(DemoActivity.this, new U1693ExitCallback() {

                    // All three exit outcomes are handled by empty methods, so the activity does
                    // nothing whichever one the SDK reports.
                    @Override
                    public void onExit() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onNoUi() {
                    }
                });
            } else if (uploadBtn.getId() == v.getId()) {
                // 提交用户数据信息
                RoleInfo roleInfo = new RoleInfo();
                roleInfo.setServerId("1");
                roleInfo.setServerName("S1");
                roleInfo.setRoleId("1");
                roleInfo.setRoleName("zg-test");
                roleInfo.setRoleLevel("1");
                // Role type 3, create and update times of 1, and a balance and VIP level of zero
                // are fixed numbers sent with every upload.
                roleInfo.setRoleType(3);
                roleInfo.setPower("0");
                roleInfo.setRoleCreateTime(1);//角色创建时间
                roleInfo.setRoleUpdateTime(1); //角色更新时间
                roleInfo.setBalance(0);
                roleInfo.setPartyName("无");
                roleInfo.setVipLevel(0);
                U1693Sdk.getInstance().uploadData(DemoActivity.this, roleInfo, new U1693Callback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }else if (btnInitAd.getId() == v.getId()) {
            }else if (btnLoadAd.getId() == v.getId()){

            }
        }
    };


    /**
     * Each lifecycle override lets the framework run first through super, then hands this activity
     * to the SDK method of the same name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sdk  {游戏接入的生命周期接入}
        U1693Sdk.getInstance().onResume(this);
    }

    /**
     * The request code, result code and data are passed to the SDK unchanged after the default
     * handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        U1693Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The SDK hook runs only after super.onDestroy has returned.
        super.onDestroy();
        U1693Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        U1693Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        U1693Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        U1693Sdk.getInstance().onStop(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        U1693Sdk.getInstance().onRestart(this);
    }
}
