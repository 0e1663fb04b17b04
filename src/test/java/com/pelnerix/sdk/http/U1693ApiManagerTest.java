/*
 * Checks the form U1693ApiManager posts to the local server. The form has a "params" JSON with
 * keys in sorted order and the app's fixed fields, and a "sign" that is recomputed here from those
 * params and the app key. It also checks that a pay notice sent without a stored uid leaves uid
 * out but still signs what it sends. Finally, role upload and pay must fail locally with code -1
 * when no uid is stored.
 */
package com.pelnerix.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannedor.wanneng.GameHost;
import com.lannedor.wanneng.MainActivity;
import com.pelnerix.sdk.bean.PayInfo;
import com.pelnerix.sdk.bean.RoleInfo;
import com.pelnerix.sdk.inf.U1693RequestCallback;
import com.pelnerix.sdk.server.U1693LocalSaveHelper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class U1693ApiManagerTest {

    @Test
    public void requestCarriesSortedParamsAndTheirSignWithTheAppKey() throws Exception {
        MainActivity activity = GameHost.start();
        SdkServer server = GameHost.server();
        GameHost.init(activity);
        GameHost.login(activity);

        // The server builds a new map for every request, so after login this holds the login
        // request's fields.
        Map<String, String> form = server.lastForm;
        JsonObject params = JsonParser.parseString(form.get("params")).getAsJsonObject();
        // Gson's JsonObject keeps keys in insertion order, so this list is the order they were
        // sent in.
        List<String> keys = new ArrayList<>(params.keySet());
        List<String> sorted = new ArrayList<>(keys);
        // A null comparator sorts by String natural order, so the equality check means the keys
        // were sent already sorted.
        sorted.sort(null);
        assertEquals(sorted, keys);
        assertTrue(keys.containsAll(List.of("userId", "username", "ext", "ext2", "ext3", "timestamp", "oaid")));
        assertEquals("100123", params.get("appId").getAsString());
        assertEquals("com.jalnenex", params.get("packageName").getAsString());
        assertEquals("1.5.7", params.get("appVersion").getAsString());
        assertEquals("jalnenex", params.get("appName").getAsString());
        assertEquals(signOf(params), form.get("sign"));
    }

    @Test
    public void payNoticeWithoutAStoredUidSignsTheParamsItSends() throws Exception {
        MainActivity activity = GameHost.start();
        SdkServer server = GameHost.server();
        GameHost.init(activity);
        U1693LocalSaveHelper.getInstance().setUid(null);
        Map<String, String> before = server.lastForm;
        U1693ApiManager.getInstance().callSdkPayNotice(new U1693RequestCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        // Each request replaces lastForm with a new map, so a change of identity means the
        // notice's form has arrived.
        GameHost.await(() -> server.lastForm != before);

        JsonObject params = JsonParser.parseString(server.lastForm.get("params")).getAsJsonObject();
        // The uid key is left out entirely, and the sign must still match the params actually
        // sent.
        assertFalse(params.has("uid"));
        assertEquals(signOf(params), server.lastForm.get("sign"));
    }

    /** The md5 of the params' key=value pairs, in their order, followed by the manifest's app key. */
    private static String signOf(JsonObject params) throws Exception {
        StringJoiner signed = new StringJoiner("&");
        for (String key : params.keySet()) {
            // getAsString suits primitive values, and a nested object here would throw. For
            // {"a":"1","b":"x"}, the signed text is "a=1&b=x&key=u1693demokey".
            signed.add(key + "=" + params.get(key).getAsString());
        }
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest((signed + "&key=u1693demokey").getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number non-negative, and %032x restores the leading zeros that
        // BigInteger drops, giving 32 lowercase hex digits.
        return String.format("%032x", new BigInteger(1, md5));
    }

    @Test
    public void roleUploadAndPayRefuseWithoutAStoredUid() throws Exception {
        SdkServer server = GameHost.server();
        U1693LocalSaveHelper.getInstance().setUid(null);
        Map<String, String> before = server.lastForm;
        List<String> failures = new ArrayList<>();
        U1693RequestCallback callback = new U1693RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                failures.add("success");
            }

            @Override
            public void onFailure(int code, String message) {
                failures.add(code + " " + message);
            }
        };
        // Both calls report their failure before returning, which is why the plain list can be
        // checked at once with no wait.
        U1693ApiManager.getInstance().callSdkUpRoleData(new RoleInfo(), callback);
        U1693ApiManager.getInstance().callSdkPay(new PayInfo(), callback);
        assertEquals(List.of("-1 uid获取失败！", "-1 uid获取失败！"), failures);
        // The same map object means neither call reached the server.
        assertSame(before, server.lastForm);
    }
}
