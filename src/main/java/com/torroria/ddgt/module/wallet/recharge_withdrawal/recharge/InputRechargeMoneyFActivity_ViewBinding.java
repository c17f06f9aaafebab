/*
 * Connects InputRechargeMoneyFActivity's toolbar, amount field and payment-selector text to its
 * views, and routes clicks on the selector and the button to target.onClick. Each lookup is
 * required, so a missing id makes construction throw. unbind clears the three fields and both
 * listeners, and a second call throws.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class InputRechargeMoneyFActivity_ViewBinding implements Unbinder {
  private InputRechargeMoneyFActivity target;

  /**
   * Holds the selector view so unbind can remove its listener; it is the same view stored in
   * tvPaySelect.
   */
  private View view2131297751;

  /**
   * Holds the button found by R.id.btn so its listener can be removed in unbind.
   */
  private View view2131296401;

  @UiThread
  public InputRechargeMoneyFActivity_ViewBinding(InputRechargeMoneyFActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputRechargeMoneyFActivity_ViewBinding(final InputRechargeMoneyFActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", CustomEditText.class);
    // One lookup serves both the tvPaySelect field and the click binding. castView then checks
    // that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_pay_select, "field 'tvPaySelect' and method 'onClick'");
    target.tvPaySelect = Utils.castView(view, R.id.tv_pay_select, "field 'tvPaySelect'", TextView.class);
    view2131297751 = view;
    // The debouncing listener filters rapid repeated taps before forwarding, so one quick double
    // tap does not trigger two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    view2131296401 = view;
    // Both bound views share the one onClick method, which tells them apart by view id.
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
    InputRechargeMoneyFActivity target = this.target;
    // Clearing target on the first call is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etMoney = null;
    target.tvPaySelect = null;

    // Listeners are removed so neither view keeps a reference to the activity through its
    // anonymous listener.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
