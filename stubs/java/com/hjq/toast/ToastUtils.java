/*
 * Stand-in for the hjq ToastUtils library (com.hjq.toast), which no registry here serves. Written
 * from the app's calls (init, initStyle, show, getToast): the text is shown as an Android Toast,
 * drawn with the style given to initStyle.
 */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.IToastStyle;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static IToastStyle sStyle;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        sToast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    public static Toast getToast() {
        checkInit();
        return sToast;
    }

    public static void show(final CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        if (sStyle != null) {
            TextView view = new TextView(sApplication);
            view.setText(text);
            view.setTextColor(sStyle.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
            int padding = dp(sStyle.getPaddingDp());
            view.setPadding(padding, padding / 2, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(sStyle.getBackgroundColor());
            background.setCornerRadius(dp(sStyle.getCornerRadiusDp()));
            view.setBackground(background);
            toast.setView(view);
            toast.setGravity(sStyle.getGravity(), 0, dp(sStyle.getYOffsetDp()));
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = toast;
        toast.show();
    }

    private static int dp(float value) {
        return Math.round(value * sApplication.getResources().getDisplayMetrics().density);
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
