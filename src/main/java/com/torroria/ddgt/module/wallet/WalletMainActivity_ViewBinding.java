/*
 * Links WalletMainActivity's toolbar, list and balance fields to views in its view tree, and
 * forwards clicks on the bank-card entry to the activity's onClick. unbind clears the fields and
 * the listener.
 */
package com.torroria.ddgt.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class WalletMainActivity_ViewBinding implements Unbinder {
  private WalletMainActivity target;

  /**
   * Keeps the clickable bank-card view so that unbind can remove its listener.
   */
  private View view2131296346;

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout has to
    // provide all of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_manage, "method 'onClick'");
    view2131296346 = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are merged into one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMainActivity target = this.target;
    // A second unbind is rejected; clearing the target first marks this instance as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRv = null;
    target.tvBalance = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
