/*
 * Binds the wallet statement fragment's toolbar, list and refresh layout to its fields when the
 * binding is built, and nulls them again in unbind. Only a constructor with an explicit root view
 * is provided, and each lookup throws if the view is missing or has the wrong type.
 */
package com.torroria.ddgt.module.wallet.wallet_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

/**
 * Finds the statement's toolbar, list and refresh layout on the fragment's view.
 */
public class WalletDetailListFragment_ViewBinding implements Unbinder {
    private WalletDetailListFragment target;

    @UiThread
    public WalletDetailListFragment_ViewBinding(WalletDetailListFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDetailListFragment target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
