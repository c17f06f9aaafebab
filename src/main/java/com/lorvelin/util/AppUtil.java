/*
 * Static helpers for ending the app process and for sending the user to this app's system details
 * screen, where permissions can be turned on.
 */
package com.lorvelin.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * App 工具类
 */
public class AppUtil {
    /**
     * 结束本进程
     */
    public static void killAppProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 打开本应用的系统设置页 (去开启权限)
     *
     * @param message 需开启的权限的说明 (已在调用方的对话框中显示)
     */
    public static void startAppSettings(Context context, String message) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
