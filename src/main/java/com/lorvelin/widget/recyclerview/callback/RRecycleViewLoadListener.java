package com.lorvelin.widget.recyclerview.callback;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * <pre>
 * @ClassName RRecycleViewLoadListener
 * @Description 加载数据的回调
 * </pre>
 */
public interface RRecycleViewLoadListener extends OnRefreshLoadMoreListener {

}
