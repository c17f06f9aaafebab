/*
 * Binds the car-information fragment's views and clicks on top of the base authentication binding,
 * which the constructor runs first through super. The two image views are both fields and click
 * targets, and the six text and edit views are fields only. btn, carTypeLL, llCarLength, llHeavy
 * and llCarNumber are click targets only. Every click target gets a debouncing listener that
 * passes the clicked view to the fragment's single onClick, which switches on its id. Each click
 * view is kept so unbind can detach it, and unbind ends by calling the base unbind.
 */
package com.torroria.ddgt.module.authentication.driver;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationFragment_ViewBinding;
import com.lorvelin.widget.CustomEditText;

public class AuthDriverCarInfoFragment_ViewBinding extends BaseAuthenticationFragment_ViewBinding {
  /**
   * Separate from whatever target the base binding keeps. It is nulled at the start of unbind to
   * mark this level as cleared.
   */
  private AuthDriverCarInfoFragment target;

  private View ivVehicleCardClickView;
  private View ivTransportCardClickView;
  private View btnClickView;
  private View carTypeLLClickView;
  private View llCarLengthClickView;
  private View llHeavyClickView;
  private View llCarNumberClickView;

  @UiThread
  public AuthDriverCarInfoFragment_ViewBinding(AuthDriverCarInfoFragment target, View source) {
    // The base bindings are made first, and unbind reverses this order by clearing this level
    // before calling super.unbind.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the field and method in the error thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ivVehicleCard, "field 'ivVehicleCard' and method 'onClick'");
    target.ivVehicleCard = Utils.castView(view, R.id.ivVehicleCard, "field 'ivVehicleCard'", ImageView.class);
    ivVehicleCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets onClick tell the sources apart by getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icTransportCard, "field 'ivTransportCard' and method 'onClick'");
    target.ivTransportCard = Utils.castView(view, R.id.icTransportCard, "field 'ivTransportCard'", ImageView.class);
    ivTransportCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.etCarLength = Utils.findRequiredViewAsType(source, R.id.etCarLength, "field 'etCarLength'", CustomEditText.class);
    target.etCarWidth = Utils.findRequiredViewAsType(source, R.id.etCarWidth, "field 'etCarWidth'", CustomEditText.class);
    target.etCarHeight = Utils.findRequiredViewAsType(source, R.id.etCarHeight, "field 'etCarHeight'", CustomEditText.class);
    target.etCarHeavy = Utils.findRequiredViewAsType(source, R.id.etCarHeavy, "field 'etCarHeavy'", CustomEditText.class);
    // Click-only view: no fragment field receives it, and only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carTypeLL, "method 'onClick'");
    carTypeLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llCarLength and llHeavy are wired too, but onClick has no case for them, so their clicks
    // reach its default branch.
    view = Utils.findRequiredView(source, R.id.llCarLength, "method 'onClick'");
    llCarLengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeavy, "method 'onClick'");
    llHeavyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarNumber, "method 'onClick'");
    llCarNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthDriverCarInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the click views after they were
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVehicleCard = null;
    target.ivTransportCard = null;
    target.tvCarType = null;
    target.tvCarNumber = null;
    target.etCarLength = null;
    target.etCarWidth = null;
    target.etCarHeight = null;
    target.etCarHeavy = null;

    // Each listener is detached before its view reference is nulled, because the reverse order
    // would throw.
    ivVehicleCardClickView.setOnClickListener(null);
    ivVehicleCardClickView = null;
    ivTransportCardClickView.setOnClickListener(null);
    ivTransportCardClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    carTypeLLClickView.setOnClickListener(null);
    carTypeLLClickView = null;
    llCarLengthClickView.setOnClickListener(null);
    llCarLengthClickView = null;
    llHeavyClickView.setOnClickListener(null);
    llHeavyClickView = null;
    llCarNumberClickView.setOnClickListener(null);
    llCarNumberClickView = null;

    // The base unbind runs last, after this level's fields and listeners are cleared.
    super.unbind();
  }
}
