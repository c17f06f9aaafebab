/*
 * Displays toasts through the ToastUtils library and re-initializes that library from an
 * activity's onStart when a fallback toast class is active.
 */
package com.lorvelin.util;

import android.app.Activity;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastWhiteStyle;

/**
 Toast 工具类
 */

public class ToastUtil {
    private static View mView;
    public static void onStart(Activity context) {
        String toastClassName = ToastUtils.getToast().getClass().getSimpleName();
        // When the active toast's class is the fallback one, the framework is re-initialized with
        // the application and a white style. The activity is then recreated, and a notice is
        // shown.
        if ("XToast".equals(toastClassName)) {
            // 重新初始化 Toast 框架
            ToastUtils.init(context.getApplication());
            // 设置土司样式
            ToastUtils.initStyle(new ToastWhiteStyle(context));
            context.recreate();
            ToastUtils.show("检查到你手动关闭了通知权限，正在重新初始化框架，只有这样吐司才能正常显示出来");
        }
    }

    public static void show(String msg){
        // Empty messages, including the text "null", are silently skipped.
        if(StringUtil.isEmpty(msg)){
            return;
        }
        ToastUtils.show(msg);
    }

}
