/*
 * Binds the fragment's toolbar field to the topBar view and clears it again on unbind.
 */
package com.torroria.ddgt.module.authentication.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class BaseAuthenticationFragment_ViewBinding implements Unbinder {
  private BaseAuthenticationFragment target;

  @UiThread
  public BaseAuthenticationFragment_ViewBinding(BaseAuthenticationFragment target, View source) {
    this.target = target;

    // Butter Knife throws here if the layout has no topBar view of this type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAuthenticationFragment target = this.target;
    // A second unbind throws because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
