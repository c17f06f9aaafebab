/*
 * Stand-in for the hjq toast style interface (com.hjq.toast.style), which no registry here serves;
 * see ToastUtils. It holds what ToastUtils needs to draw the toast.
 */
package com.hjq.toast.style;

public interface IToastStyle {
    int getGravity();

    int getYOffsetDp();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    float getCornerRadiusDp();

    float getPaddingDp();
}
