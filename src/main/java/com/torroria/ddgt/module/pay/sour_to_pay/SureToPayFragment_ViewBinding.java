/*
 * Connects SureToPayFragment's view fields and click handling to a layout. The constructor looks
 * up each required view by id and casts it into the target field. It gives the bank row, confirm
 * button and forgot-password view a debouncing listener that forwards to target.onClick. unbind
 * reverses this once, clearing the fields and listeners.
 */
package com.torroria.ddgt.module.pay.sour_to_pay;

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

public class SureToPayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SureToPayFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View view2131297180;
  private View view2131296401;
  private View view2131296685;

  @UiThread
  public SureToPayFragment_ViewBinding(final SureToPayFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.pay_description, "field 'tvDes'", TextView.class);
    // The bank row is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.pay_bank, "field 'tvPayBank' and method 'onClick'");
    target.tvPayBank = Utils.castView(view, R.id.pay_bank, "field 'tvPayBank'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", CustomEditText.class);
    // The confirm button and the forgot-password view are click targets only, with no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    view2131296685 = view;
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
    SureToPayFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMoney = null;
    target.tvDes = null;
    target.tvPayBank = null;
    target.etPayPassword = null;

    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
