/*
 * Lays activity content under a transparent status bar on API 21+, optionally switches the status
 * bar icons to dark on API 23+, and pushes a title view down by the status bar height so it is not
 * covered. Call immersive or darkMode on the activity first, then setPaddingSmart on the view at
 * the top. Below API 21, all three methods return without changes.
 */
package com.lorvelin.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类: 沉浸式状态栏, 深色状态栏文字, 为沉浸后的标题栏让出状态栏高度
 */
public class StatusBarUtil {

    /**
     * 沉浸式: 内容绘制到透明的状态栏下面
     */
    public static void immersive(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared for setStatusBarColor to take effect;
        // DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar, here fully transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR-ing with the current flags keeps existing ones. LAYOUT_FULLSCREEN lets content start
        // at the top of the screen, and LAYOUT_STABLE keeps the insets steady when the bars
        // change.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 沉浸式并使用深色状态栏文字 (浅色标题栏用)
     */
    public static void darkMode(Activity activity) {
        immersive(activity);
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // LIGHT_STATUS_BAR draws dark icons and text for light title bars; the flag exists only
        // from API 23, hence the M check.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 沉浸后为标题栏加上状态栏的高度 (上内边距, 固定高度时也加高)
     */
    public static void setPaddingSmart(Context context, View view) {
        if (context == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed height is grown so the added top padding does not squeeze the content; for
        // example, a 48dp title with a 24dp status bar becomes 72dp. match_parent and wrap_content
        // are negative constants and skip this step.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimen by name; if it is missing, the id is 0 and no offset is added.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
