/*
 * Stand-in for the hjq white toast style (com.hjq.toast.style), which no registry here serves; see
 * ToastUtils. Dark text on a light rounded box near the bottom of the screen.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;

public class ToastWhiteStyle implements IToastStyle {

    public ToastWhiteStyle(Context context) {
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public int getYOffsetDp() {
        return 72;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFFEAEAEA;
    }

    @Override
    public int getTextColor() {
        return 0xFF222222;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public float getCornerRadiusDp() {
        return 8;
    }

    @Override
    public float getPaddingDp() {
        return 24;
    }
}
