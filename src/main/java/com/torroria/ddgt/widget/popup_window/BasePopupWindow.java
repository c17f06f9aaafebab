/*
 * Shows a full-width, full-height popup whose content fades in when shown and fades out when
 * dismissed. The real window dismissal waits until the fade-out ends. Each constructor applies the
 * window settings and then calls the subclass's init, which is expected to call inflateLayoutResId
 * so that mRootView exists. Both dismiss and clicks on the root view go through
 * showAnimation(false), and the fade listener closes the window once mIsShown is false. mIsShown
 * is the shared state that stops repeated show or hide requests from restarting the animation.
 */
package com.torroria.ddgt.widget.popup_window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.torroria.ddgt.R;
import com.lorvelin.util.ViewUtil;

/**
 * 带透明遮罩的 PopupWindow,透明部分是点击收起
 */

public abstract class BasePopupWindow<T> extends PopupWindow implements PopupWindow.OnDismissListener {
    protected PopupWindowContentClickListener<T> mContentClickListener;
    /**
     * Caches the anchor's y position on screen. It is computed only while it is still 0, so the
     * popup height is fixed by the first anchor passed to showAsDropDown.
     */
    private int mHeight;
    protected Context mContext;
    protected View mRootView;
    // 正在显示标志
    protected boolean mIsShown;

    private BasePopupWindow() {
    }

    public BasePopupWindow(Context context, @StyleRes int styleResId) {
        super(context);
        this.setAnimationStyle(styleResId);
        mContext = context;
        // init is called from this constructor, so a subclass's init runs before the subclass's
        // own constructor body has assigned any of its fields.
        initThis();
        init();
    }

    public BasePopupWindow(Context context) {
        this(context, R.style.PopupNoAnimation);
    }

    private void initThis() {
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setOnDismissListener(this);
        // Color 0 is fully transparent, and together with MATCH_PARENT in both directions it lets
        // the popup act as a see-through mask over the area it covers.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract void init();

    protected void inflateLayoutResId(@LayoutRes int layoutResId) {
        mRootView = LayoutInflater.from(mContext).inflate(layoutResId, null);
        this.setContentView(mRootView);
        // Only clicks that reach the root view itself, and are not consumed by a child view, start
        // the fade-out that ends in dismissal.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnimation(false);
            }
        });
    }

    @Override
    public void onDismiss() {
        // 消失回调
    }

    /**
     * 显示渐变动画
     */
    protected void showAnimation(boolean show) {
        // If the requested state already holds, nothing happens, so a second dismiss during the
        // fade-out does not restart it.
        if (mIsShown == show) {
            return;
        }
        mIsShown = show;
        if (mRootView != null) {
            if (show) {
                QMUIViewHelper.fadeIn(mRootView, 300, mMaskAnimationListener, true);
            } else {
                QMUIViewHelper.fadeOut(mRootView, 300, mMaskAnimationListener, true);
            }
        }
    }

    private Animation.AnimationListener mMaskAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Only a finished fade-out closes the window. Calling the superclass dismiss directly
            // skips the overridden dismiss, which would just re-enter showAnimation and return
            // early.
            if (!mIsShown) {
                BasePopupWindow.super.dismiss();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    @Override
    public void showAsDropDown(View anchor) {
        // For example, on a 1920 px screen with the anchor at y 300, the height becomes 1620 px
        // minus a 0.5dp gap, so the popup fills the space below the anchor.
        if (mHeight == 0) {
            mHeight = ViewUtil.getViewYLocationInScreen(anchor);
            //mHeight是锚点y在屏幕的位置，ScreenUtils.getScreenHeight()-mHeight即是屏幕从锚点下到底部的距离，再留出0.5dp的缝
            this.setHeight(ScreenUtils.getScreenHeight() - mHeight - SizeUtils.dp2px(0.5f));
        }
        super.showAsDropDown(anchor);
        // The window must be showing before the fade-in runs on its content.
        showAnimation(true);
    }

    @Override
    public void dismiss() {
        // Dismissal is deferred: this only starts the fade-out, and the animation listener closes
        // the window when it ends.
        showAnimation(false);
    }

    public PopupWindowContentClickListener<T> getContentClickListener() {
        return mContentClickListener;
    }

    public void setContentClickListener(PopupWindowContentClickListener<T> contentClickListener) {
        mContentClickListener = contentClickListener;
    }

    public interface PopupWindowContentClickListener<T> {
        void onPopupWindowContentClick(T data);
    }
}
