/*
 * Receives a long-pressed item's root view, holder, data and position, and returns a boolean.
 */
package com.lorvelin.widget.recyclerview.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <pre>
 * @ClassName OnItemLongClickListener
 * @Description item长按事件回调
 * </pre>
 */
public interface OnItemLongClickListener<T,VH extends RecyclerView.ViewHolder> {

    boolean onItemLongClick(View root,VH holder, T data, int position);

}
