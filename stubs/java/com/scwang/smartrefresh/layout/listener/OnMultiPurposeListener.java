// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves;
// written from the app's implementation of it (the served kernel has a different OnMultiListener).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Callbacks for each pull, release, start of animation and finish of a header or footer, and for
 * each state change, besides the inherited refresh and load-more calls.
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {

    void onHeaderPulling(@NonNull RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleasing(@NonNull RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(@NonNull RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(@NonNull RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(@NonNull RefreshHeader header, boolean success);

    void onFooterPulling(@NonNull RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleasing(@NonNull RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(@NonNull RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterStartAnimator(@NonNull RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(@NonNull RefreshFooter footer, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
