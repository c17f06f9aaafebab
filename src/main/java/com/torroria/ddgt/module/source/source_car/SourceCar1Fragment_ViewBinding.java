/*
 * Connects SourceCar1Fragment's five bound view fields to views found by id in the given root
 * view, and clears them again on unbind. The constructor writes straight into the target's fields,
 * so every id must exist in the layout; unbind may run only once per binding.
 */
package com.torroria.ddgt.module.source.source_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class SourceCar1Fragment_ViewBinding implements Unbinder {
  private SourceCar1Fragment target;

  @UiThread
  public SourceCar1Fragment_ViewBinding(SourceCar1Fragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the message names
    // the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // v is bound as a plain View, with no type check.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceCar1Fragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rcvTop = null;
    target.rv = null;
    target.refreshLayout = null;
    target.v = null;
  }
}
