/*
 * Plays the host's part for the tests and the launcher: one SDK server per JVM with the SDK's base
 * URL pointed at it, the game's MainActivity started as Android starts it, and the replies that
 * the Unity stand-in prints, collected in order.
 */
package com.lannedor.wanneng;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnerix.sdk.utils.U1693Utils;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

public final class GameHost {

    private static final String PREFIX = "UnitySendMessage SDK_Object CallBackFromAndroid ";
    private static final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    private static SdkServer server;

    private GameHost() {
    }

    /** The JVM's one SDK server, started with the manifest's app id before the SDK's first request. */
    public static synchronized SdkServer server() throws IOException {
        if (server == null) {
            String appId = U1693Utils.getMetaDataInApp(RuntimeEnvironment.getApplication(), "u1693AppId");
            server = new SdkServer(appId.substring(1), 0);
            System.setProperty("u1693.baseUrl", server.getBaseUrl());
            System.setOut(new PrintStream(System.out, true) {
                @Override
                public void println(String line) {
                    if (line != null && line.startsWith(PREFIX)) {
                        replies.add(line.substring(PREFIX.length()));
                    }
                    super.println(line);
                }
            });
        }
        return server;
    }

    /** Starts MainActivity through its lifecycle, with no replies left over from before. */
    public static MainActivity start() throws IOException {
        server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        replies.clear();
        return activity;
    }

    /** What the game does: one CallSDKFunc, with the main thread's work run. */
    public static void call(MainActivity activity, String funName, String jsonParam) throws JSONException {
        activity.CallSDKFunc(funName, jsonParam);
        idle();
    }

    /** The game's SDKInit, and the reply it gets. */
    public static JSONObject init(MainActivity activity) throws Exception {
        call(activity, "SDKInit", "{\"gameId\":\"g1\"}");
        return reply("SDKInit");
    }

    /** The game's SDKLogin, and the reply it gets. */
    public static JSONObject login(MainActivity activity) throws Exception {
        call(activity, "SDKLogin", "{}");
        return reply("SDKLogin");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next reply, or null when none comes within the given time. */
    public static String nextReply(long millis) throws InterruptedException {
        return replies.poll(millis, TimeUnit.MILLISECONDS);
    }

    /** The next reply for funName, skipping others; fails after ten seconds. */
    public static JSONObject reply(String funName) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            String line = nextReply(100);
            if (line != null && line.startsWith("{")) {
                JSONObject reply = new JSONObject(line);
                if (funName.equals(reply.optString("funName"))) {
                    return reply;
                }
            }
        }
        fail("no " + funName + " reply");
        return null;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** A private field's value, for what the code keeps to itself. */
    public static Object field(Object target, Class<?> type, String name) {
        try {
            return accessible(type, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void setField(Object target, Class<?> type, String name, Object value) {
        try {
            accessible(type, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field accessible(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
