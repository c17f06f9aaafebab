package com.lorvelin.widget.recyclerview.callback;

import android.view.View;

/**
 * <pre>
 * @ClassName OnClickListener
 * @Description 单击回调
 * </pre>
 */
public interface OnClickListener<T> {

    /**
     * Receives the clicked root view together with the item bound to it.
     */
    void onClick(View root, T data);
}
