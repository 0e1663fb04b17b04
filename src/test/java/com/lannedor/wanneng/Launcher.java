/*
 * Starts the app as Android would (U1693Application, then MainActivity through its lifecycle) with
 * the SDK server replacement behind it, and plays the game's part: each line of the calls file,
 * "funName jsonParam", goes to MainActivity.CallSDKFunc, and the Unity stand-in prints each reply.
 * Run: mvn -q test -Dtest=Launcher -Dcalls=<file>
 */
package com.lannedor.wanneng;

import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls");
        assertNotNull("give the calls file: -Dcalls=<file>", calls);
        MainActivity activity = GameHost.start();
        for (String line : Files.readAllLines(Paths.get(calls))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String funName = space < 0 ? line : line.substring(0, space);
            String jsonParam = space < 0 ? "{}" : line.substring(space + 1).trim();
            System.out.println("> " + funName + " " + jsonParam);
            GameHost.call(activity, funName, jsonParam);
            // Waits, at most ten seconds, until the call's replies stop coming for a second.
            long end = System.currentTimeMillis() + 10_000;
            while (GameHost.nextReply(1000) != null && System.currentTimeMillis() < end) {
                GameHost.idle();
            }
        }
    }
}
