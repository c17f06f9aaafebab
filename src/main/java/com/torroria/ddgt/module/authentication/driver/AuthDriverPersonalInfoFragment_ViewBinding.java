/*
 * Connects the fragment's fields to views from its layout and routes eight clickable views to its
 * onClick. The constructor looks up each view, stores it in the target's field and, for clickable
 * ones, keeps a reference here and attaches a debouncing listener; unbind reverses all of that
 * once before handing off to the base binding.
 */
package com.torroria.ddgt.module.authentication.driver;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationFragment_ViewBinding;
import com.lorvelin.widget.CustomEditText;

public class AuthDriverPersonalInfoFragment_ViewBinding extends BaseAuthenticationFragment_ViewBinding {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private AuthDriverPersonalInfoFragment target;

  /**
   * These eight view references are kept only so unbind can remove the listeners attached to them.
   */
  private View portraitView;

  private View driveCardView;

  private View dangerousCardView;

  private View idCardZView;

  private View idCardFView;

  private View btnLeftView;

  private View btnRightView;

  private View btnCenterView;

  @UiThread
  public AuthDriverPersonalInfoFragment_ViewBinding(AuthDriverPersonalInfoFragment target,
      View source) {
    // The base binding runs first, so the inherited fields are bound before this class's own.
    super(target, source);
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw IllegalStateException naming the field if the id is
    // absent or the view has another type, so a layout missing one of these views fails here
    // rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CustomEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", CustomEditText.class);
    // Finding and casting are separate steps because the same View is needed both for the field
    // and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onClick'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    portraitView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so a fast double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_card, "field 'ivDriveCard' and method 'onClick'");
    target.ivDriveCard = Utils.castView(view, R.id.iv_drive_card, "field 'ivDriveCard'", ImageView.class);
    driveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_dangerous_card, "field 'ivDangerousCard' and method 'onClick'");
    target.ivDangerousCard = Utils.castView(view, R.id.ic_dangerous_card, "field 'ivDangerousCard'", ImageView.class);
    dangerousCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_z, "field 'ivIdCardZ' and method 'onClick'");
    target.ivIdCardZ = Utils.castView(view, R.id.ic_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    idCardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_f, "field 'ivIdCardF' and method 'onClick'");
    target.ivIdCardF = Utils.castView(view, R.id.ic_id_card_f, "field 'ivIdCardF'", ImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row only toggles visibility and takes no clicks, so no reference is kept for unbind.
    target.mTwoBtnParent = Utils.findRequiredView(source, R.id.bottom_two_btn_parent, "field 'mTwoBtnParent'");
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id btn is bound to the field btnCenter.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btnCenter' and method 'onClick'");
    target.btnCenter = Utils.castView(view, R.id.btn, "field 'btnCenter'", Button.class);
    btnCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthDriverPersonalInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.ivPortrait = null;
    target.ivDriveCard = null;
    target.ivDangerousCard = null;
    target.ivIdCardZ = null;
    target.ivIdCardF = null;
    target.mTwoBtnParent = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnCenter = null;

    // Each listener holds the fragment, so detaching it lets the fragment be collected even if the
    // views outlive the binding.
    portraitView.setOnClickListener(null);
    portraitView = null;
    driveCardView.setOnClickListener(null);
    driveCardView = null;
    dangerousCardView.setOnClickListener(null);
    dangerousCardView = null;
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnCenterView.setOnClickListener(null);
    btnCenterView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
