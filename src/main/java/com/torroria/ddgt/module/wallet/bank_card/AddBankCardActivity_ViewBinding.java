/*
 * Connects AddBankCardActivity's annotated fields to views found under a source view and wires the
 * three clickable views to onViewClicked. The one-argument constructor uses the activity's decor
 * view as the source, so the layout must already be set. unbind reverses the work by clearing the
 * fields and listeners, and it may run only once.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.BankCardFormatEdit;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private AddBankCardActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View tvTimerView;
  private View tvNextView;
  private View agreementView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mToolbar'", QMUITopBarLayout.class);
    target.etVeriCode = Utils.findRequiredViewAsType(source, R.id.et_veriCode, "field 'etVeriCode'", EditText.class);
    // tv_get_veriCode is both a field and a click target, so it is found once, cast separately and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_veriCode, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(view, R.id.tv_get_veriCode, "field 'tvTimer'", TextView.class);
    tvTimerView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserNameEt'", EditText.class);
    target.mCarNoEt = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mCarNoEt'", BankCardFormatEdit.class);
    target.mTelEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mTelEt'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.llIdCardDivider = Utils.findRequiredView(source, R.id.ll_id_card_divider, "field 'llIdCardDivider'");
    // tv_next and agreement are only click targets, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind fails here instead of reaching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etVeriCode = null;
    target.tvTimer = null;
    target.mUserNameEt = null;
    target.mCarNoEt = null;
    target.mTelEt = null;
    target.cb = null;
    target.etIdNo = null;
    target.llIdCard = null;
    target.llIdCardDivider = null;

    // Removing the listeners means these views no longer reference the activity through the
    // anonymous listener classes.
    tvTimerView.setOnClickListener(null);
    tvTimerView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
