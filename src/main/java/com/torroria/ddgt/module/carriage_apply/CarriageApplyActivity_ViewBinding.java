/*
 * Binds the activity's top bar, tab layout and view pager from a root view and clears them again
 * on unbind. The single-argument constructor uses the window's decor view as that root.
 */
package com.torroria.ddgt.module.carriage_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class CarriageApplyActivity_ViewBinding implements Unbinder {
  private CarriageApplyActivity target;

  @UiThread
  public CarriageApplyActivity_ViewBinding(CarriageApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarriageApplyActivity_ViewBinding(CarriageApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarriageApplyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
