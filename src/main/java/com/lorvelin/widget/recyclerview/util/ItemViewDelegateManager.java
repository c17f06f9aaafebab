/*
 * Maps view types to BItemView delegates. The adapter asks getItemViewType for each item, and
 * onBindViewHolder later binds through the delegate registered under the holder's type.
 * SparseArrayCompat keeps keys in ascending order, so index order equals view-type order.
 */
package com.lorvelin.widget.recyclerview.util;

import android.support.v4.util.SparseArrayCompat;

import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.BStickerItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

/**
 * 多布局管理: 每个 BItemView 一个 viewType, 按 isViewType() 为每一项选出布局
 */
public class ItemViewDelegateManager<T> {
    private SparseArrayCompat<BItemView<T, ?, ?>> mDelegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return mDelegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(BItemView<T, ?, ?> delegate) {
        // Automatic types start at the current count and skip taken keys; with keys 0 and 2
        // registered, 2 is taken, so the new delegate gets 3.
        int viewType = mDelegates.size();
        while (mDelegates.get(viewType) != null) {
            viewType++;
        }
        return addDelegate(viewType, delegate);
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, BItemView<T, ?, ?> delegate) {
        // Registering a view type twice throws instead of replacing the first delegate.
        if (mDelegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = "
                    + viewType + ". Already registered ItemViewDelegate is " + mDelegates.get(viewType));
        }
        mDelegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T item, int position, int itemCount) {
        // Walks from the highest view type down, so when several delegates accept an item the
        // largest key wins; if none matches, it throws.
        for (int i = mDelegates.size() - 1; i >= 0; i--) {
            if (mDelegates.valueAt(i).isViewType(item, position, itemCount)) {
                return mDelegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void onBindViewHolder(RViewHolder<T> holder, T item, int position) {
        // The holder's view type normally picks the delegate directly; the ascending isForViewType
        // scan runs only when no delegate has that type.
        BItemView<T, ?, ?> delegate = mDelegates.get(holder.getItemViewType());
        if (delegate != null) {
            delegate.onBindViewHolder(holder, item, position);
            return;
        }
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                mDelegates.valueAt(i).onBindViewHolder(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    public BItemView getItemViewDelegate(int viewType) {
        return mDelegates.get(viewType);
    }

    public BStickerItemView getSickerItemViewDelegate(int viewType) {
        BItemView delegate = mDelegates.get(viewType);
        // Returns null for non-sticker delegates, which getHeaderId treats as having no group.
        return delegate instanceof BStickerItemView ? (BStickerItemView) delegate : null;
    }

    public void destroyAll() {
        for (int i = 0; i < mDelegates.size(); i++) {
            mDelegates.valueAt(i).destroy();
        }
        // Because of the clear after destroy, automatically assigned types start again from 0.
        mDelegates.clear();
    }
}
