/*
 * Shows loading, empty-data and network-error states by placing one lazily built EmptyView inside
 * a parent ViewGroup. attachView must run before any call that builds the view, because
 * getEmptyView creates it from the parent's context. Each show method first resets the loading
 * state, image, detail text, title and button, then shows the view. detachView removes the view
 * and clears both references, so the next attach starts with a new view. mContext is used only for
 * string lookups.
 */
package com.lorvelin.widget.util;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvelin.mvp.interface_.EmptyView;
import com.lorvelin.util.ResourceUtil;
import com.lorvelin.widget.R;

/**
 * 展示空页面工具
 */
public class EmptyViewUtil implements EmptyView {
    private Context mContext;
    private com.lorvelin.widget.EmptyView mEmptyView;
    private ViewGroup mParentView;
    private int attachViewId;

    public EmptyViewUtil(Context context) {
        mContext = context;
    }

    /**
     * Lazily creates the view, sized to fill the parent; it reads mParentView, so it needs a prior
     * attachView whenever no view exists yet.
     */
    private com.lorvelin.widget.EmptyView getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = new com.lorvelin.widget.EmptyView(mParentView.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mEmptyView.setLayoutParams(layoutParams);
        }
        return mEmptyView;
    }

    @Override
    public void attachView(ViewGroup parentView) {
        if (parentView == null) {
            return;
        }
        mParentView = parentView;
        if (mParentView != null) {
            // In FrameLayout and RelativeLayout the view is added after the existing children so
            // it is drawn on top; in LinearLayout and CoordinatorLayout it goes first, at index 0.
            // Any other parent type is stored but receives no view.
            if (mParentView instanceof FrameLayout || mParentView instanceof RelativeLayout) {
                int childCount = mParentView.getChildCount();
                mParentView.addView(getEmptyView(), childCount);
            } else if (mParentView instanceof LinearLayout || mParentView instanceof CoordinatorLayout) {
                mParentView.addView(getEmptyView(), 0);
            }
        }
    }

    @Override
    public void detachView() {
        // The view is removed only while it is still a child of this parent; the references are
        // cleared in every case.
        if (mParentView != null && mEmptyView != null && mEmptyView.getParent() == mParentView) {
            mParentView.removeView(mEmptyView);
        }
        mParentView = null;
        mEmptyView = null;
    }

    @Override
    public void showLoading(boolean attachToParent) {
        getEmptyView().showLoading(attachToParent);
    }
    @Override
    public void show(String title, String detail) {
        getEmptyView().show(title,detail);
    }

    @Override
    public void hide() {
        // Only hides the view and keeps it attached; it does nothing if no view was ever built.
        if (mEmptyView != null) {
            mEmptyView.hide();
        }
    }

    @Override
    public void hideAndDetach() {
        // Hides and then detaches, but only when a view exists; detachView clears the fields, so a
        // later show needs attachView again.
        if (mEmptyView != null) {
            mEmptyView.hide();
            detachView();
        }
    }

    @Override
    public boolean isShowing() {
        return getEmptyView().isShowing();
    }

    @Override
    public boolean isLoading() {
        return getEmptyView().isLoading();
    }

    /**
     * 空数据页面
     */
    @Override
    public void showEmptyView(View.OnClickListener onClickListener) {
        // For example, this passes isEmptyData true, so the detail shows the empty_data string
        // with the empty-data image and no button.
        showNormalDetailStyle(true, onClickListener);
    }

    @Override
    public void showNormalDetailStyle(boolean isEmptyData, View.OnClickListener onClickListener) {
        showNormalDetailStyle(isEmptyData, isEmptyData ? ResourceUtil.getString(mContext, R.string.empty_data) : ResourceUtil.getString(mContext, R.string.net_error_detail_normal), onClickListener);
    }

    @Override
    public void showNormalDetailStyle(boolean isEmptyData, String detail, View.OnClickListener onClickListener) {
        // The detail text carries the click listener and the button is cleared, so the whole
        // detail acts as the retry target.
        getEmptyView().setLoadingShowing(false);
        getEmptyView().setTitleImageView(true, isEmptyData);
        getEmptyView().setDetailText(detail);
        getEmptyView().setDetailOnClickListener(onClickListener);
        getEmptyView().setTitleText(null);
        getEmptyView().setButton(null, null);
        getEmptyView().show();
    }

    @Override
    public void showNetWorkErrorView(View.OnClickListener onClickListener) {
        // Uses isEmptyData false, the network-error detail and a "点击重试" button that carries the
        // listener.
        showNormalDetailButtonStyle(false, ResourceUtil.getString(mContext, R.string.net_error_detail_normal), "点击重试", onClickListener);
    }

    @Override
    public void showNormalDetailButtonStyle(boolean isEmptyData, View.OnClickListener onClickListener) {
        showNormalDetailButtonStyle(isEmptyData, isEmptyData ? ResourceUtil.getString(mContext, R.string.empty_data) : ResourceUtil.getString(mContext, R.string.net_error_detail_normal), "点击重试", onClickListener);
    }

    @Override
    public void showNormalDetailButtonStyle(boolean isEmptyData, String detail, String buttonText, View.OnClickListener onClickListener) {
        getEmptyView().setLoadingShowing(false);
        getEmptyView().setTitleImageView(true, isEmptyData);
        getEmptyView().setDetailText(detail);
        // The detail click is cleared so that only the button reacts; this mirrors
        // showNormalDetailStyle, where the roles are reversed.
        getEmptyView().setDetailOnClickListener(null);
        getEmptyView().setTitleText(null);
        getEmptyView().setButton(buttonText, onClickListener);
        getEmptyView().show();
    }


}
