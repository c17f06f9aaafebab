/*
 * Connects PasswordUpdateActivity's annotated fields and submit handler to views. The constructor
 * looks each view up by id under the given root and assigns it, and unbind undoes every assignment
 * and the click listener.
 */
package com.torroria.ddgt.module.setting.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  private PasswordUpdateActivity target;

  private View viewSubmit;

  @UiThread
  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    // With no root given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mOldPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPasswordEt'", CustomEditText.class);
    target.mPasswordNewEt = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'mPasswordNewEt'", CustomEditText.class);
    target.mPasswordSecondEt = Utils.findRequiredViewAsType(source, R.id.et_password_second, "field 'mPasswordSecondEt'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    // Taps go through ButterKnife's debouncing listener, which ignores a tap that follows another
    // too closely, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordUpdateActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mOldPasswordEt = null;
    target.mPasswordNewEt = null;
    target.mPasswordSecondEt = null;

    // Clearing the listener and every field drops the references back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
