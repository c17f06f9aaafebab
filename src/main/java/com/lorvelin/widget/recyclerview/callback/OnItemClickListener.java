/*
 * Receives a tapped item's root view, its holder, its bound data and its position.
 */
package com.lorvelin.widget.recyclerview.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <pre>
 * @ClassName OnItemClickListener
 * @Description 单击item的回调
 * </pre>
 */
public interface OnItemClickListener<T,VH extends RecyclerView.ViewHolder> {

    void onItemClick(View root,VH holder, T data, int position);

}
