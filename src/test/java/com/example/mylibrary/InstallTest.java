/*
 * Checks that Install.安装apk hands an existing file to the package installer and refuses a missing
 * one. With an existing file it returns true and starts a view intent for the package-archive
 * type. That intent carries a content URI under the app's file provider and grants read
 * permission. With a missing file it returns false and starts no activity.
 */
package com.example.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannedor.wanneng.GameHost;
import com.lannedor.wanneng.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    @Test
    public void existingApkGoesToTheInstallerAndAMissingOneDoesNot() throws Exception {
        MainActivity activity = GameHost.start();
        File apk = new File(activity.getFilesDir(), "update.apk");
        // Three bytes are enough, because only the file's existence matters.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});

        assertTrue(Install.安装apk(apk.getPath()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The file goes out as a content URI from the provider, not as a raw file path.
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.jalnenex.fileprovider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/update.apk"));
        // Masks out the read-grant bit, so other flags on the intent don't affect the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        assertFalse(Install.安装apk(new File(activity.getFilesDir(), "missing.apk").getPath()));
        // Null proves the refused call started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
