/*
 * Checks start-up as Android would run it. Before any activity exists, the application is
 * U1693Application, U1693Utils holds it and ChannelManager has loaded a QianyouChannel.
 * MainActivity then lays a splash image over the Unity player, and the game's hideSplash call
 * removes it. The second test swaps in a recording channel to show that each activity lifecycle
 * step reaches the channel in order and that back presses are ignored.
 */
package com.lannedor.wanneng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hgswd.gp.R;
import com.pelnerix.channel.QianyouChannel;
import com.pelnerix.sdk.application.U1693Application;
import com.pelnerix.sdk.server.ChannelManager;
import com.pelnerix.sdk.utils.U1693Utils;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSplashOverUnityAndHideSplashRemovesIt() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof U1693Application);
        assertSame(RuntimeEnvironment.getApplication(), U1693Utils.getApp());
        // The channel is already loaded at application start, before any activity is created.
        assertTrue(GameHost.field(null, ChannelManager.class, "sChannelSdk") instanceof QianyouChannel);

        MainActivity activity = GameHost.start();
        // The Unity player is private to UnityPlayerActivity, so it is read by reflection.
        ViewGroup player = (ViewGroup) GameHost.field(activity, com.unity3d.player.UnityPlayerActivity.class, "mUnityPlayer");
        assertSame(activity, UnityPlayer.currentActivity);
        // The splash is the player's only child until hideSplash runs.
        assertEquals(1, player.getChildCount());
        ImageView splash = (ImageView) player.getChildAt(0);
        assertEquals(ImageView.ScaleType.CENTER_CROP, splash.getScaleType());
        assertEquals(R.drawable.bgg, shadowOf(splash.getDrawable()).getCreatedFromResId());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, splash.getLayoutParams().width);
        // The splash is 110% of the screen height, truncated by the int cast; for example, 800 px
        // gives 880. CENTER_CROP crops whatever overflows.
        assertEquals((int) (metrics.heightPixels * 1.10), splash.getLayoutParams().height);

        GameHost.call(activity, "hideSplash", "{}");
        assertEquals(0, player.getChildCount());
        // The field is cleared as well, so the activity no longer holds the image.
        assertNull(GameHost.field(activity, MainActivity.class, "bg"));
    }

    @Test
    public void lifecycleReachesTheChannelAndBackIsIgnored() throws Exception {
        // Starts the server, so the SDK's base URL is set before the activity's calls.
        GameHost.server();
        List<String> events = new ArrayList<>();
        Object loaded = GameHost.field(null, ChannelManager.class, "sChannelSdk");
        // Records each callback, then calls super so the real channel still runs it.
        GameHost.setField(null, ChannelManager.class, "sChannelSdk", new QianyouChannel() {
            @Override
            public void onCreate(Activity activity) {
                events.add("onCreate");
                super.onCreate(activity);
            }

            @Override
            public void onStart(Activity activity) {
                events.add("onStart");
                super.onStart(activity);
            }

            @Override
            public void onResume(Activity activity) {
                events.add("onResume");
                super.onResume(activity);
            }

            @Override
            public void onPause(Activity activity) {
                events.add("onPause");
                super.onPause(activity);
            }

            @Override
            public void onStop(Activity activity) {
                events.add("onStop");
                super.onStop(activity);
            }

            @Override
            public void onRestart(Activity activity) {
                events.add("onRestart");
                super.onRestart(activity);
            }

            @Override
            public void onDestroy(Activity activity) {
                events.add("onDestroy");
                super.onDestroy(activity);
            }
        });
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // A back press must not finish the activity.
            controller.get().onBackPressed();
            assertFalse(controller.get().isFinishing());
            // Runs a restart cycle, so onRestart is expected before the second onStart and
            // onResume.
            controller.pause().stop().restart().resume().pause().stop().destroy();
            assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                    "onResume", "onPause", "onStop", "onDestroy"), events);
        } finally {
            // Puts the loaded channel back for the tests that follow.
            GameHost.setField(null, ChannelManager.class, "sChannelSdk", loaded);
        }
    }
}
