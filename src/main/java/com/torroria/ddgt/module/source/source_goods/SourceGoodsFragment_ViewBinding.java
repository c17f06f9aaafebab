/*
 * Fills the fragment's view fields from the inflated view and clears them again. The constructor
 * looks up each field by id, and the required lookups fail with an exception naming the field when
 * a view is missing or has the wrong type.
 */
package com.torroria.ddgt.module.source.source_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class SourceGoodsFragment_ViewBinding implements Unbinder {
  private SourceGoodsFragment target;

  @UiThread
  public SourceGoodsFragment_ViewBinding(SourceGoodsFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceGoodsFragment target = this.target;
    // Clearing is allowed only once: target is nulled first, so a second unbind throws instead of
    // writing to a stale fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rcvTop = null;
    target.rv = null;
    target.refreshLayout = null;
    target.v = null;
  }
}
