/*
 * Links SourceRecordActivity's toolbar, refresh layout and list fields to views found in the
 * activity's view tree, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.torroria.ddgt.module.source.source_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class SourceRecordActivity_ViewBinding implements Unbinder {
  private SourceRecordActivity target;

  @UiThread
  public SourceRecordActivity_ViewBinding(SourceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceRecordActivity_ViewBinding(SourceRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type, so
    // the layout has to contain all three views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceRecordActivity target = this.target;
    // A second unbind is rejected; the target reference is cleared first so the instance cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
