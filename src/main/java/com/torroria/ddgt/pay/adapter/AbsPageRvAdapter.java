/*
 * A RecyclerView adapter base that hands paging, empty-state and refresh handling to an
 * AbsPageRvAdapterImp helper built in its constructor. Every add or replace of data first goes
 * through the helper, which can clear the first page, switch between loading, empty and content
 * views and close any bound refresh layout; only then does the base adapter store the items.
 * Refresh layouts and an Observable are bound through chainable calls, and subclasses implement
 * loadData(page), which the helper calls on refresh and load-more. After destroy() the helper is
 * dropped, so each delegating call does nothing and getPage() falls back to 1.
 */
package com.torroria.ddgt.pay.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.widget.SRefreshLayout;
import com.scx.base.widget.emptyview.SEmptyView;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 静默式加载分页时, 通过泛型刷新数据
 *
 * @param <T> 代表RecyclerView的Item要显示的像
 * @param <H> 代表RecyclerView中的Item的ViewHolder
 */
public abstract class AbsPageRvAdapter<T, H extends BaseViewHolder, V extends SV, P extends SP> extends BaseQuickAdapter<T, H> implements AbsPageRefreshListener {


    /**
     * Created once in initHelper and set to null by destroy(); every delegating method checks it
     * for null, so calls after destroy have no effect.
     */
    protected AbsPageRvAdapterImp<T, H, V, P> mHelper;

    public AbsPageRvAdapter(Context context, int layoutResId) {
        // Starts with an empty ArrayList and no view or presenter, so getV() and getP() return
        // null.
        this(context, layoutResId, new ArrayList<>());
    }

    public AbsPageRvAdapter(Context context, int layoutResId, @Nullable List<T> data) {
        this(context, layoutResId, data, null, null);
    }

    public AbsPageRvAdapter(Context context, int layoutResId, V v, P p) {
        this(context, layoutResId, new ArrayList<>(), v, p);
    }

    public AbsPageRvAdapter(Context context, int layoutResId, @Nullable List<T> data, V v, P p) {
        super(layoutResId, data);
        init(context, v, p);
    }

    protected void init(Context context, V v, P p) {
        initHelper(context, v, p);
    }

    private void initHelper(Context mContext, V v, P p) {
        // mContext is set here because the super constructor used above takes no Context; the
        // helper gets this adapter both as the list to watch and as the listener whose loadData it
        // calls.
        this.mContext = mContext;
        this.mHelper = new AbsPageRvAdapterImp<>(mContext, this, this, v, p);
        // Installs the helper's ShimmerEmptyView as the base adapter's empty view; the
        // setEmptyView override below then hands the same view back to the helper.
        setEmptyView(this.mHelper.getEmptyView());
    }

    @Nullable
    public V getV() {
        return mHelper != null ? mHelper.getV() : null;
    }

    /**
     * P层.
     * P层只允许写和逻辑有关代码,业务逻辑应该写在P层
     * V层持有他的引用,可以方便操作UI.
     * 这样做能让MVP分工明确,各做各的事
     */
    @Nullable
    public P getP() {
        return mHelper != null ? mHelper.getP() : null;
    }


    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        if (mHelper != null) {
            // Lets the helper attach its empty view to the same RecyclerView once the base adapter
            // has bound to it.
            mHelper.bindToRecyclerView(recyclerView);
        }
    }


    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        if (newData != null) {
            if (mHelper != null) {
                // Runs before storing so that on page 1 the helper drops the old items first;
                // passing false allows that clearing. Example: on page 1 with 10 items shown,
                // addData of 5 items leaves 5.
                mHelper.checkShowEmptyView(newData, false);
            }
            super.addData(newData);
        }
    }

    @Override
    public void addData(@NonNull T data) {
        if (data != null) {
            if (mHelper != null) {
                // Single items skip the clearing step; a non-null item shows content and finishes
                // any refresh.
                mHelper.checkShowEmptyView(data);
            }
            super.addData(data);
        }
    }

    @Override
    public void addData(int position, @NonNull T data) {
        if (data != null) {
            if (mHelper != null) {
                mHelper.checkShowEmptyView(data);
            }
            super.addData(position, data);
        }
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends T> newData) {
        if (newData != null) {
            if (mHelper != null) {
                mHelper.checkShowEmptyView(newData, false);
            }
            super.addData(position, newData);
        }
    }


    @Override
    public void setNewData(@Nullable List<T> data) {
        if (mHelper != null) {
            // Replacing the list restarts paging at page 1 before the empty-state check.
            // super.setNewData then reports a full change, which the helper's observer checks
            // again with clearing turned off.
            mHelper.pageReset();
            mHelper.checkShowEmptyView(data, false);
        }
        super.setNewData(data);
    }


    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
        // Only an SEmptyView is passed to the helper; any other view is shown by the base adapter,
        // while the helper keeps its previous empty view for state changes.
        if (mHelper != null && emptyView instanceof SEmptyView) {
            mHelper.setEmptyView((SEmptyView) emptyView);
        }
    }

    @Override
    public View getEmptyView() {
        return super.getEmptyView();
    }

    @Nullable
    public SEmptyView getSEmptyView() {
        return mHelper != null ? mHelper.getEmptyView() : null;
    }

    public void setEmptyViewOnClickListener(@Nullable SEmptyView.OnEmptyOrErrorClickListener listener) {
        if (mHelper != null) {
            mHelper.setEmptyViewOnClickListener(listener);
        }
    }

    public void pageReset() {
        if (mHelper != null) {
            mHelper.pageReset();
        }
    }

    public void showLoading() {
        if (mHelper != null) {
            mHelper.showLoading();
        }
    }

    public void showContent() {
        if (mHelper != null) {
            mHelper.showContent();
        }
    }

    public void showEmpty() {
        if (mHelper != null) {
            mHelper.showEmpty();
        }
    }

    public void showError(String errorMessage) {
        if (mHelper != null) {
            mHelper.showError(errorMessage);
        }
    }

    public void showError(Throwable throwable) {
        // Uses the throwable's message as the error text, so throwable must not be null.
        this.showError(throwable.getMessage());
    }

    public AbsPageRvAdapter<T, H, V, P> bindRefreshLayout(SRefreshLayout refreshLayout) {
        if (mHelper != null) {
            mHelper.bindRefreshLayout(refreshLayout);
        }
        // Returns this so binds can be chained, e.g.
        // adapter.bindRefreshLayout(layout).bindObservable(request).
        return this;
    }

    public AbsPageRvAdapter<T, H, V, P> bindSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        if (mHelper != null) {
            mHelper.bindSwipeRefreshLayout(swipeRefreshLayout);
        }
        return this;
    }

    public AbsPageRvAdapter<T, H, V, P> bindObservable(Observable<?> observable) {
        if (mHelper != null) {
            mHelper.bindObservable(observable);
        }
        return this;
    }

    public int getPage() {
        // 1 matches the helper's starting page, so callers still see page 1 once the helper is
        // gone.
        return mHelper != null ? mHelper.getPage() : 1;
    }

    public void destroy() {
        if (mHelper != null) {
            mHelper.destroy();
            // Clearing the helper makes every later delegating call a no-op.
            mHelper = null;
        }
    }

    /**
     * 以下是方法重写为了防止mHelper为null时mContext问题
     */
    public Context getContext() {
        // Prefers the host activity from the view layer when one exists, otherwise the Context
        // given at construction.
        return mHelper != null && mHelper.getContext() != null ? mHelper.getContext() : mContext;
    }

}
