/*
 * Adapter base fixed to BaseViewHolder that passes each constructor straight to AbsPageRvAdapter;
 * subclasses override loadData to fetch a page.
 */
package com.torroria.ddgt.pay.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

/**
 * 静默式加载分页时, 通过泛型刷新数据
 *
 * @param <T> 代表RecyclerView的Item要显示的像
 * @param <V> 代表MVP的V层
 */
public abstract class CommonAdapter<T, V extends SV, P extends SP> extends AbsPageRvAdapter<T, BaseViewHolder, V, P> {

    public CommonAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public CommonAdapter(Context context, int layoutResId, V v, P p) {
        super(context, layoutResId, v, p);
    }

    public CommonAdapter(Context context, int layoutResId, @Nullable List<T> data) {
        super(context, layoutResId, data);
    }

    public CommonAdapter(Context context, int layoutResId, @Nullable List<T> data, V v, P p) {
        super(context, layoutResId, data, v,  p);
    }

    /**
     * Empty default: refresh and load-more call this with the page number, so without an override
     * nothing is requested for that page.
     */
    @Override
    public void loadData(int page) {
        //实现你自己数据加载逻辑
    }

}
