/*
 * Main-list item view base that keeps the currently selected position for subclasses to compare
 * rows against while binding.
 */
package com.lorvelin.widget.recyclerview.holder;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/**
 * 二级主类
 */
public abstract class BDoubleMainItemView<T, V extends SV, P extends SP>
        extends BItemView<T, V, P> {

    protected int selectPosition;

    public BDoubleMainItemView(V view, P presenter) {
        super(view, presenter);
    }

    /**
     * 标签Pos发生变化回调
     */
    public void setSection(T item, int position) {
        // Only the position is stored and the item is unused, so each call overwrites the previous
        // selection.
        this.selectPosition = position;
    }

    /**
     * 是否是选中position
     */
    protected boolean isSectionPosition(int position) {
        return selectPosition == position;
    }
}
