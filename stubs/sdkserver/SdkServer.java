/*
 * Small working replacement for the SDK's own HTTP server (not here), for runs and tests on this
 * machine. It listens on the loopback address and serves the five form POSTs of CoreService; each
 * carries "params" (JSON text) and "sign", which it does not check. It serves one app id, issues a
 * uid per channel user and a fresh token per login, keeps orders and roles, and answers
 * {"err_code":int,"err_msg":"...","data":"<JSON text>"}. A billing notice for a known order
 * answers unpaid: there is no billing here.
 */
package sdkserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkServer {

    public static class Order {
        public final String uid;
        public final JsonObject params;
        /** Set only by a billing service, which this machine does not have. */
        private boolean paid;

        Order(String uid, JsonObject params) {
            this.uid = uid;
            this.params = params;
        }
    }

    /** Channel user id to uid. */
    public final Map<String, String> uids = new ConcurrentHashMap<>();
    /** Uid to the token of its last login. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Order id to order. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** "uid/serverId/roleId" to the last upload of that role. */
    public final Map<String, JsonObject> roles = new ConcurrentHashMap<>();
    /** The form fields of the last request, as received. */
    public volatile Map<String, String> lastForm;

    private final String appId;
    private final HttpServer server;
    private final AtomicInteger lastUid = new AtomicInteger(10000);
    private final AtomicInteger lastOrder = new AtomicInteger();

    /** Starts serving appId on the given port of the loopback address (0: any free port). */
    public SdkServer(String appId, int port) throws IOException {
        this.appId = appId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        lastForm = form;
        JsonObject reply;
        try {
            JsonObject params = JsonParser.parseString(form.getOrDefault("params", "{}")).getAsJsonObject();
            reply = answer(exchange.getRequestURI().getPath(), params);
        } catch (RuntimeException e) {
            reply = error(1, "bad params");
        }
        byte[] out = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, JsonObject params) {
        if (!appId.equals(text(params, "appId"))) {
            return error(2, "unknown appId");
        }
        String uid = text(params, "uid");
        JsonObject data = new JsonObject();
        switch (path) {
            case "/user/jh_init":
                return ok(data);
            case "/user/jh_login_handler": {
                String userId = text(params, "userId");
                if (userId.isEmpty()) {
                    return error(3, "userId missing");
                }
                uid = uids.computeIfAbsent(userId, k -> String.valueOf(lastUid.incrementAndGet()));
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(uid, token);
                JsonObject extend = new JsonObject();
                extend.addProperty("dg_id", text(params, "ext3"));
                data.addProperty("uid", uid);
                data.addProperty("token", token);
                data.addProperty("extend", extend.toString());
                return ok(data);
            }
            case "/data/jh_pay_handler": {
                if (!tokens.containsKey(uid)) {
                    return error(4, "unknown uid");
                }
                String id = String.valueOf(lastOrder.incrementAndGet());
                orders.put(id, new Order(uid, params));
                data.addProperty("id", id);
                return ok(data);
            }
            case "/user/jh_upload_role": {
                if (uid.isEmpty() || !text(params, "token").equals(tokens.get(uid))) {
                    return error(5, "invalid uid or token");
                }
                roles.put(uid + "/" + text(params, "serverId") + "/" + text(params, "roleId"), params);
                return ok(data);
            }
            case "/pay/jh_test_pay": {
                Order order = orders.get(text(params, "orderId"));
                if (order == null || !order.uid.equals(uid)) {
                    return error(6, "unknown order");
                }
                if (!order.paid) {
                    return error(7, "order unpaid");
                }
                return ok(data);
            }
            default:
                return null;
        }
    }

    private static String text(JsonObject params, String key) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : "";
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject reply = error(0, "");
        reply.addProperty("data", data.toString());
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("err_code", code);
        reply.addProperty("err_msg", message);
        return reply;
    }
}
