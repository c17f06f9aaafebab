/*
 * ButterKnife binding for RegisterFragment. The constructor resolves the toolbar, the four input
 * fields, both buttons and the agreement box into the fragment's fields. It also wires the three
 * click targets to onClick through debouncing listeners, and unbind reverses all of this.
 */
package com.torroria.ddgt.module.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private RegisterFragment target;

  /**
   * Each of these view fields keeps one click target so unbind can remove its listener.
   */
  private View view2131296401;

  private View view2131296318;

  private View view2131296418;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw and name the field, so a layout
    // change fails here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CustomEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", CustomEditText.class);
    // The code button is both a field and a click target: it is looked up once, cast to TextView,
    // then wired.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick is package-private in the fragment, reachable because this class shares its
        // package.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn, "field 'btnRegister'", QMUIRoundButton.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cbRegister'", CheckBox.class);
    // The agreement link has no field and is kept only for its listener.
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
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etInviteCode = null;
    target.btnGetCode = null;
    target.btnRegister = null;
    // After this, the fragment's null checks on btnRegister and btnGetCode skip late updates.
    target.cbRegister = null;

    // Removing the listeners stops the views from referencing the fragment.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
