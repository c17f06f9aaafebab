/*
 * ButterKnife-style binder that fills SourceGoodsActivity's view fields from the layout when it is
 * constructed. unbind clears those fields again. The first constructor uses the activity window's
 * decor view as the search root, so the activity's content view must already be set.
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

public class SourceGoodsActivity_ViewBinding implements Unbinder {
  private SourceGoodsActivity target;

  @UiThread
  public SourceGoodsActivity_ViewBinding(SourceGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceGoodsActivity_ViewBinding(SourceGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a second unbind call hit the exception above.
    this.target = null;

    target.topBar = null;
    target.rcvTop = null;
    target.rv = null;
    target.refreshLayout = null;
    target.v = null;
  }
}
