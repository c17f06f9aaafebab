/*
 * Contract for a paged RecyclerView helper: refresh, show the empty page or content for newly
 * loaded data, end refresh and load-more, reset paging, and hold the multi-state overlay.
 */
package com.scx.base.widget.recyclerview.adapter;

import com.scx.base.widget.emptyview.SEmptyView;

import java.util.Collection;

/**
 * 分页列表的帮助接口: 刷新、按返回数据显示空页/内容、结束刷新与加载、多状态页
 */
public interface AbsPageRvAdapterI<T> {
    void onRefresh();

    void checkShowEmptyView(Collection<? extends T> newData, boolean useEmpty);

    void setNoMoreData(boolean enable);

    void finishRefreshLoadMore(int delay, boolean success, boolean enable);

    void pageReset();

    void setEmptyView(SEmptyView emptyView);

    void setEmptyViewOnClickListener(SEmptyView.OnEmptyOrErrorClickListener listener);

    SEmptyView getEmptyView();
}
