/*
 * Adapts the refresh layout's multi-purpose listener so that a caller handles only state changes.
 * The header, footer, refresh and load-more callbacks are all empty. onStateChanged passes its
 * three arguments to the wrapped RefreshStateChangeListener when one was given. The class also
 * implements that listener interface itself, so a subclass may override onStateChanged instead of
 * wrapping another listener.
 */
package com.lorvelin.widget.recyclerview.callback;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public class SimpleRefreshStateChangeCallBack implements OnMultiPurposeListener, RefreshStateChangeListener {

    /**
     * Null when built with the no-argument constructor; state changes are then dropped unless a
     * subclass overrides onStateChanged.
     */
    private RefreshStateChangeListener refreshStateChangeListener;
    public SimpleRefreshStateChangeCallBack(RefreshStateChangeListener refreshStateChangeListener) {
        this.refreshStateChangeListener = refreshStateChangeListener;
    }

    /**
     * For subclasses that handle state changes themselves; nothing is forwarded.
     */
    public SimpleRefreshStateChangeCallBack() {

    }

    @Override
    public void onFooterFinish(@NonNull RefreshFooter footer, boolean success) {

    }

    @Override
    public void onFooterPulling(@NonNull RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(@NonNull RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleasing(@NonNull RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(@NonNull RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(@NonNull RefreshHeader header, boolean success) {

    }

    @Override
    public void onHeaderPulling(@NonNull RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(@NonNull RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleasing(@NonNull RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStartAnimator(@NonNull RefreshHeader header, int headerHeight, int extendHeight) {

    }

    /**
     * Refresh and load-more requests are ignored here, so this class never tells the refresh
     * layout to finish.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState state, RefreshState newState) {
        // The null check makes forwarding optional; the old and new states pass through unchanged.
        if (refreshStateChangeListener != null) {
           refreshStateChangeListener.onStateChanged(layout, state, newState);
        }
    }
}
