/*
 * Lets ItemTouchHelper drag rows to reorder the adapter's data and report swiped rows. It builds
 * on WrapperAdapter's loading and delegate handling.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;

import com.lorvelin.widget.recyclerview.callback.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 功能类，需要和ItemTouchHelper结合使用
 */

public abstract class WrapperItemTouchAdapter<T> extends WrapperAdapter<T> implements ItemTouchHelperAdapter {

    public WrapperItemTouchAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two entries. Out-of-range positions make Collections.swap throw
        // IndexOutOfBoundsException before any notify.
        Collections.swap(mDataSource, fromPosition, toPosition);//交换两个位置的数据
        notifyItemMoved(fromPosition, toPosition);//通知更新视图
        return true;
    }

    @Override
    public boolean onItemDismiss(int position) {
        ///如果实现需求需要修改此处
        notifyRemovedDataItemRangeChanged(0, position, getItemCount());
        // Passes 0, position and the current getItemCount() to the inherited
        // notifyRemovedDataItemRangeChanged, then reports the dismiss as handled.
        return true;
    }
}
