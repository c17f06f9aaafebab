/*
 * Adds paging through a SmartRefresh RefreshLayout, and multi-type rows, to the base recycler
 * adapter. When BItemView delegates are registered, view type, holder creation and binding all go
 * through ItemViewDelegateManager. Otherwise one layout from setLayoutResId and the
 * onBindViewHolder hook serve every row. onRefresh and onLoadMore adjust page, call
 * showLoadingView or resetEmptyWrapperState, and then call the overridable refresh, loadMore and
 * loadData hooks. Results come back through finishLoading, or through onNetWorkError, which calls
 * it and then shows the error view. setRefreshLayout saves the layout's settings and forces pure
 * scroll mode, which finishLoading undoes once data is present.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.lorvelin.mvp.interface_.NetWorkChange;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.callback.OnItemLongClickListener;
import com.lorvelin.widget.recyclerview.callback.RRecycleViewLoadListener;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.recyclerview.util.ItemViewDelegateManager;

import java.util.List;

/**
 * 功能类
 */

public class WrapperAdapter<T> extends BaseRecyclerAdapter<T, RViewHolder<T>> implements RRecycleViewLoadListener, NetWorkChange {

    /**
     * Attached by setRefreshLayout and null until then; every use of it here checks for null or
     * only passes it on.
     */
    protected RefreshLayout mRefreshLayout;
    /**
     * Saved by setRefreshLayout and put back by finishLoading once data exists. The load-more
     * value is read just after load-more has been enabled.
     */
    protected boolean mOldEnablePureScrollMode;
    protected boolean mOldEnableLoadMore;
    /**
     * Holds the registered BItemView delegates; it is null after destroy until addItemViewDelegate
     * recreates it.
     */
    protected ItemViewDelegateManager<T> mManager;

    public WrapperAdapter(Context context) {
        super(context);
        initE();
    }

    public WrapperAdapter(Context context, List<T> datas) {
        super(context, datas);
        initE();
    }

    public WrapperAdapter(Context context, @NonNull BItemView... delegates) {
        super(context);
        initE();
        // Each delegate goes through addItemViewDelegate in the given order, which skips null
        // entries.
        if (delegates.length > 0) {
            for (BItemView delegate : delegates) {
                addItemViewDelegate(delegate);
            }
        }
    }

    public WrapperAdapter(Context context, List<T> datas, @NonNull BItemView... delegates) {
        super(context, datas);
        initE();
        if (delegates.length > 0) {
            for (BItemView delegate : delegates) {
                addItemViewDelegate(delegate);
            }
        }
    }

    /**
     * Runs after the super constructor and configures the inherited mEmptyWrapper. A tap on the
     * empty view's detail area or on the error view's button both start onRefresh.
     */
    private void initE() {
        mManager = new ItemViewDelegateManager<>();
        mEmptyWrapper.setDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mRefreshLayout may still be null here; onRefresh does not read its argument.
                WrapperAdapter.this.onRefresh(mRefreshLayout);
            }
        });
        mEmptyWrapper.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WrapperAdapter.this.onRefresh(mRefreshLayout);
            }
        });
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // With no delegates every row gets type 0, so all rows share one layout.
        if (useItemViewDelegateManager())
            return mManager.getItemViewType(mDataSource.get(position), position, mDataSource.size());
        return 0;
    }

    @Override
    protected RViewHolder<T> onCreateViewHolderChild(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (useItemViewDelegateManager()) {
            // Context and adapter are injected into the delegate on every holder creation, before
            // its layout id is read.
            BItemView<T, ?, ?> itemViewDelegate = mManager.getItemViewDelegate(viewType);
            itemViewDelegate.setContext(mContext);
            itemViewDelegate.setAdapter(this);
            layoutId = itemViewDelegate.setLayoutResId();
        } else {
            // In single-layout mode the id comes from the overridable setLayoutResId.
            layoutId = setLayoutResId();
        }
        return RViewHolder.createViewHolder(mContext, parent, layoutId);
    }

    @Override
    protected void onBindViewHolderChild(RViewHolder<T> holder, T itemData, int position) {
        // Binds the item fetched from mDataSource at position rather than the itemData argument.
        if (useItemViewDelegateManager())
            mManager.onBindViewHolder(holder, mDataSource.get(position), position);
        else {
            onBindViewHolder(holder, mDataSource.get(position), position);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced first so both hooks see the new page: page 1 becomes 2, then
        // loadMore(2) and loadData(2) run.
        pageAdd(1);
        resetEmptyWrapperState();
        loadMore(page);
        loadData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // refresh always gets 1, while loadData gets whatever page holds after pageReset. The
        // loading view is shown before either hook runs.
        pageReset();
        showLoadingView();
        refresh(1);
        loadData(page);
    }

    @Override
    public void onNetWorkError(Throwable e, String errorTip) {
        // Stops any refresh or load-more animation before swapping in the error view with
        // errorTip.
        finishLoading();
        showNetWorkErrorView(errorTip);
    }

    @Override
    public void destroy() {
        if (mRefreshLayout != null) {
            // A delay of 0 ends any running refresh or load-more animation at once before the
            // layout reference is dropped. The delegates are released before super.destroy runs.
            mRefreshLayout.finishRefresh(0);
            mRefreshLayout.finishLoadMore(0);
            mRefreshLayout = null;
        }
        if (mManager != null) {
            mManager.destroyAll();
            mManager = null;
        }
        super.destroy();
    }

    private boolean useItemViewDelegateManager() {
        // False both when no delegate is registered and after destroy has nulled the manager.
        return mManager != null && mManager.getItemViewDelegateCount() > 0;
    }

    public WrapperAdapter<T> addItemViewDelegate(BItemView delegate) {
        if (delegate != null) {
            // The manager is created lazily, so delegates can be registered again after destroy.
            if (mManager == null)
                mManager = new ItemViewDelegateManager<>();
            mManager.addDelegate(delegate);
        }
        return this;
    }

    public WrapperAdapter<T> addItemViewDelegate(int viewType, BItemView delegate) {
        if (delegate != null) {
            if (mManager == null)
                mManager = new ItemViewDelegateManager<>();
            // Registers the delegate under the caller's explicit viewType.
            mManager.addDelegate(viewType, delegate);
        }
        return this;
    }

    /**
     * 设置下拉刷新对象
     */
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        // Only the first non-null layout is accepted; later calls are ignored while one is held.
        // The layout stays in pure scroll mode until finishLoading sees data.
        if (mRefreshLayout == null && refreshLayout != null) {
            mRefreshLayout = refreshLayout;
            mRefreshLayout.setEnableLoadMore(true);
            mOldEnablePureScrollMode = mRefreshLayout.isEnablePureScrollMode();
            mOldEnableLoadMore = mRefreshLayout.isEnableLoadMore();
            mRefreshLayout.setEnablePureScrollMode(true);
        }
    }

    /**
     * 恢复列表滑动设置
     */
    public void resetEnablePureScrollMode() {
        if (mRefreshLayout != null) {
            // Restores only pure scroll mode; the load-more setting is left as it is.
            mRefreshLayout.setEnablePureScrollMode(mOldEnablePureScrollMode);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // Keeps the base adapter and the refresh layout in step; without a layout only the base is
        // updated.
        super.setNoMoreData(noMoreData);
        if (mRefreshLayout != null)
            mRefreshLayout.setNoMoreData(noMoreData);
    }


    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        super.setEnableLoadMore(enableLoadMore);
        if (mRefreshLayout != null)
            mRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void finishLoading() {
        super.finishLoading();
        // Animations are finished only while the layout is in the Refreshing or Loading state.
        if (mRefreshLayout != null && (mRefreshLayout.getState() == RefreshState.Refreshing || mRefreshLayout.getState() == RefreshState.Loading)) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // Settings come back only when data exists, so an empty result keeps pure scroll mode.
        // setEnableLoadMore goes through the override above, so the base adapter is updated too.
        if (mRefreshLayout != null && getAvailableDataSize() > 0) {
            mRefreshLayout.setEnablePureScrollMode(mOldEnablePureScrollMode);
            setEnableLoadMore(mOldEnableLoadMore);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<T, RViewHolder<T>> listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener<T, RViewHolder<T>> onItemLongClickListener) {
        super.setOnItemLongClickListener(onItemLongClickListener);
    }

    /**
     * 支持单布局样式
     */
    public int setLayoutResId() {
        // Single-layout subclasses override this; 0 is not a valid layout resource id.
        return 0;
    }

    /**
     * Row binding hook, used only when no delegates are registered.
     */
    public void onBindViewHolder(RViewHolder holder, T t, int position) {

    }

    /***
     * 支持下拉刷新，子类实现逻辑
     */
    public void refresh(int currentPage) {

    }

    /**
     * 刷新与加载更多时均回调该方法
     * 若项目中存在有多个列表加载，则不适合使用此方法，该参数与请求类型（比如刷新、加载更多）无关
     */
    public void loadData(int currentPage) {

    }

    /**
     * Called by onLoadMore with the already advanced page, just before loadData.
     */
    public void loadMore(int currentPage) {

    }

    @Override
    public void onNetWorkChanged() {

    }
}
