package com.lorvelin.widget.recyclerview.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * <pre>
 * @ClassName RefreshStateChangeListener
 * @Description 刷新事件监听
 * </pre>
 */
public interface RefreshStateChangeListener {

    /**
     * 状态改变
     */
    void onStateChanged(RefreshLayout layout, RefreshState state, RefreshState newState);
}
