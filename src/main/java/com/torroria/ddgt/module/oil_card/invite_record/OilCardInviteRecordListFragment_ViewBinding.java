package com.torroria.ddgt.module.oil_card.invite_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

/**
 * Binds the list and its refresh layout by id; a missing id throws at bind time.
 */
public class OilCardInviteRecordListFragment_ViewBinding implements Unbinder {
    private OilCardInviteRecordListFragment target;

    @UiThread
    public OilCardInviteRecordListFragment_ViewBinding(OilCardInviteRecordListFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilCardInviteRecordListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
