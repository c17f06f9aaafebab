/*
 * Overlay that covers a target view with loading, empty and error states. Subclasses render each
 * state and make the overlay visible, and showContent hides it again.
 */
package com.scx.base.widget.emptyview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 列表的多状态页 (加载中/空/出错), 盖在所附着的列表上; showContent() 时隐藏
 */
public abstract class SEmptyView extends FrameLayout {

    public interface OnEmptyOrErrorClickListener {
        /**
         * 点击了空页或错误页
         */
        void onEmptyOrErrorClick(boolean isEmptyOrError);

        /**
         * 点击了页上的按钮
         */
        void onButtonClick(boolean isButton);
    }

    protected OnEmptyOrErrorClickListener mListener;

    public SEmptyView(Context context) {
        super(context);
        // Starts hidden, so the target stays visible until a show method is called.
        setVisibility(GONE);
    }

    /**
     * 盖到 target 上: target 换成一个同样布局参数的 FrameLayout, 里面放 target 与本View
     */
    public void attach(View target) {
        // Does nothing when the target is null, has no ViewGroup parent, or this view already has
        // a parent.
        if (target == null || getParent() != null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // The index and layout params are read before removal, so the wrapper takes the target's
        // exact slot and size in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout wrapper = new FrameLayout(getContext());
        wrapper.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the target, so it draws on top of it.
        wrapper.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(wrapper, index, lp);
    }

    public void setEmptyViewClickListener(OnEmptyOrErrorClickListener listener) {
        mListener = listener;
    }

    public abstract void showLoading();

    public abstract void showEmpty();

    public abstract void showError(String errorMessage);

    public void showContent() {
        setVisibility(GONE);
    }
}
