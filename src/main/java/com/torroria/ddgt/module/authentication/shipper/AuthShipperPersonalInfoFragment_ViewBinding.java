/*
 * Binds the fragment's layout views to its fields, routes clicks to its onClick, and undoes both
 * in unbind. The constructor looks up each required view by id and casts it to the field's type.
 * It also keeps every clickable view in its own field so unbind can detach the listener. unbind
 * nulls the fragment's fields and listeners; it works once, and a second call throws.
 */
package com.torroria.ddgt.module.authentication.shipper;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationFragment_ViewBinding;
import com.lorvelin.widget.CustomEditText;

public class AuthShipperPersonalInfoFragment_ViewBinding extends BaseAuthenticationFragment_ViewBinding {
  /**
   * The fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private AuthShipperPersonalInfoFragment target;

  /**
   * Each of these fields holds one clickable view so that its listener can be removed in unbind.
   */
  private View view7f090263;

  private View view7f090091;

  private View view7f0901da;

  private View view7f0901dd;

  private View view7f0901dc;

  private View view7f0900b8;

  @UiThread
  public AuthShipperPersonalInfoFragment_ViewBinding(final AuthShipperPersonalInfoFragment target,
                                                     View source) {
    // The base binding is applied first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted description if a required view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CustomEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", CustomEditText.class);
    target.tvBusinessLocation = Utils.findRequiredViewAsType(source, R.id.business_location, "field 'tvBusinessLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onClick'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    view7f090263 = view;
    // The debouncing listener forwards each accepted click to the fragment's onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_dangerous_card, "field 'ivDangerousCard' and method 'onClick'");
    target.ivDangerousCard = Utils.castView(view, R.id.ic_dangerous_card, "field 'ivDangerousCard'", ImageView.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_z, "field 'ivIdCardZ' and method 'onClick'");
    target.ivIdCardZ = Utils.castView(view, R.id.ic_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_f, "field 'ivIdCardF' and method 'onClick'");
    target.ivIdCardF = Utils.castView(view, R.id.ic_id_card_f, "field 'ivIdCardF'", ImageView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.attention, "field 'tvLink'", QMUILinkTextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location row has no field; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.business_location_parent, "method 'onClick'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthShipperPersonalInfoFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared, which is why its getters check etName and etIdCard for
    // null.
    target.toolbar = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvBusinessLocation = null;
    target.ivPortrait = null;
    target.ivDangerousCard = null;
    target.ivIdCardZ = null;
    target.ivIdCardF = null;
    target.tvLink = null;
    target.btn = null;

    // Listeners are detached before the view references are dropped.
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;

    // The base binding is released last.
    super.unbind();
  }
}
