package com.scx.base.widget.recyclerview.adapter;

import com.scx.base.widget.emptyview.SEmptyView;

import java.util.Collection;

/**
 * What a paging list helper does for its adapter: placeholder, no-more-data and refresh state.
 */
public interface AbsPageRvAdapterI<T> {

    void checkShowEmptyView(Collection<? extends T> newData, boolean useEmpty);

    void setNoMoreData(boolean enable);

    void finishRefreshLoadMore(int delay, boolean success, boolean enable);

    void pageReset();

    void setEmptyView(SEmptyView emptyView);

    void setEmptyViewOnClickListener(SEmptyView.OnEmptyOrErrorClickListener listener);

    SEmptyView getEmptyView();
}
