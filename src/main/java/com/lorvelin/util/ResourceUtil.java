/*
 * Resolves a string resource id through the given context's resources.
 */
package com.lorvelin.util;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 Resources 工具类
 */

public   class ResourceUtil {
    public static String getString(Context context,@StringRes int res){
        return context.getResources().getString(res);
    }
}
