/*
 * Concrete WrapperAdapter whose delegates are typed BItemView<T, V, P>, so each one shares the
 * adapter's item, view and presenter types. Delegates are registered in argument order, and
 * refresh, loadData and loadMore do nothing.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

/**
 * <p> 描述：通用适配器</p>
 */
public class CommonVPAdapter<T, V extends SV<P>, P extends SP> extends WrapperAdapter<T> {

    /**
     * This is the only constructor, so data is always supplied. An empty delegate list registers
     * nothing.
     */
    public CommonVPAdapter(Context context, List<T> data, @NonNull BItemView<T, V, P>... bItemViews) {
        super(context, data);

        if (bItemViews.length > 0) {
            for (BItemView<T, V, P> bItemView : bItemViews) {
                addItemViewDelegate(bItemView);
            }
        }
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
