package com.pelnerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import com.hgswd.gp.R;
import com.lannedor.wanneng.GameHost;
import com.pelnerix.channel.QianyouChannel;
import com.pelnerix.sdk.server.ChannelManager;
import com.pelnerix.sdk.server.ChannelSdk;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;
import com.pgame.sdkall.QYManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void buttonsCallTheSdkThroughToTheChannelAndTheServer() throws Exception {
        SdkServer server = GameHost.server();
        U1693LocalSaveHelper saved = U1693LocalSaveHelper.getInstance();
        // Cleared before setup so the privacy check and the uid wait below can only pass on values
        // written during this run, not ones left in storage.
        saved.setPrivacy(null);
        saved.setUid(null);
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        ChannelSdk channel = (ChannelSdk) GameHost.field(null, ChannelManager.class, "sChannelSdk");
        assertNotNull(channel.getLogoutCallback());
        assertEquals("隐私政策", saved.getPrivacy());

        click(demo, R.id.btn_init, "初始化");
        Object listener = GameHost.field(channel, QianyouChannel.class, "sdkListener");
        // Init counts as done only when QYManager holds the very listener object the channel
        // created, compared by identity.
        GameHost.await(() -> GameHost.field(QYManager.getInstace(), QYManager.class, "listener") == listener);

        click(demo, R.id.btn_login, "登录");
        GameHost.await(() -> saved.getUid() != null && server.tokens.containsKey(saved.getUid()));

        click(demo, R.id.btn_upload_data, "提交角色信息");
        assertEquals(2, QYManager.getInstace().getLastRoleInfos().getInfoType());
        GameHost.await(() -> server.roles.containsKey(saved.getUid() + "/1/1"));

        // Kept for an identity comparison, so the wait ends only when pay hands QYManager a new
        // order object.
        Object lastPay = QYManager.getInstace().getLastPayInfo();
        click(demo, R.id.btn_pay, "充值");
        GameHost.await(() -> QYManager.getInstace().getLastPayInfo() != lastPay);
        String orderId = QYManager.getInstace().getLastPayInfo().getCpOrderId();
        // The server filed the order under the same id the channel gave QYManager, for the
        // logged-in uid.
        assertEquals(saved.getUid(), server.orders.get(orderId).uid);
        assertEquals(orderId, saved.getOrderId());

        click(demo, R.id.btn_exit, "退出游戏");
        click(demo, R.id.btn_logout, "退出登录");
        click(demo, R.id.btn_initad, "初始化广告");
        click(demo, R.id.btn_loadad, "加载广告");
    }

    private static void click(DemoActivity demo, int id, String text) {
        Button button = demo.findViewById(id);
        assertEquals(text, button.getText().toString());
        button.performClick();
        GameHost.idle();
    }
}
