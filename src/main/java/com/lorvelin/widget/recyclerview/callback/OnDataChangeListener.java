package com.lorvelin.widget.recyclerview.callback;

import java.util.List;

/**
 * <pre>
 * @ClassName OnDataChangeListener
 * @Description 对数据的删减增加改变会产生的回调，用于更新空界面
 * </pre>
 */
public interface OnDataChangeListener<T> {

    /**
     * Receives the whole list after a change, so an empty list can switch to the empty view.
     */
    void onDataChanged(List<T> data);
}
