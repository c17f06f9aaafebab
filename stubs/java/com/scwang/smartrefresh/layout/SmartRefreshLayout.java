// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry
// here serves. It hands the work on to the served kernel io.github.scwang90:refresh-layout-kernel 2.0.6
// (com.scwang.smart.refresh.layout.SmartRefreshLayout): the kernel is the only child of this view and takes the
// children the layout file gives. Added here: the 1.x listener and state types, isEnableLoadMore,
// isEnablePureScrollMode, a plain header and footer (the kernel ships none), and an autoRefresh that reaches
// the refresh listener. Written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.torroria.ddgt.R;

/**
 * The app's content view ends up inside the kernel, so getChildAt and getChildCount on this view
 * see only the kernel. The 1.x layout instead holds its content, header and footer as its own
 * direct children.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Kernel mKernel;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The kernel is built from the context alone, and attrs reach only the FrameLayout. So srl
        // attributes set on this tag in the layout file, such as srlEnableLoadMore, are not
        // applied, whereas 1.x reads them.
        mKernel = new Kernel(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mKernel.setRefreshHeader(new PlainComponent(context, true), ViewGroup.LayoutParams.MATCH_PARENT, height);
        mKernel.setRefreshFooter(new PlainComponent(context, false), ViewGroup.LayoutParams.MATCH_PARENT, height);
        addView(mKernel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The children the layout file (or the code) gives go into the kernel, which makes the first of them its
     * content.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams lp) {
        if (mKernel == null || child == mKernel) {
            super.addView(child, index, lp);
            return;
        }
        // Only width, height and margins carry over to the kernel's params. The layout_srl child
        // attributes that 1.x reads from the layout file are dropped, as is any FrameLayout
        // gravity.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.LayoutParams klp =
                new com.scwang.smart.refresh.layout.SmartRefreshLayout.LayoutParams(lp.width, lp.height);
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            klp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        mKernel.addView(child, index, klp);
    }

    // ---- listeners: the kernel calls back with itself, the app's listeners get this view ----

    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        mKernel.setOnRefreshListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        mKernel.setOnRefreshLoadMoreListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    // ---- refresh ----

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * After the delay the layout opens its header and enters the refreshing state, which calls the refresh
     * listener (the kernel's own autoRefresh leans on header animations that may never start).
     */
    public boolean autoRefresh(int delayed) {
        if (mKernel.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None
                || !mKernel.enableRefresh() || mKernel.isEnablePureScrollMode()) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mKernel.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None) {
                    mKernel.startRefreshing();
                }
            }
        }, delayed);
        return true;
    }

    public boolean isRefreshing() {
        return mKernel.isRefreshing();
    }

    @Override
    public RefreshLayout finishRefresh() {
        mKernel.finishRefresh();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        mKernel.finishRefresh(delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mKernel.finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        mKernel.finishLoadMore(delayed);
        return this;
    }

    @Override
    public RefreshState getState() {
        return RefreshState.of(mKernel.getState());
    }

    // ---- switches ----

    @Override
    public boolean isEnableLoadMore() {
        return mKernel.isEnableLoadMore();
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mKernel.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public boolean isEnablePureScrollMode() {
        return mKernel.isEnablePureScrollMode();
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mKernel.setEnablePureScrollMode(enabled);
        return this;
    }

    public boolean isEnableOverScrollDrag() {
        return mKernel.isEnableOverScrollDrag();
    }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mKernel.setEnableOverScrollDrag(enabled);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mKernel.setNoMoreData(noMoreData);
        return this;
    }

    /** The served kernel, opened up for the switches it keeps in protected fields. */
    private static final class Kernel extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

        Kernel(Context context) {
            super(context);
        }

        boolean enableRefresh() {
            return mEnableRefresh;
        }

        boolean isEnableLoadMore() {
            return mEnableLoadMore;
        }

        boolean isEnablePureScrollMode() {
            return mEnablePureScrollMode;
        }

        boolean isEnableOverScrollDrag() {
            return mEnableOverScrollDrag;
        }

        void startRefreshing() {
            setStateRefreshing(true);
        }
    }

    /** A plain header or footer: one line of text that follows the state. */
    private static final class PlainComponent extends SimpleComponent implements RefreshHeader, RefreshFooter {

        private final boolean mHeader;
        private final TextView mText;
        private boolean mNoMoreData;

        PlainComponent(Context context, boolean header) {
            super(context, null, 0);
            mHeader = header;
            mText = new TextView(context);
            mText.setGravity(Gravity.CENTER);
            mText.setText(header ? R.string.stub_srl_header_pulling : R.string.stub_srl_footer_pulling);
            addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
            if (!mHeader && mNoMoreData) return;
            switch (newState) {
                case PullDownToRefresh:
                    mText.setText(R.string.stub_srl_header_pulling);
                    break;
                case ReleaseToRefresh:
                    mText.setText(R.string.stub_srl_header_release);
                    break;
                case RefreshReleased:
                case Refreshing:
                    mText.setText(R.string.stub_srl_header_refreshing);
                    break;
                case RefreshFinish:
                    mText.setText(R.string.stub_srl_header_finish);
                    break;
                case PullUpToLoad:
                    mText.setText(R.string.stub_srl_footer_pulling);
                    break;
                case ReleaseToLoad:
                    mText.setText(R.string.stub_srl_footer_release);
                    break;
                case LoadReleased:
                case Loading:
                    mText.setText(R.string.stub_srl_footer_loading);
                    break;
                case LoadFinish:
                    mText.setText(R.string.stub_srl_footer_finish);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            if (mHeader) return false;
            mNoMoreData = noMoreData;
            mText.setText(noMoreData ? R.string.stub_srl_footer_nothing : R.string.stub_srl_footer_pulling);
            return true;
        }
    }
}
