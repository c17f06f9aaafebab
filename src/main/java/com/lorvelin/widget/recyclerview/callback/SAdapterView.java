/*
 * Adapter-facing view contract. Callers set the layout, text or image shown for an empty list and,
 * separately, for a network error, with text given as a string resource or a literal.
 */
package com.lorvelin.widget.recyclerview.callback;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/**
 * <pre>
 * @ClassName SAdapterView
 * @Description Adapter 视图
 * </pre>
 */
public interface SAdapterView<P extends SP> extends SV<P> {

    void setEmptyView(@LayoutRes int layoutId);

    void setEmptyText(@StringRes int id);

    void setEmptyText(String text);

    void setEmptyImageResId(@IdRes int id);


    void setNetWorkErrorView(@LayoutRes int layoutId);

    void setNetWorkErrorText(@StringRes int id);

    void setNetWorkErrorText(String text);

    void setNetWorkErrorImageResId(@IdRes int id);

}
