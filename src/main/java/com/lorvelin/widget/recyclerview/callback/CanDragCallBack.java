/*
 * Lets callers decide per item, from its holder, position, data and whole list, whether dragging
 * is allowed.
 */
package com.lorvelin.widget.recyclerview.callback;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * <pre>
 * @ClassName CanDragCallBack
 * @Description 接口，用于控制拖拽
 * </pre>
 */
public interface CanDragCallBack<VH extends RecyclerView.ViewHolder,T> {

    boolean canDrag(VH holder, int position, T data, List<T> dataList);

}
