/*
 * Stand-in for MobTech's MobSDK (com.mob): not served, and it only talks to its vendor's servers.
 * It keeps the application context for the ShareSDK stand-in's callers.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context sContext;

    private MobSDK() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
