/*
 * ButterKnife binding for LoginFragment. The constructor looks up each view in the inflated
 * layout, stores it in the fragment's fields, and wires the four click targets to onClick through
 * debouncing listeners. The click views are also kept here so that unbind can detach their
 * listeners.
 */
package com.torroria.ddgt.module.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These view fields each keep one click target so unbind can remove its listener.
   */
  private View view2131297272;

  private View view2131296685;

  private View view2131296318;

  private View view2131296426;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or has another type, the lookup throws and names the
    // field, so a layout change fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    // The login button is both a field and a click target, so it is fetched once, cast, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn_login, "field 'btn'", QMUIRoundButton.class);
    view2131296426 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    view2131296318 = view;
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
    LoginFragment target = this.target;
    // The target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's null checks rely on after the view is gone.
    target.toolbar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btn = null;
    target.cb = null;

    // Removing the listeners stops the views from referencing the fragment through the anonymous
    // classes.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
