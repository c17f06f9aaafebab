/*
 * Shows at most one placeholder row in a RecyclerView, in a loading, network-error or empty style,
 * all drawn by one shared EmptyView. getItemCount gives 1 unless mState is STATE_NONE or all three
 * show flags are off. onCreateViewHolder hands that same view to each new holder, and
 * onBindViewHolder restyles it from mState and the stored texts, images and click listeners. Those
 * values are set through chained setters and setState, none of which notify, so changes appear
 * only at the next count query or bind. destroy drops the references and turns every flag off.
 */
package com.lorvelin.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorvelin.util.ResourceUtil;
import com.lorvelin.widget.EmptyView;
import com.lorvelin.widget.R;
import com.lorvelin.widget.recyclerview.callback.AdapterListener;
import com.lorvelin.widget.recyclerview.callback.SAdapterPresenter;
import com.lorvelin.widget.recyclerview.callback.SAdapterView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.recyclerview.util.WrapperUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 装饰类，导致初始的Adapter上层若调用notifyItemRangeInserted等方法，该类中的方法不会实时调用
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RViewHolder> implements AdapterListener {

    /**
     * View type reported for the placeholder row whenever any of the three show flags is on.
     */
    public final static int ITEM_TYPE_EMPTY_WRAPPER = Integer.MAX_VALUE - 1;
    public final static int STATE_NONE = 0;
    public final static int STATE_LOADING = 1;
    public final static int STATE_EMPTY = 2;
    public final static int STATE_NET_WORK_ERROR = 3;
    /**
     * Checks state arguments only at compile time; setState itself takes a plain int and stores
     * any value unchanged.
     */
    @IntDef({STATE_NONE, STATE_LOADING, STATE_EMPTY, STATE_NET_WORK_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {
    }

    /**
     * One view instance shared by every holder this adapter creates; its style is switched in
     * place on each bind.
     */
    protected EmptyView mEmptyView;
    protected Context mContext;
    /**
     * All three flags default to true. The row-count, view-type and bind decisions only test them
     * together, never one per state.
     */
    private boolean showEmptyView = true;
    private boolean showNetWorkErrorView = true;
    private boolean showLoadingView = true;
    /**
     * Starts in STATE_LOADING, so a new wrapper reports one row showing the loading style.
     */
    protected int mState = STATE_LOADING;

    protected String title;
    protected String netWorkErrorDetailStr;
    protected int netWorkErrorImgResId;
    protected String emptyDetailStr;
    protected int emptyImgResId;
    protected View.OnClickListener buttonClickListener;
    protected View.OnClickListener detailClickListener;
    protected String buttonStr;

    public EmptyWrapper(Context context) {
        mContext = context;
        initDefaultElement();
    }

    /**
     * Takes its context from view.getHostContext(), then builds the same defaults as the other
     * constructor.
     */
    public EmptyWrapper(SAdapterPresenter presenter, SAdapterView view) {
        mContext = view.getHostContext();
        initDefaultElement();
    }

    /**
     * Needs mContext set first: creates the shared EmptyView and loads the default error and empty
     * texts from string resources.
     */
    private void initDefaultElement() {
        mEmptyView = new EmptyView(mContext);
        netWorkErrorDetailStr = mContext.getString(R.string.net_error_detail_normal);
        emptyDetailStr = mContext.getString(R.string.empty_data);
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A View can have only one parent, and the shared view may still sit inside an earlier
        // holder's parent, so it is detached before RecyclerView attaches it again.
        if (mEmptyView.getParent() != null) {
            ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
        }
        return RViewHolder.createViewHolder(parent.getContext(), mEmptyView);
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
        //必须设定该样式，否则空布局无法使用
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The state alone picks the style: with only showLoadingView on and mState STATE_EMPTY,
        // the empty style is still shown. STATE_NONE matches no branch and leaves the view as it
        // was.
        if (showEmptyView || showNetWorkErrorView || showLoadingView) {
            if (mState == STATE_LOADING) {
                mEmptyView.showLoading(true);
            } else if (mState == STATE_NET_WORK_ERROR) {
                // 0 means no custom image was set, so EmptyView keeps the image it already has.
                if (netWorkErrorImgResId != 0)
                    mEmptyView.setTitleErrorSrcResId(netWorkErrorImgResId);
                // The error style shows a retry button wired to buttonClickListener.
                mEmptyView.showNormalDetailButtonStyle(false, netWorkErrorDetailStr, "点击重试", buttonClickListener);
            } else if (mState == STATE_EMPTY) {
                if (emptyImgResId != 0)
                    mEmptyView.setTitleEmptySrcResId(emptyImgResId);
                // The empty style passes detailClickListener, so the detail area is the tap
                // target.
                mEmptyView.showNormalDetailStyle(true, emptyDetailStr, detailClickListener);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RViewHolder holder) {
        WrapperUtils.setFullSpan(holder);
    }

    @Override
    public int getItemViewType(int position) {
        if (!showNetWorkErrorView && !showLoadingView && !showEmptyView) {
            return super.getItemViewType(position);
        }
        return ITEM_TYPE_EMPTY_WRAPPER;
    }

    @Override
    public int getItemCount() {
        // Either 0 or 1 row. For example, STATE_EMPTY with showEmptyView false but showLoadingView
        // true still gives 1, while STATE_NONE gives 0 whatever the flags.
        if (mState == STATE_NONE || !(showEmptyView || showNetWorkErrorView || showLoadingView)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void destroy() {
        // Clears references and turns all three flags off, so getItemCount returns 0 afterwards in
        // any state.
        mContext = null;
        mEmptyView = null;
        emptyDetailStr = null;
        buttonClickListener = null;
        detailClickListener = null;
        buttonStr = null;
        title = null;
        netWorkErrorImgResId = 0;
        emptyImgResId = 0;
        showEmptyView = false;
        showNetWorkErrorView = false;
        showLoadingView = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Stores the value without notifying. The row count and style change only when RecyclerView
     * next queries this adapter, so the caller has to notify it.
     */
    public void setState(int state) {
        mState = state;
    }

    /**
     * Same flag test as getItemCount but ignores mState, so it can be true while the count is 0 in
     * STATE_NONE.
     */
    public boolean checkShowSpecialAdapter() {
        return showLoadingView || showEmptyView || showNetWorkErrorView;
    }

    /**
     * Like the other setters, this returns this for chaining and only stores the value, which
     * takes effect at the next bind.
     */
    public EmptyWrapper setEmptyImageResId(int emptyImgResId) {
        this.emptyImgResId = emptyImgResId;
        return this;
    }

    public EmptyWrapper setEmptyText(int resId) {
        // Resolves the resource right away through mContext, so the text is fixed at call time.
        emptyDetailStr = ResourceUtil.getString(mContext, resId);
        return this;
    }

    public EmptyWrapper setEmptyText(String emptyText) {
        this.emptyDetailStr = emptyText;
        return this;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public EmptyWrapper setNetWorkErrorImageResId(int netWorkErrorImgResId) {
        this.netWorkErrorImgResId = netWorkErrorImgResId;
        return this;
    }

    public EmptyWrapper setNetWorkErrorText(String netWorkErrorText) {
        this.netWorkErrorDetailStr = netWorkErrorText;
        return this;
    }

    public EmptyWrapper setNetWorkErrorText(int resId) {
        netWorkErrorDetailStr = ResourceUtil.getString(mContext, resId);
        return this;
    }

    public EmptyWrapper setAllowShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
        return this;
    }

    public boolean allowShowEmptyView() {
        return showEmptyView;
    }

    public boolean allowShowNetWorkErrorView() {
        return showNetWorkErrorView;
    }

    public EmptyWrapper setAllowShowNetWorkErrorView(boolean showNetWorkErrorView) {
        this.showNetWorkErrorView = showNetWorkErrorView;
        return this;
    }

    public boolean allowShowLoadingView() {
        return showLoadingView;
    }

    public EmptyWrapper setAllowShowLoadingView(boolean showLoadingView) {
        this.showLoadingView = showLoadingView;
        return this;
    }

    public EmptyWrapper setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public EmptyWrapper setDetailClickListener(View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
        return this;
    }
}
