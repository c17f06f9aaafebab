/*
 * Binds the fragment's four views by id when constructed and clears them in unbind. The
 * constructor must run with the inflated root before any bound field is used, and unbind may be
 * called only once.
 */
package com.torroria.ddgt.module.oil_card.recharge_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class OilCardRechargeRecordListFragment_ViewBinding implements Unbinder {
  private OilCardRechargeRecordListFragment target;

  @UiThread
  public OilCardRechargeRecordListFragment_ViewBinding(OilCardRechargeRecordListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.capaLayout = Utils.findRequiredViewAsType(source, R.id.capaLayout, "field 'capaLayout'", CapaLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCardRechargeRecordListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment's own null checks on capaLayout and mRefreshLayout
    // skip work that arrives after unbinding.
    target.toolbar = null;
    target.capaLayout = null;
    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
