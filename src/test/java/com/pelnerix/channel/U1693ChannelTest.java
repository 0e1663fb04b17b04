/*
 * Replaces ChannelManager's channel with a fresh U1693Channel and drives it through MainActivity
 * with the calls a game makes, checking the replies the game would get. Login must create a
 * channel id, store it in shared preferences and reuse it, so the server keeps one uid across
 * logins. Pay is checked in two steps: SDKPay relays the server's unpaid answer, then direct pay
 * calls ask the server about the order id saved locally.
 */
package com.pelnerix.channel;

import static com.lannedor.wanneng.GameHost.call;
import static com.lannedor.wanneng.GameHost.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannedor.wanneng.GameHost;
import com.lannedor.wanneng.MainActivity;
import com.pelnerix.sdk.inf.U1693Callback;
import com.pelnerix.sdk.server.ChannelManager;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;
import com.pelnerix.sdk.utils.SpfUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

/** The standalone channel in ChannelManager's place, driven as the game drives the SDK. */
@RunWith(RobolectricTestRunner.class)
public class U1693ChannelTest {

    private static final String PAY = "{\"tradeId\":\"T2\",\"productName\":\"月卡\",\"productId\":\"card\","
            + "\"productDes\":\"月卡\",\"productNum\":\"1\",\"serverId\":\"s1\",\"roleId\":\"r1\","
            + "\"roleName\":\"勇者\",\"roleLv\":\"3\",\"serverName\":\"一区\",\"price\":3000}";

    private MainActivity activity;
    private U1693Channel channel;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        activity = GameHost.start();
        server = GameHost.server();
        channel = new U1693Channel();
        // Must come before init, because the static field is swapped by reflection and only calls
        // made after it reach this channel.
        GameHost.setField(null, ChannelManager.class, "sChannelSdk", channel);
        assertEquals(0, GameHost.init(activity).getInt("code"));
    }

    private String login() throws Exception {
        return GameHost.login(activity).getString("sdk_openid");
    }

    @Test
    public void loginMakesOneIdentityAndKeepsIt() throws Exception {
        String uid = login();
        String channelUid = (String) SpfUtil.getParam(activity, "u1693-uid", "");
        // The stored channel id is five digits with no leading zero, such as 48213, and the
        // username is that id after "u1693-".
        assertTrue(channelUid, channelUid.matches("[1-9][0-9]{4}"));
        assertEquals("u1693-" + channelUid, SpfUtil.getParam(activity, "u1693-userName", ""));
        // The server keys uids by the userId it receives, so this shows the channel sent its
        // stored id as userId.
        assertEquals(uid, server.uids.get(channelUid));

        // A second login reuses the stored id, so the server's computeIfAbsent returns the same
        // uid and the stored id stays unchanged.
        assertEquals(uid, login());
        assertEquals(channelUid, SpfUtil.getParam(activity, "u1693-uid", ""));
    }

    @Test
    public void exitPrivacyAndLogoutAnswerAtOnce() throws Exception {
        call(activity, "SDKExit", "{}");
        assertEquals(0, reply("SDKExit").getInt("code"));
        call(activity, "SDKShowPrivace", "{}");
        assertEquals(0, reply("SDKShowPrivace").getInt("code"));
        call(activity, "SDKLogout", "{}");
        assertEquals(0, reply("SDKLogout").getInt("code"));
    }

    @Test
    public void payRelaysTheServersNoticeForTheLastOrder() throws Exception {
        login();
        call(activity, "SDKPay", PAY);
        // With no billing, the server answers error 7 for the new order, and its message reaches
        // the game as sdk_msg.
        assertEquals("order unpaid", reply("SDKPay").getString("sdk_msg"));

        // A blocking queue, because the answer may arrive on another thread. If nothing comes
        // within 10 seconds, poll gives null and the check fails.
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        U1693Callback callback = new U1693Callback() {
            @Override
            public void onSuccess(Object data) {
                results.add("paid");
            }

            @Override
            public void onFailure(String message) {
                results.add(message);
            }
        };
        SdkServer.Order order = server.orders.get(U1693LocalSaveHelper.getInstance().getOrderId());
        // paid is private and has no setter, so it is set by reflection to act as the billing
        // service.
        GameHost.setField(order, SdkServer.Order.class, "paid", true);
        channel.pay(activity, null, callback);
        assertEquals("paid", results.poll(10, TimeUnit.SECONDS));

        // An id the server never issued gives error 6, and that message is passed to onFailure.
        U1693LocalSaveHelper.getInstance().setOrderId("no-such-order");
        channel.pay(activity, null, callback);
        assertEquals("unknown order", results.poll(10, TimeUnit.SECONDS));
    }
}
