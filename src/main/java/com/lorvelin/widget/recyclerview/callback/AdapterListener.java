package com.lorvelin.widget.recyclerview.callback;

/**
 * <pre>
 * @ClassName AdapterListener
 * @Description adapter监听管理器类
 * </pre>
 */
public interface AdapterListener extends RRecycleViewLoadListener {

    /**
     * 表示当前adapter已经destroy
     */
    void destroy();
}
