/*
 * Puts optional header views before a data list and, while checkShowSpecialAdapter holds (empty
 * list on page 1), passes holder creation, binding, counting and view types to an EmptyWrapper
 * that shows loading, empty or network-error states. Adapter positions run headers first, then
 * data, so data-facing code subtracts the header count and the notify helpers add it back.
 * Subclasses supply holders and child view types through the abstract *Child methods. The page
 * field decides whether addData replaces or appends. onAttachedToRecyclerView must run before
 * scrollToPosition, because it captures mRv and installs the scroll listener the scroll logic
 * relies on.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelin.util.CheckUtil;
import com.lorvelin.widget.recyclerview.callback.AdapterListener;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.callback.OnItemLongClickListener;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.recyclerview.util.WrapperUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RViewHolder<T>> extends RecyclerView.Adapter<VH>
        implements AdapterListener {

    /**
     * Header view types are keys from this value upward. With any header present,
     * onCreateViewHolder treats every view type at or above it as a header key, so child view
     * types must stay below it.
     */
    public static final int VIEW_TYPE_HEADER = 10000;

    protected Context mContext;
    protected SparseArrayCompat<View> mHeaderList;
    protected List<T> mDataSource;
    protected EmptyWrapper mEmptyWrapper;
    protected OnItemClickListener<T, VH> mItemClickListener;
    protected OnItemLongClickListener<T, VH> mItemLongClickListener;

    /**
     * Starts at 1. addData and the special-view checks treat page 1 as a fresh load and larger
     * pages as appended pages.
     */
    protected int page = 1;
    /**
     * Read by checkShowSpecialAdapter and getAvailableDataSize to decide whether headers stop the
     * special view from showing and whether headers count as data.
     */
    public boolean showSpecialViewWhenHasHeader = true;

    protected RecyclerView mRv;
    /**
     * Stored by scrollToPosition so the follow-up scroll started from the idle listener passes the
     * same value.
     */
    protected boolean mSmoothScroll = true;
    /**
     * Target kept for that follow-up scroll.
     */
    protected int mScrollPosition;
    /**
     * Set when the target lies below the last visible item, and cleared once the follow-up runs.
     */
    private boolean mShouldScroll;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mEmptyWrapper = new EmptyWrapper(mContext);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mDataSource = data;
        mEmptyWrapper = new EmptyWrapper(mContext);
    }

    /**
     * When a smooth scroll aimed at a target below the visible items stops, this calls
     * scrollToPosition again. The target is then on screen, so the second pass moves it to the
     * top.
     */
    protected void initRecyclerView() {
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    scrollToPosition(mScrollPosition, mSmoothScroll);
                }
            }
        });

    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // While the special state applies, the wrapper builds every holder, and the cast assumes
        // its holders fit VH.
        if (checkShowSpecialAdapter()) {
            return (VH) mEmptyWrapper.onCreateViewHolder(parent, viewType);
        }

        // Example: with two headers the keys are 10000 and 10001, so type 10001 returns a holder
        // around the second header view.
        if (viewType < VIEW_TYPE_HEADER || getHeaderList().size() <= 0) {
            return onCreateViewHolderChild(parent, viewType);
        } else {
            return (VH) RViewHolder.createViewHolder(mContext, getHeaderList().get(viewType));
        }
    }

    public final void onBindViewHolder(@NonNull VH holder, int position) {
        if (checkShowSpecialAdapter()) {
            mEmptyWrapper.onBindViewHolder(holder, position);
        } else {
            //需要减去headview的个数
            if (getHeaderList().size() <= position) {
                // Example: with two headers, adapter position 5 becomes data index 3, which is
                // also the index passed to the child bind and the listeners.
                position = position - getHeaderList().size();

                // Skips adapter positions that have no matching data item.
                if (CheckUtil.checkListIsEmpty(mDataSource) || position >= mDataSource.size()) {
                    return;
                }

                onBindViewHolderChild(holder, mDataSource.get(position), position);
                setListener(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (checkShowSpecialAdapter()) {
            return mEmptyWrapper.getItemCount();
        } else {
            // Null data counts as zero items, which leaves only the headers.
            return mDataSource == null ? getHeaderList().size() : mDataSource.size() + getHeaderList().size();
        }
    }

    protected abstract VH onCreateViewHolderChild(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindViewHolderChild(VH holder, T data, int position);

    @Override
    public final int getItemViewType(int position) {
        if (checkShowSpecialAdapter()) {
            return mEmptyWrapper.getItemViewType(position);
        } else if (checkPositionAvailable(position)) {

            // Header positions map to keys in insertion order through keyAt, which matches the
            // keys onCreateViewHolder looks up.
            if (position < getHeaderList().size()) {
                return getHeaderList().keyAt(position);
            }

            return getItemViewTypeChild(position - getHeaderList().size());
        } else {
            // Out-of-range positions fall back to the default type from RecyclerView.Adapter.
            return super.getItemViewType(position);
        }
    }

    protected abstract int getItemViewTypeChild(int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only the first RecyclerView is kept and gets the scroll listener. Later attaches still
        // replace the grid span lookup.
        if (mRv == null) {
            mRv = recyclerView;

            initRecyclerView();
        }

        WrapperUtils.onAttachedToRecyclerView(recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // Header rows, or the whole special view, span every grid column. Other positions
                // keep the span the grid's previous lookup gave, or one column if it had none.
                if (checkShowSpecialAdapter(position)) {
                    return layoutManager.getSpanCount();
                } else if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);

        int viewType = holder.getItemViewType();
        // Header types are passed to WrapperUtils.setFullSpan each time they attach.
        if (viewType >= VIEW_TYPE_HEADER) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    /**
     * Each bind replaces both listeners. position is the data index captured at bind time, and the
     * item is read from mDataSource on each click, so the callback gets whatever item sits at that
     * index at that moment.
     */
    private void setListener(final VH viewHolder, final int position) {
        if (mItemClickListener != null) {
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, viewHolder, mDataSource.get(position), position);
                }
            });
        }

        if (mItemLongClickListener != null) {
            viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mItemLongClickListener.onItemLongClick(v, viewHolder, mDataSource.get(position), position);
                }
            });
        }
    }

    /**
     * Valid range is 0 up to headers plus data when data is not null, and 0 up to the header
     * count when data is null.
     */
    protected boolean checkPositionAvailable(int position) {
        if (position < 0) {
            return false;
        }

        if (mDataSource != null) {
            return position < mDataSource.size() + getHeaderList().size();
        } else {
            return position < getHeaderList().size();
        }
    }

    /**
     * Clears and drops the data list, which is the same list object passed to the constructor or
     * built by addData, then drops the headers, wrapper and listeners. With page at 0,
     * checkShowSpecialAdapter returns false without touching the dropped wrapper, and getItemCount
     * then reports 0.
     */
    public void destroy() {
        mContext = null;
        page = 0;

        if (mDataSource != null) {
            mDataSource.clear();
            mDataSource = null;
        }

        if (mHeaderList != null) {
            mHeaderList.clear();
            mHeaderList = null;
        }

        if (mEmptyWrapper != null) {
            mEmptyWrapper.destroy();
            mEmptyWrapper = null;
        }

        mItemClickListener = null;
        mItemLongClickListener = null;
    }

    private boolean checkShowSpecialAdapter() {
        // This applies only to an empty list on page 1. Java groups the return as (flag && wrapper
        // check) || no headers. With no headers the wrapper always takes over; with headers it
        // does so only when the flag is on and the wrapper agrees.
        if (CheckUtil.checkListIsEmpty(mDataSource) && page == 1) {
            return showSpecialViewWhenHasHeader && mEmptyWrapper.checkShowSpecialAdapter() || getHeaderList().size() == 0;
        }
        return false;
    }

    /**
     * Used for grid span sizes. It returns true everywhere when the list is empty on page 1, the
     * flag is on and the wrapper agrees. Otherwise it returns true only for header positions, for
     * example positions 0 and 1 with two headers.
     */
    private boolean checkShowSpecialAdapter(int position) {
        if (CheckUtil.checkListIsEmpty(mDataSource) && page == 1) {
            if (showSpecialViewWhenHasHeader && mEmptyWrapper.checkShowSpecialAdapter()) {
                return true;
            }
        }

        return getHeaderList().size() > position;
    }

    protected int getAvailableDataSize() {
        // With the flag on, only data items count. With it off, headers are added: three items and
        // one header give 4.
        if (showSpecialViewWhenHasHeader) {
            return mDataSource == null ? 0 : mDataSource.size();
        } else {
            return mDataSource == null ? getHeaderList().size() : mDataSource.size() + getHeaderList().size();
        }
    }

    public SparseArrayCompat<View> getHeaderList() {
        // Created lazily so callers never see null, including after destroy.
        if (mHeaderList == null) {
            mHeaderList = new SparseArrayCompat();
        }
        return mHeaderList;
    }

    public EmptyWrapper<T> getEmptyWrapper() {
        return mEmptyWrapper;
    }

    public Context getContext() {
        return mContext;
    }

    public int getPage() {
        return page;
    }

    public List<T> getDataSource() {
        // The fresh list returned for null data is not stored, so items added to it never reach
        // the adapter.
        return mDataSource != null ? mDataSource : new ArrayList<T>();
    }

    public boolean checkDataIsEmpty() {
        return CheckUtil.checkListIsEmpty(mDataSource);
    }

    public void addHeader(View view) {
        if (view == null) {
            return;
        }

        // Keys equal the base plus the header count at the time of adding, giving 10000, 10001,
        // 10002 for three headers.
        if (getHeaderList().size() == 0) {
            getHeaderList().put(VIEW_TYPE_HEADER, view);
        } else {
            getHeaderList().put(getHeaderList().size() + VIEW_TYPE_HEADER, view);
        }
    }

    public void setShowSpecialViewWhenHasHeader(boolean showSpecialViewWhenHasHeader) {
        this.showSpecialViewWhenHasHeader = showSpecialViewWhenHasHeader;
    }

    public void pageReset() {
        this.page = 1;
    }

    public void pageAdd(int number) {
        this.page += number;
    }

    public void showLoadingView() {
        // The wrapper state changes only while the special view applies, but the list is redrawn
        // either way.
        if (checkShowSpecialAdapter()) {
            mEmptyWrapper.setState(EmptyWrapper.STATE_LOADING);
        }

        notifyDataSetChanged();
    }

    public void showNetWorkErrorView(String msg) {
        if (checkShowSpecialAdapter()) {
            mEmptyWrapper.setState(EmptyWrapper.STATE_NET_WORK_ERROR);

            if (msg != null) {
                mEmptyWrapper.setNetWorkErrorText(msg);
            }
        }
        notifyDataSetChanged();
    }

    public void showEmptyView(String msg) {
        // A null msg keeps the wrapper's current text. Load-more is switched off through the hook
        // even when the empty view is not shown.
        if (checkShowSpecialAdapter()) {
            mEmptyWrapper.setState(EmptyWrapper.STATE_EMPTY);

            if (msg != null) {
                mEmptyWrapper.setEmptyText(msg);
            }
        }
        setEnableLoadMore(false);
        notifyDataSetChanged();
    }

    public void resetEmptyWrapperState() {
        // Unlike the show methods, this does not notify the RecyclerView, so the caller must
        // trigger a redraw.
        if (checkShowSpecialAdapter()) {
            mEmptyWrapper.setState(EmptyWrapper.STATE_NONE);
        }
    }

    public void addDataNotifyDataSetChanged(List<T> data) {
        addData(data, true);
    }

    /**
     * page picks the mode: page 1 replaces the list and later pages append. Example: on page 1,
     * null data clears the list and shows the empty view. On page 3, an empty result with items
     * already present calls setNoMoreData(true) and keeps the items.
     */
    public void addData(List<T> data, boolean notifyChanged) {

        if (mDataSource == null) {
            mDataSource = new ArrayList<>();
        }

        if (data == null || data.isEmpty()) {
            if (page == 1) {
                mDataSource.clear();
                setNoMoreData(false);
            } else if (page > 1 && !mDataSource.isEmpty()) {
                setNoMoreData(true);
            }
        } else {
            if (page == 1) {
                mDataSource.clear();
                setNoMoreData(false);
            }

            mDataSource.addAll(data);
        }

        // When the list ends up empty, showEmptyView already notifies, so with notifyChanged true
        // the RecyclerView is notified twice.
        if (mDataSource.size() == 0) {
            showEmptyView(null);
        }

        finishLoading();

        if (notifyChanged) {
            // 无论增加数据还是清空数据，都会引起改变
            notifyDataSetChanged();
        }
    }

    public void setData(List<T> data) {
        // Resetting page first makes addData replace the list instead of appending to it.
        pageReset();
        addDataNotifyDataSetChanged(data);
    }

    /**
     * EmptyWrapper 的空列表提示功能是否开启
     */
    public boolean allowShowEmptyView() {
        return mEmptyWrapper.allowShowEmptyView();
    }

    /**
     * 开启/关闭EmptyWrapper 的空列表提示功能
     */
    public <R extends BaseRecyclerAdapter<T, VH>> R setAllowShowEmptyView(boolean allowShowEmptyView) {
        mEmptyWrapper.setAllowShowEmptyView(allowShowEmptyView);
        // The unchecked cast returns this as whatever adapter type the caller assigns it to, which
        // allows chained calls. The two setters below work the same way.
        return (R) this;
    }

    /**
     * EmptyWrapper 的加载中提示功能是否开启
     */
    public boolean allowShowLoadingView() {
        return mEmptyWrapper.allowShowLoadingView();
    }

    /**
     * 开启/关闭EmptyWrapper 的加载中提示功能
     */
    public <R extends BaseRecyclerAdapter<T, VH>> R setAllowShowLoadingView(boolean allowShowLoadingView) {
        mEmptyWrapper.setAllowShowLoadingView(allowShowLoadingView);
        return (R) this;
    }

    /**
     * EmptyWrapper 的网络错误提示功能是否开启
     */
    public boolean allowShowNetWorkErrorView() {
        return mEmptyWrapper.allowShowNetWorkErrorView();
    }

    /**
     * 开启/关闭EmptyWrapper 的网络错误提示功能
     */
    public <R extends BaseRecyclerAdapter<T, VH>> R setAllowShowNetWorkErrorView(boolean allowShowNetWorkErrorView) {
        mEmptyWrapper.setAllowShowNetWorkErrorView(allowShowNetWorkErrorView);
        return (R) this;
    }

    public void setOnItemClickListener(OnItemClickListener<T, VH> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T, VH> itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    /**
     * No-op here. addData calls it with false on page 1 and with true when a later page comes back
     * empty.
     */
    public void setNoMoreData(boolean noMoreData) {

    }

    /**
     * No-op here. showEmptyView calls it with false.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
    }

    /**
     * No-op here. It is called by addData and by both notify helpers before they change the list.
     */
    public void finishLoading() {

    }

    public void notifyRemovedDataItemRangeChanged(int changedPosition, int removedPosition, int changedItemCount) {
        // Positions are data indexes, and the header count is added before notifying. Example:
        // with one header, removing data index 2 notifies adapter position 3. changedItemCount
        // must lie between 1 and the size before removal.
        if (mDataSource == null || mDataSource.isEmpty() || removedPosition < 0 || changedPosition < 0 || changedItemCount <= 0
                || removedPosition >= mDataSource.size() || changedItemCount > mDataSource.size()) {
            return;
        }

        finishLoading();
        mDataSource.remove(removedPosition);
        notifyItemRemoved(removedPosition + getHeaderList().size());
        // 较大范围的移动时，就需要在notifyItemRemoved()后跟着一个notifyItemRangeChanged()
        notifyItemRangeChanged(changedPosition + getHeaderList().size(), changedItemCount);
    }

    public void notifyInsertDataItemRangeChanged(T data, int changedPosition, int insertedPosition, int changedItemCount) {
        // insertedPosition may equal the list size, which appends, and a changed count of 0 passes
        // the check. A null list makes this a no-op, whereas addData would create one.
        if (mDataSource == null || insertedPosition < 0 || changedPosition < 0 || changedItemCount < 0
                || insertedPosition > mDataSource.size() || changedItemCount > mDataSource.size()) {
            return;
        }

        finishLoading();
        mDataSource.add(insertedPosition, data);
        notifyItemInserted(insertedPosition + getHeaderList().size());
        // 较大范围的移动时，就需要在notifyItemInserted()后跟着一个notifyItemRangeChanged()
        notifyItemRangeChanged(changedPosition + getHeaderList().size(), changedItemCount);
    }

    /**
     * Positions are adapter positions, with headers included. This throws if no RecyclerView has
     * been attached yet.
     */
    public void scrollToPosition(int position, boolean smooth) {
        this.mSmoothScroll = smooth;
        if (mRv == null) {
            throw new IllegalArgumentException("must call after onAttachedToRecyclerView");
        }
        // The layout positions of the first and last attached children bracket what is currently
        // on screen.
        int firstItem = mRv.getChildLayoutPosition(mRv.getChildAt(0));
        int lastItem = mRv.getChildLayoutPosition(mRv.getChildAt(mRv.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见项之前
            mRv.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            // 在RecyclerView中 getChildAt 获取到的View不是全部的View，而是当前可见的View
            int movePosition = position - firstItem;
            // Guards the child index so getChildAt returns a visible child.
            if (movePosition >= 0 && movePosition < mRv.getChildCount()) {
                int top = mRv.getChildAt(movePosition).getTop();
                // Scrolling by the child's top offset brings the target to the top edge.
                mRv.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRv.smoothScrollToPosition(position);
            // A smooth scroll to a position below the screen stops once the target is visible at
            // the bottom. The flag makes the idle listener call again to move it to the top.
            mScrollPosition = position;
            mShouldScroll = true;
        }
    }
}
