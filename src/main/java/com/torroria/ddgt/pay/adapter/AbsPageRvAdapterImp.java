/*
 * Holds the paging state behind AbsPageRvAdapter: a page counter starting at 1, a loading flag,
 * and the empty view, refresh layouts, view and presenter it is given. Pull-to-refresh, a click on
 * the empty or error view, or onClick reset the page to 1, show loading and ask the listener to
 * load that page; load-more raises the page and asks for the next one. When data arrives,
 * checkShowEmptyView picks empty or content display from the page number and whether the data is
 * empty, ends the refresh animations and sets the no-more-data flag. A data observer on the
 * adapter repeats that check after every full data change.
 */
package com.torroria.ddgt.pay.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorvelin.util.CheckUtil;
import com.scx.base.widget.SRefreshLayout;
import com.scx.base.widget.emptyview.SEmptyView;
import com.scx.base.widget.emptyview.ShimmerEmptyView;
import com.scx.base.widget.recyclerview.adapter.AbsPageRvAdapterI;
import com.torroria.ddgt.R;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collection;

/**
 * 静默式加载分页时, 通过泛型刷新数据
 *
 * @param <T> 代表RecyclerView的Item要显示的像
 * @param <H> 代表RecyclerView中的Item的ViewHolder
 */
public class AbsPageRvAdapterImp<T, H extends BaseViewHolder, V extends SV, P extends SP> implements AbsPageRvAdapterI<T>, OnRefreshLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Current page, 1-based; reset to 1 by pageReset and set to 0 by destroy.
     */
    protected int page = 1;

    protected Context mContext;
    protected BaseQuickAdapter<T, H> mAdapter;
    protected AbsPageRefreshListener mPageRefreshListener;
    protected SEmptyView mEmptyView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected SRefreshLayout mRefreshLayout;
    /**
     * Scroll and drag settings the SRefreshLayout had when it was bound; showContent restores them
     * after the empty-state views forced pure scroll mode.
     */
    protected boolean mOldEnablePureScrollMode;
    protected boolean mOldEnableOverScrollDrag;

    protected V mV;
    protected P mP;

    /**
     * True from onRefresh until finishRefreshLoadMore; onClick ignores clicks while it is set.
     */
    private boolean isLoading;
    private RecyclerView.AdapterDataObserver mObserver = new AbsPageRvAdapterImp.DataObserver();
    public static final int LOADING_VIEW_S = 0x666;


    /**
     * This constructor skips init(), so no load animation, data observer or empty view is set up,
     * and mEmptyView stays null until setEmptyView is called.
     */
    public AbsPageRvAdapterImp(Context context, BaseQuickAdapter<T, H> adapter, AbsPageRefreshListener pageRefreshListener) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mPageRefreshListener = pageRefreshListener;
    }

    public AbsPageRvAdapterImp(Context context, BaseQuickAdapter<T, H> adapter, AbsPageRefreshListener pageRefreshListener, V v, P p) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mPageRefreshListener = pageRefreshListener;
        this.mV = v;
        this.mP = p;
        init();
    }

    private void init() {
        //adapter 动画
        mAdapter.openLoadAnimation(1);
        // Registers the observer so that onChanged, raised by full data changes, re-runs the
        // empty-state check.
        mAdapter.registerAdapterDataObserver(mObserver);
        initEmptyView();
    }

    public void initEmptyView() {
        // The click listener set next is attached to this view only; a view passed later through
        // setEmptyView does not get it.
        this.mEmptyView = new ShimmerEmptyView(mContext);
        this.setEmptyViewOnClickListener(new SEmptyView.OnEmptyOrErrorClickListener() {

            @Override
            public void onEmptyOrErrorClick(boolean isEmptyOrError) {
                // Both the empty or error area and its button trigger a full refresh from page 1.
                AbsPageRvAdapterImp.this.onRefresh();
            }

            @Override
            public void onButtonClick(boolean isButton) {
                AbsPageRvAdapterImp.this.onRefresh();
            }
        });
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (mEmptyView != null) {
            mEmptyView.attach(recyclerView);
        }
    }

    public AbsPageRvAdapterImp<T, H, V, P> bindRefreshLayout(SRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            this.mRefreshLayout = refreshLayout;
            // Saved before anything changes them, so showContent can restore the layout's own
            // modes.
            this.mOldEnablePureScrollMode = mRefreshLayout.isEnablePureScrollMode();
            this.mOldEnableOverScrollDrag = mRefreshLayout.isEnableOverScrollDrag();

            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        return this;
    }

    public AbsPageRvAdapterImp<T, H, V, P> bindSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            this.mSwipeRefreshLayout = swipeRefreshLayout;
            this.mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        return this;
    }

    public AbsPageRvAdapterImp<T, H, V, P> bindObservable(Observable<?> observable) {

        if (observable != null) {
            // Emitted items are ignored; only an error has an effect, showing the default network
            // error text through showError.
            observable.subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    AbsPageRvAdapterImp.this.showError(StringUtils.getString(R.string.net_error_message_default));
                }
            });


        }
        return this;
    }

    @Nullable
    public V getV() {
        return mV;
    }

    /**
     * P层.
     * P层只允许写和逻辑有关代码,业务逻辑应该写在P层
     * V层持有他的引用,可以方便操作UI.
     * 这样做能让MVP分工明确,各做各的事
     */
    @Nullable
    public P getP() {
        return mP;
    }

    @Override
    public void onClick(View view) {
        if (!isLoading) {
            this.onRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is raised before the request, e.g. from 2 to 3, and nothing here lowers it
        // again if that load fails.
        page++;
        loadData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Order matters: the page must be back at 1 before showLoading, because checkIsEmpty
        // passes only on page 1, and before loadData, which receives that page.
        isLoading = true;
        setNoMoreData(false);
        pageReset();
        showLoading();
        loadData(page);
    }

    public Context getContext() {
        // Null when no view layer was given.
        return mV != null ? mV.getHostActivity() : null;
    }

    @Override
    public void checkShowEmptyView(@Nullable Collection<? extends T> newData, boolean useEmpty) {
        if (mAdapter != null) {
            // On page 1, unless the call comes from the observer with useEmpty true, existing
            // items are dropped so the new page replaces them.
            if (page == 1 && !useEmpty) {
                //每次请求默认第一页数据
                mAdapter.getData().clear();
            }

            // Non-empty data shows content on page 1 and leaves load-more open. Empty data on page
            // 1 shows the empty view, and empty data on a later page sets no more data. Example:
            // page 3 returns 0 items, so enable is true and the load-more footer ends.
            if (!CheckUtil.checkListIsEmpty(newData)) {
                if (page == 1) {
                    showContent();
                }

                //有数据就要加载更多
                finishRefreshLoadMore(50, true, false);
            } else if (page == 1) {
                showEmpty();
                finishRefreshLoadMore(50, true, false);
            } else {
                finishRefreshLoadMore(50, true, true);
            }
        }
    }

    /**
     * A null item counts as empty; unlike the collection form, no branch here sets the
     * no-more-data flag.
     */
    public void checkShowEmptyView(T data) {
        if (data != null) {
            showContent();
            finishRefreshLoadMore(50, true, false);
        } else if (page == 1) {
            showEmpty();
            finishRefreshLoadMore(50, true, false);
        } else {
            finishRefreshLoadMore(50, true, false);
        }
    }

    @Override
    public void setNoMoreData(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(enable);
        }
        // The adapter's own load-more footer is ended only when no-more-data is being turned on;
        // false leaves the footer as it is.
        if (mAdapter != null && mAdapter.isLoadMoreEnable() && enable) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void finishRefreshLoadMore(int delay, boolean success, boolean enable) {
        if (mRefreshLayout != null) {
            // Both animations are ended, whichever of them started the load.
            mRefreshLayout.finishRefresh(delay);
            mRefreshLayout.finishLoadMore(delay);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.isLoadMoreEnable()) {
            if (success) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreFail();
            }
        }
        // Runs after loadMoreComplete so that a true flag puts the footer into its end state; the
        // loading flag is cleared last.
        setNoMoreData(enable);
        isLoading = false;
    }

    @Override
    public void pageReset() {
        page = 1;
    }

    @Override
    public void setEmptyView(@NonNull SEmptyView emptyView) {
        this.mEmptyView = emptyView;
    }

    @Override
    public void setEmptyViewOnClickListener(@Nullable SEmptyView.OnEmptyOrErrorClickListener listener) {
        if (mEmptyView != null) {
            mEmptyView.setEmptyViewClickListener(listener);
        }
    }

    @Nullable
    @Override
    public SEmptyView getEmptyView() {
        return mEmptyView;
    }

    public boolean checkIsEmpty() {
        // Empty-state views appear only on page 1 while the adapter holds no items, so later pages
        // keep their list on screen.
        return mAdapter != null && mEmptyView != null && page == 1 && CheckUtil.checkListIsEmpty(mAdapter.getData());
    }

    public void loadData(int page) {
        if (this.mPageRefreshListener != null) {
            mPageRefreshListener.loadData(page);
        }
    }

    public void showLoading() {
        if (this.checkIsEmpty()) {
            // While the empty view is showing, the layout uses pure scroll mode with over-scroll
            // drag turned off.
            setRefreshLayoutEnableScrollAndDragMode(true, false);
            this.mEmptyView.showLoading();
        }
    }

    public void showEmpty() {
        if (this.checkIsEmpty()) {
            setRefreshLayoutEnableScrollAndDragMode(true, false);
            this.mEmptyView.showEmpty();
        }
    }

    public void showError(String errorMessage) {
        if (this.checkIsEmpty()) {
            setRefreshLayoutEnableScrollAndDragMode(true, false);
            this.mEmptyView.showError(errorMessage);
        } else if (mAdapter != null && mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreFail();
        }
    }

    public void showContent() {
        if (mEmptyView != null) {
            setRefreshLayoutEnableScrollAndDragMode(mOldEnablePureScrollMode, mOldEnableOverScrollDrag);
            this.mEmptyView.showContent();
        }
    }

    public void setRefreshLayoutEnableScrollAndDragMode(boolean isPureScrollMode, boolean enableOverScrollDrag) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnablePureScrollMode(isPureScrollMode);
            mRefreshLayout.setEnableOverScrollDrag(enableOverScrollDrag);
        }
    }

    public int getPage() {
        return page;
    }

    public void destroy() {
        // Zero marks the helper as destroyed, and the following lines drop every reference so the
        // adapter, view and presenter are no longer held.
        this.page = 0;
        this.mPageRefreshListener = null;
        this.mP = null;
        this.mV = null;
        // The observer is removed before the adapter reference is cleared, because unregistering
        // needs the adapter.
        if (mAdapter != null && mObserver != null) {
            this.mAdapter.unregisterAdapterDataObserver(mObserver);
            this.mAdapter = null;
            this.mObserver = null;
        }
        this.mEmptyView = null;
        this.mRefreshLayout = null;
        this.mSwipeRefreshLayout = null;
    }

    /**
     * Handles only onChanged, which full changes such as setNewData or notifyDataSetChanged raise;
     * inserts and removals are not checked here.
     */
    class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            //data全部被替换调的操作
            if (AbsPageRvAdapterImp.this.mAdapter != null) {
                // Passing true keeps the list the adapter now holds from being cleared by the
                // page-1 step.
                AbsPageRvAdapterImp.this.checkShowEmptyView(AbsPageRvAdapterImp.this.mAdapter.getData(), true);
            }
        }
    }
}
