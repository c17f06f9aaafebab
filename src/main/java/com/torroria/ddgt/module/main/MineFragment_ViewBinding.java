/*
 * Binds MineFragment's view fields and click handler to views in the inflated layout, and undoes
 * this in unbind. Four views get debounced click listeners that forward to MineFragment.onClick:
 * user name, authentication icon, wallet row and order row. Their references are kept so that
 * unbind can remove the listeners. The find calls throw if an id is missing or has the wrong type,
 * so the layout must contain every id used here. Calling unbind a second time throws, because the
 * first call clears target.
 */
package com.torroria.ddgt.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * These four are kept only so that unbind can detach their click listeners.
   */
  private View userNameClickView;
  private View authClickView;

  private View walletClickView;
  private View orderClickView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    View view;
    // user_name is both a bound field and a click source. It is found once, cast for the field,
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.user_name, "field 'tvUserName'", TextView.class);
    userNameClickView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.user_state, "field 'tvUserState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_authentication, "field 'ivAuthentication' and method 'onClick'");
    target.ivAuthentication = Utils.castView(view, R.id.to_authentication, "field 'ivAuthentication'", ImageView.class);
    authClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tvBalance'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.order, "field 'tvOrderCount'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'tvCouponCount'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // wallet_ll and order_ll have no field in MineFragment, so only the listener view is kept.
    view = Utils.findRequiredView(source, R.id.wallet_ll, "method 'onClick'");
    walletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_ll, "method 'onClick'");
    orderClickView = view;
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
    MineFragment target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, MineFragment's own null checks, such as those in
    // getAuthenticationInfoResult, refreshData and resetViewData, skip their work.
    target.toolbar = null;
    target.mRefreshLayout = null;
    target.ivPortrait = null;
    target.tvUserName = null;
    target.tvUserState = null;
    target.ivAuthentication = null;
    target.tvBalance = null;
    target.tvOrderCount = null;
    target.tvCouponCount = null;
    target.mRv = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the fragment.
    userNameClickView.setOnClickListener(null);
    userNameClickView = null;
    authClickView.setOnClickListener(null);
    authClickView = null;
    walletClickView.setOnClickListener(null);
    walletClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
  }
}
