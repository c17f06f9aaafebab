/*
 * Base for one item type in a multi-type list: isViewType decides whether this type handles a row,
 * and onBindViewHolder fills the layout given by setLayoutResId. It holds the view, presenter and
 * adapter, resolves a Context and Net from whichever is present, and destroy clears them all.
 */
package com.lorvelin.widget.recyclerview.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.net.Net;
import com.lorvelin.widget.recyclerview.adapter.WrapperAdapter;

public abstract class BItemView<T, V extends SV, P extends SP> implements SP {

    protected Context mContext;

    protected V mView;
    protected P mPresenter;

    protected WrapperAdapter<T> sAdapter;
    protected int mItemCount;//数据总量

    public BItemView(V view, P presenter) {
        this.mView = view;
        this.mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        // Lookup order: an explicit setContext value wins, then the view's host activity, the
        // presenter's context, the adapter's context; null if none is set.
        if (mContext != null) {
            return mContext;
        }
        if (mView != null) {
            return mView.getHostActivity();
        }
        if (mPresenter != null) {
            return mPresenter.getContext();
        }
        if (sAdapter != null) {
            return sAdapter.getContext();
        }
        return null;
    }

    public void setAdapter(WrapperAdapter<T> adapter) {
        this.sAdapter = adapter;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public boolean isViewType(T item, int position, int itemCount) {
        // Stored before delegating so isForViewType can read mItemCount, e.g. to spot the last row
        // at position itemCount - 1.
        this.mItemCount = itemCount;
        return isForViewType(item, position);
    }

    @Override
    public Net getNet() {
        if (mPresenter != null) {
            return mPresenter.getNet();
        }
        return null;
    }

    @Override
    public void destroy() {
        mContext = null;
        mView = null;
        mPresenter = null;
        sAdapter = null;
        mItemCount = 0;
    }

    public abstract boolean isForViewType(T item, int position);

    public abstract void onBindViewHolder(RViewHolder<T> holder, T t, int position);

    @LayoutRes
    public abstract int setLayoutResId();

}
