/*
 * Plays the game's CallSDKFunc calls through GameHost against the local SdkServer. It checks the
 * JSON replies and what reaches the server, the channel's QYManager and U1693LocalSaveHelper. Each
 * test starts a new MainActivity in setUp. Most calls need a successful SDKInit first, and pay and
 * role reports also need a login whose uid has been kept. Tests that swap a singleton, a field or
 * manifest meta-data put back the original in finally, so later tests see the loaded objects.
 */
package com.lannedor.wanneng;

import static com.lannedor.wanneng.GameHost.call;
import static com.lannedor.wanneng.GameHost.init;
import static com.lannedor.wanneng.GameHost.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.pelnerix.sdk.bean.UserInfo;
import com.pelnerix.sdk.http.U1693ApiManager;
import com.pelnerix.sdk.inf.U1693RequestCallback;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;
import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    /**
     * Two %d slots, the level and the update time, are filled by String.format; for example, level
     * 2 and time 1700000101 make "roleLv":"2" and "roleUpdateTime":1700000101.
     */
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"勇者\",\"roleLv\":\"%d\",\"serverId\":\"s1\","
            + "\"serverName\":\"一区\",\"roleCreateTime\":1700000000,\"roleUpdateTime\":%d,\"party\":\"无\","
            + "\"ownerMoney\":5,\"power\":\"100\",\"vipLv\":2}";
    /**
     * The price of 600 is expected below to arrive as 6 at the channel and as 6.0 on the server
     * order.
     */
    private static final String PAY = "{\"tradeId\":\"T1\",\"productName\":\"60钻石\",\"productId\":\"p60\","
            + "\"productDes\":\"60钻石\",\"productNum\":\"1\",\"serverId\":\"s1\",\"roleId\":\"r1\","
            + "\"roleName\":\"勇者\",\"roleLv\":\"3\",\"serverName\":\"一区\",\"price\":600}";

    private MainActivity activity;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        activity = GameHost.start();
        server = GameHost.server();
    }

    /**
     * Asserts that init succeeded first, because a login without init would not run.
     */
    private JSONObject login() throws Exception {
        assertEquals(0, init(activity).getInt("code"));
        return GameHost.login(activity);
    }

    @Test
    public void initRepliesOk() throws Exception {
        JSONObject reply = init(activity);
        assertEquals(0, reply.getInt("code"));
        // On success, sdk_msg is an empty string rather than absent.
        assertEquals("", reply.getString("sdk_msg"));
    }

    @Test
    public void initRepliesTheServersRefusal() throws Exception {
        // Edits Robolectric's copy of the manifest meta-data; getMetaDataInApp reads the meta-data
        // again on each call, so init sends the changed id.
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        String appId = metaData.getString("u1693AppId");
        // The server was started with the manifest's id, so any other id, such as this one, is
        // unknown to it.
        metaData.putString("u1693AppId", "a999");
        try {
            JSONObject reply = init(activity);
            assertEquals(1, reply.getInt("code"));
            // The reply combines the init-failure text with the server's err_msg.
            assertEquals("初始化失败，msg=unknown appId", reply.getString("sdk_msg"));
        } finally {
            metaData.putString("u1693AppId", appId);
        }
    }

    @Test
    public void loginRepliesTheServersSessionAndKeepsTheUid() throws Exception {
        JSONObject reply = login();
        assertEquals(0, reply.getInt("code"));
        String uid = reply.getString("sdk_openid");
        // The token in the reply must be the one the server issued for this uid.
        assertEquals(server.tokens.get(uid), reply.getString("sdk_token"));
        // sdk_extend carries the dg_id value, which is kept locally as a JSON object.
        assertEquals("1", reply.getString("sdk_extend"));
        assertEquals(uid, U1693LocalSaveHelper.getInstance().getUid());
        assertEquals("{\"dg_id\":\"1\"}", U1693LocalSaveHelper.getInstance().getLoginExt());

        // A second login keeps the same uid but must receive a new token.
        JSONObject again = GameHost.login(activity);
        assertEquals(uid, again.getString("sdk_openid"));
        assertNotEquals(reply.getString("sdk_token"), again.getString("sdk_token"));
    }

    @Test
    public void loginWritesNeitherTheRequestNorTheSessionToTheLog() throws Exception {
        // Synchronized, because OkHttp may publish log records from its own threads while the test
        // reads the list.
        List<String> lines = Collections.synchronizedList(new ArrayList<>());
        // The java.util.logging logger that OkHttp writes to; the handler records every message it
        // logs.
        Logger okHttp = Logger.getLogger("okhttp3.OkHttpClient");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        okHttp.addHandler(handler);
        try {
            String token = login().getString("sdk_token");
            String sign = server.lastForm.get("sign");
            // ShadowLog holds the android.util.Log lines written under the SDK's tag, including
            // debug lines when BuildConfig.DEBUG is set.
            ShadowLog.getLogsForTag("U1693").forEach(item -> lines.add(item.msg));
            for (String line : lines) {
                // Uses the offending line as the failure message.
                assertFalse(line, line.contains(token) || line.contains(sign));
            }
        } finally {
            okHttp.removeHandler(handler);
        }
    }

    @Test
    public void loginReplyWithoutAnExtendRepliesFailureAndKeepsNoSession() throws Exception {
        assertEquals(0, init(activity).getInt("code"));
        // Clears the uid, so the later assertNull shows that this login stored nothing.
        U1693LocalSaveHelper.getInstance().setUid(null);
        // Saves the singleton, so finally can put it back for later tests.
        Object apiManager = GameHost.field(null, U1693ApiManager.class, "instance");
        GameHost.setField(null, U1693ApiManager.class, "instance", new U1693ApiManager() {
            @Override
            public void callSdkLogin(UserInfo userInfo, U1693RequestCallback callback) {
                // A success reply that has uid and token but no extend, answered at once on the
                // calling thread.
                callback.onSuccess("{\"uid\":\"7\",\"token\":\"t\"}");
            }
        });
        try {
            assertEquals(1, GameHost.login(activity).getInt("code"));
            assertNull(U1693LocalSaveHelper.getInstance().getUid());
        } finally {
            GameHost.setField(null, U1693ApiManager.class, "instance", apiManager);
        }
    }

    @Test
    public void logoutRepliesThroughTheCallbackRegisteredAtInit() throws Exception {
        init(activity);
        // No login comes first: the logout reply must arrive through the callback given at init.
        call(activity, "SDKLogout", "{}");
        JSONObject reply = reply("SDKLogout");
        assertEquals(0, reply.getInt("code"));
    }

    @Test
    public void payCreatesTheServerOrderAndTheChannelAnswersUnpaid() throws Exception {
        String uid = login().getString("sdk_openid");
        call(activity, "SDKPay", PAY);
        JSONObject reply = reply("SDKPay");
        // QYManager's payCode starts at 1, which the channel reports as unpaid, and the code
        // number is carried in sdk_msg.
        assertEquals(1, reply.getInt("code"));
        assertEquals("channel pay failure code = 1", reply.getString("sdk_msg"));

        QYPayInfo sent = QYManager.getInstace().getLastPayInfo();
        assertEquals(6, sent.getMoney());
        // The id the channel received is the server's order id, and the same id is kept locally.
        assertEquals(sent.getCpOrderId(), U1693LocalSaveHelper.getInstance().getOrderId());
        SdkServer.Order order = server.orders.get(sent.getCpOrderId());
        assertEquals(uid, order.uid);
        // The game's tradeId is stored as transid, and productId p60 is stored as billingPointId.
        assertEquals("T1", order.params.get("transid").getAsString());
        assertEquals("p60", order.params.get("billingPointId").getAsString());
        assertEquals(6.0, order.params.get("amount").getAsDouble(), 0);
    }

    @Test
    public void payRepliesOkWhenTheChannelIsPaid() throws Exception {
        login();
        // A payCode of 0 makes the channel report the order as paid; finally restores 1.
        GameHost.setField(QYManager.getInstace(), QYManager.class, "payCode", 0);
        try {
            call(activity, "SDKPay", PAY);
            assertEquals(0, reply("SDKPay").getInt("code"));
        } finally {
            GameHost.setField(QYManager.getInstace(), QYManager.class, "payCode", 1);
        }
    }

    @Test
    public void payBeforeLoginRepliesTheUidMessage() throws Exception {
        init(activity);
        U1693LocalSaveHelper.getInstance().setUid(null);
        // Counts the orders beforehand, to prove that the refused pay created none.
        int orders = server.orders.size();
        call(activity, "SDKPay", PAY);
        JSONObject reply = reply("SDKPay");
        assertEquals(1, reply.getInt("code"));
        assertEquals("uid获取失败！", reply.getString("sdk_msg"));
        assertEquals(orders, server.orders.size());
    }

    @Test
    public void exitRepliesConfirmed() throws Exception {
        init(activity);
        call(activity, "SDKExit", "{}");
        assertEquals(0, reply("SDKExit").getInt("code"));
    }

    @Test
    public void roleReportsReachTheServerAndTheChannel() throws Exception {
        String uid = login().getString("sdk_openid");
        String[] names = {"SDKRoleCreate", "SDKRoleLogin", "SDKRoleLvUp"};
        for (int i = 0; i < names.length; i++) {
            // Each report gets its own update time and level; for example, i = 1 gives 1700000101
            // and level 2.
            long updateTime = 1700000100L + i;
            int level = i + 1;
            call(activity, names[i], String.format(ROLE, level, updateTime));
            RoleInfos infos = QYManager.getInstace().getLastRoleInfos();
            // The channel's info type runs 0, 1, 2 while the server's type runs 1, 2, 3, equal to
            // the level here.
            assertEquals(i, infos.getInfoType());
            assertEquals(String.valueOf(updateTime), infos.getRoleUpLevelTime());
            // The server receives the role in the background, so the test polls for up to ten
            // seconds.
            GameHost.await(() -> {
                // The server keys roles by uid, server id and role id.
                com.google.gson.JsonObject role = server.roles.get(uid + "/s1/r1");
                return role != null && role.get("roleLevel").getAsInt() == level
                        && role.get("type").getAsInt() == level;
            });
        }
        // Role reports send no reply to the game; 200 ms without a line confirms that.
        assertNull(GameHost.nextReply(200));
    }

    @Test
    public void showPrivaceKeepsTheTextsAndRepliesOk() throws Exception {
        // Clears the saved text first, so the asserts show that this call stored it.
        U1693LocalSaveHelper.getInstance().setPrivacy(null);
        call(activity, "SDKShowPrivace", "{}");
        assertEquals(0, reply("SDKShowPrivace").getInt("code"));
        assertEquals("隐私政策", U1693LocalSaveHelper.getInstance().getPrivacy());
        assertEquals("用户协议", U1693LocalSaveHelper.getInstance().getUserAgreement());
    }

    @Test
    public void joinQqOpensTheGroupLinkOrToastsWithoutAnApp() throws Exception {
        call(activity, "JOINQQ", "{\"qqKey\":\"k1\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The group link with qqKey k1, URL-encoded inside the QQ scheme URI.
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp"
                + "%26p%3Dandroid%26k%3Dk1", intent.getDataString());
        assertNull(ShadowToast.getLatestToast());

        // Makes startActivity fail when no activity resolves the intent, which stands for QQ not
        // being installed, so the call shows a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        call(activity, "JOINQQ", "{\"qqKey\":\"k1\"}");
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noOpNamesAndBadRequestsGiveNoReplyAndUnknownNamesAreNamed() throws Exception {
        // These names are accepted but do nothing, so none of them sends a reply.
        for (String name : new String[]{"SDKRoleExit", "SDKLoadAd", "SDK_HIDEAGEVIEW", "SDKSwitchLogin", "SDKRoleLog",
                "SDKLoadAdBanner", "SDKInsideLogin", "SDKLoadAdInter", "SDKLoadAdNative", "SDK_SHOWGAMECENTER"}) {
            call(activity, name, "{}");
        }
        call(activity, "LOG_EVENT", "{\"eventName\":\"e\",\"keyName\":\"k\",\"keyValue\":\"v\"}");
        // Requests missing required fields, such as gameId or the full order and role data, give
        // no reply either.
        call(activity, "SDKInit", "{}");
        call(activity, "SDKPay", "{\"tradeId\":\"T1\"}");
        call(activity, "SDKRoleCreate", "{\"roleId\":\"r1\"}");
        call(activity, "SDKNoSuchCall", "{}");
        // Only the unknown name produces a reply, and it is plain text rather than JSON.
        assertEquals("unsupported funName:SDKNoSuchCall", GameHost.nextReply(5000));
        // Nothing else follows within 300 ms, which confirms the calls above stayed silent.
        assertNull(GameHost.nextReply(300));
    }
}
