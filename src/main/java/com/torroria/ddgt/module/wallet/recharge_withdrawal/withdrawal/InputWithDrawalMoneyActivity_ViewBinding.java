/*
 * Connects InputWithDrawalMoneyActivity's annotated view fields and its onViewClick handler to
 * views found under a root view, and undoes this in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Each required lookup throws if the id is missing or
 * the view has the wrong type. The three clickable views each get a DebouncingOnClickListener that
 * passes the click to onViewClick, which suppresses rapid repeated clicks. These views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class InputWithDrawalMoneyActivity_ViewBinding implements Unbinder {
  private InputWithDrawalMoneyActivity target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners. They are
   * assigned only in the two-argument constructor.
   */
  private View view7f090535;

  private View view7f0902f8;

  private View view7f090091;

  @UiThread
  public InputWithDrawalMoneyActivity_ViewBinding(InputWithDrawalMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputWithDrawalMoneyActivity_ViewBinding(final InputWithDrawalMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", CustomEditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // This view is both a bound field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClick'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvWithdrawalName = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_name, "field 'tvWithdrawalName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    // The payee row has only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClick'");
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClick'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputWithDrawalMoneyActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etMoney = null;
    target.tvBalance = null;
    target.tvAllWithdrawal = null;
    target.tvBankName = null;
    target.tvWithdrawalName = null;
    target.ivAvatar = null;
    target.tvRecharge = null;

    // Removing the listeners drops the anonymous classes' references to the old activity.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
