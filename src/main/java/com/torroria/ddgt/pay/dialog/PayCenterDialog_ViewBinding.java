/*
 * Binds PayCenterDialog's fields to views found by id under a root view, and routes clicks on the
 * pay button, close icon, pay-way row and forgot-password link to the dialog's onClick. Every
 * lookup is required, so a layout missing any of these ids fails during binding. Each click passes
 * through a DebouncingOnClickListener before reaching the dialog. unbind clears the dialog's
 * fields and the four click listeners, and a second call throws IllegalStateException.
 */
package com.torroria.ddgt.pay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scx.base.widget.edittext.PasswordEditText;
import com.torroria.ddgt.R;

public class PayCenterDialog_ViewBinding implements Unbinder {
  private PayCenterDialog target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnView;
  private View ivCloseView;
  private View llSelectPayWayView;
  private View tvForgetPasswordView;

  @UiThread
  public PayCenterDialog_ViewBinding(PayCenterDialog target) {
    // With no root given, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCenterDialog_ViewBinding(final PayCenterDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvPayWayBrief = Utils.findRequiredViewAsType(source, R.id.tvPayWayBrief, "field 'tvPayWayBrief'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    // btn needs both a field and a click handler, so it is found as a plain view and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectPayWay, "method 'onClick'");
    llSelectPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCenterDialog target = this.target;
    // A second unbind finds target null and throws; PayCenterDialog avoids this by nulling its
    // Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvMoney = null;
    target.ivIcon = null;
    target.tvPayWay = null;
    target.tvPayWayBrief = null;
    target.etPassword = null;
    target.btn = null;

    // The listeners are removed so these views no longer reference the dialog.
    btnView.setOnClickListener(null);
    btnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llSelectPayWayView.setOnClickListener(null);
    llSelectPayWayView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
