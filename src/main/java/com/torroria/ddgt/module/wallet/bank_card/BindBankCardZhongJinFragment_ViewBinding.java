/*
 * Connects the fragment's @BindView fields and @OnClick handler to views in the inflated layout.
 * The constructor looks up each view by ID, throwing if one is missing or has the wrong type. It
 * routes clicks on the submit button and on the bank selector row to the fragment's onClick
 * through DebouncingOnClickListener, which drops a repeat click that arrives before the previous
 * one is handled. unbind reverses all of this and may be called only once.
 */
package com.torroria.ddgt.module.wallet.bank_card;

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

public class BindBankCardZhongJinFragment_ViewBinding implements Unbinder {
  private BindBankCardZhongJinFragment target;

  /**
   * Kept, along with selectBankParentView, so that unbind can remove the click listeners later.
   */
  private View btnView;

  private View selectBankParentView;

  @UiThread
  public BindBankCardZhongJinFragment_ViewBinding(final BindBankCardZhongJinFragment target,
      View source) {
    this.target = target;

    View view;
    // The text argument names the field in the exception message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'tvBankName'", TextView.class);
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", CustomEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CustomEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CustomEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_bank_parent, "method 'onClick'");
    selectBankParentView = view;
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
    BindBankCardZhongJinFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBankName = null;
    target.etBankCardNumber = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    btnView.setOnClickListener(null);
    btnView = null;
    selectBankParentView.setOnClickListener(null);
    selectBankParentView = null;
  }
}
