/*
 * Connects SettingWalletPasswordActivity's annotated fields and click handler to its views. The
 * constructor finds the toolbar, both password fields and the button in the source view, then
 * routes button clicks to target.onClick. unbind reverses each step so the activity's view fields
 * and the button listener are released. Every lookup is required, so a layout missing one of the
 * ids makes construction throw.
 */
package com.torroria.ddgt.module.wallet.password.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class SettingWalletPasswordActivity_ViewBinding implements Unbinder {
  private SettingWalletPasswordActivity target;

  /**
   * Holds the button found by R.id.btn so unbind can remove its click listener later.
   */
  private View view2131296401;

  @UiThread
  public SettingWalletPasswordActivity_ViewBinding(SettingWalletPasswordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWalletPasswordActivity_ViewBinding(final SettingWalletPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    view2131296401 = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onClick, which
    // limits double submission.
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
    SettingWalletPasswordActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPassword = null;
    target.etPasswordAgain = null;

    // Clearing the listener drops the button's reference to the activity through the anonymous
    // listener.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
