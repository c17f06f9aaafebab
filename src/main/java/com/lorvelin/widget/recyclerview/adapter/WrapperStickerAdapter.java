/*
 * Supplies sticky-header group ids for a WrapperAdapter list by asking the BStickerItemView
 * registered under each position's view type.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;

import com.lorvelin.widget.recyclerview.holder.BStickerItemView;

import java.util.List;

/**
 * 吸顶分组列表的适配器: 每一项的分组 id 由其 BStickerItemView 给出
 */
public class WrapperStickerAdapter<T> extends WrapperAdapter<T> {

    public WrapperStickerAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    /**
     * @return 该位置所属分组的 id, 不属于任何分组时为 -1
     */
    public long getHeaderId(int position) {
        BStickerItemView delegate = mManager != null ? mManager.getSickerItemViewDelegate(getItemViewType(position)) : null;
        // Returns -1 when there is no manager, when the view type's delegate is not a sticker
        // delegate, or when the position lies outside the data list.
        if (delegate == null || position < 0 || position >= getDataSource().size()) {
            return -1;
        }
        return delegate.getStickerHeaderId(getDataSource().get(position), position);
    }
}
