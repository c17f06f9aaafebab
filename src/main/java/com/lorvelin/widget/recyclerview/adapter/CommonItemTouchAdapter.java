/*
 * Concrete WrapperItemTouchAdapter that registers each given item-view delegate in argument order
 * through addItemViewDelegate. refresh, loadData and loadMore are left as no-ops.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

public class CommonItemTouchAdapter<T> extends WrapperItemTouchAdapter<T> {

    public CommonItemTouchAdapter(Context context, List<T> data, @NonNull BItemView... bItemViews) {
        super(context, data);

        // With an empty varargs array nothing is registered.
        if (bItemViews.length > 0) {
            for (BItemView bItemView : bItemViews) {
                addItemViewDelegate(bItemView);
            }
        }
    }

    public CommonItemTouchAdapter(Context context, List<T> data) {
        super(context, data);
    }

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
