/*
 * Wires HoldCardPersonalInfoActivity's annotated fields to views in its layout, and routes clicks
 * on the btn view to its onClick through a debouncing listener. The one-argument constructor looks
 * the views up in the activity window's decor view. unbind clears the fields and the listener, and
 * it may run only once.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class HoldCardPersonalInfoActivity_ViewBinding implements Unbinder {
  private HoldCardPersonalInfoActivity target;

  private View btnView;

  @UiThread
  public HoldCardPersonalInfoActivity_ViewBinding(HoldCardPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoldCardPersonalInfoActivity_ViewBinding(final HoldCardPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing view or a wrong type fails here with the field name in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CustomEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", CustomEditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", CustomEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    btnView = view;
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
    HoldCardPersonalInfoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etIdCard = null;
    target.etBankCard = null;
    target.etPhone = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
