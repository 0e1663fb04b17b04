/*
 * Hands an existing package file to the system installer as a FileProvider content URI through
 * ACTION_VIEW and returns true; a missing path is logged and returns false.
 */
package com.example.mylibrary;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class Install {
    public static boolean 安装apk(String path){
        File file=new File(path);
        if (file.exists()){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority, which is the package name plus ".fileprovider", must match a declared
            // provider.
            Uri contentUri = FileProvider.getUriForFile(UnityPlayer.currentActivity,
                    UnityPlayer.currentActivity.getPackageName() + ".fileprovider",
                    file);
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
            UnityPlayer.currentActivity.startActivity(intent);
            return true;
        }else {
            Log.d("TAG","文件不存在"+path);
            return false;
        }
    }
}
