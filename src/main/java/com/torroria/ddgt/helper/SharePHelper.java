/*
 * Tracks first launch in the "LAUNCH_NAME" preferences: isFirstLaunchApp returns true until
 * setNotFirstLaunch stores false, and false from then on.
 */
package com.torroria.ddgt.helper;

import com.blankj.utilcode.util.SPUtils;

public class SharePHelper {

    /**
     * 判断程序是否第一次启动，true就是第一次
     **/
    public static boolean isFirstLaunchApp() {
        return SPUtils.getInstance("LAUNCH_NAME").getBoolean("First_Launch", true);
    }

    /**
     * 修改第一次启动状态为不是第一次启动
     */
    public static void setNotFirstLaunch() {
        SPUtils.getInstance("LAUNCH_NAME").put("First_Launch", false);
    }
}
