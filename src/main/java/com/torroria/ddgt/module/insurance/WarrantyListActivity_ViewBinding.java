/*
 * Connects WarrantyListActivity's view fields to views found by id under a root view, and routes
 * clicks on the btn view to the activity's onClick. The constructor must run before unbind,
 * because unbind clears every field it set and detaches the click listener. unbind may run only
 * once; a second call throws because target is already null.
 */
package com.torroria.ddgt.module.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class WarrantyListActivity_ViewBinding implements Unbinder {
  private WarrantyListActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View btnView;

  @UiThread
  public WarrantyListActivity_ViewBinding(WarrantyListActivity target) {
    // With no root given, the whole window's decor view is searched, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarrantyListActivity_ViewBinding(final WarrantyListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another class, so a layout
    // change surfaces here rather than later as a null field.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRv'", RecyclerView.class);
    target.mDrawerTypeRv = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mDrawerTypeRv'", RecyclerView.class);
    target.mDrawerStateRv = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'mDrawerStateRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    // Debouncing drops a repeat click that comes in quick succession, so onClick does not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantyListActivity target = this.target;
    // A null target means unbind has already run, so the second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mRv = null;
    target.mDrawerTypeRv = null;
    target.mDrawerStateRv = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
