/*
 * Concrete WrapperAdapter that passes its data and delegates straight to the parent constructors
 * and keeps refresh, loadData and loadMore as no-ops.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

public class CommonAdapter<T> extends WrapperAdapter<T> {

    public CommonAdapter(Context context, @NonNull BItemView... bItemViews) {
        super(context, bItemViews);
    }

    public CommonAdapter(Context context, List<T> data, @NonNull BItemView... bItemViews) {
        super(context, data, bItemViews);
    }

    public CommonAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * Does nothing; the page argument is ignored here, as it is in loadData and loadMore.
     */
    @Override
    public void refresh(int page) {

    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public void loadMore(int page) {

    }
}
