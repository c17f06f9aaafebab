/*
 * Contract for a multi-state page view. It attaches to and detaches from a parent ViewGroup, shows
 * loading, empty, network-error or titled detail states, hides them, and reports whether it is
 * showing or loading. Click listeners for the empty and error states come from the caller.
 */
package com.lorvelin.mvp.interface_;

import android.view.View;
import android.view.ViewGroup;

/**
 * desc  : 多状态页(加载中/空数据/网络错误)接口
 */
public interface EmptyView {
    void attachView(ViewGroup parentView);

    void detachView();

    void showLoading(boolean attachToParent);

    void show(String title, String detail);

    void hide();

    void hideAndDetach();

    boolean isShowing();

    boolean isLoading();

    void showEmptyView(View.OnClickListener onClickListener);

    void showNormalDetailStyle(boolean isEmptyData, View.OnClickListener onClickListener);

    void showNormalDetailStyle(boolean isEmptyData, String detail, View.OnClickListener onClickListener);

    void showNetWorkErrorView(View.OnClickListener onClickListener);

    void showNormalDetailButtonStyle(boolean isEmptyData, View.OnClickListener onClickListener);

    void showNormalDetailButtonStyle(boolean isEmptyData, String detail, String buttonText, View.OnClickListener onClickListener);
}
