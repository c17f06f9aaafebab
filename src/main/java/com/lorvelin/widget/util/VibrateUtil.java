/*
 * Runs one 50 ms vibration through the Vibrator service taken from the application context, and
 * does nothing when the context is null or no vibrator service is returned.
 */
package com.lorvelin.widget.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 控制震动设备的工具类
 */

public class VibrateUtil {
    /**
     * 启动震动
     */
    public static void vibrate(Context context){
        if(context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getApplicationContext().
                getSystemService(Context.VIBRATOR_SERVICE);
        // 开启震动
        if(vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
