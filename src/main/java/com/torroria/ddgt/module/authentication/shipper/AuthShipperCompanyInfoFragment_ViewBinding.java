/*
 * Connects AuthShipperCompanyInfoFragment's fields to views of the inflated layout and routes
 * clicks to its onClick. The constructor looks up each view by id and casts it to the field's
 * type. For the five image slots, the button and the location row it installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls every
 * field, detaches every listener and then lets the base binding clear its own part. The target
 * reference also marks whether the binding is live, so unbind may run only once.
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

public class AuthShipperCompanyInfoFragment_ViewBinding extends BaseAuthenticationFragment_ViewBinding {
  private AuthShipperCompanyInfoFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the location row has no
   * fragment field and is held only here.
   */
  private View portraitView;
  private View attorneyView;
  private View businessCardView;
  private View idCardZView;
  private View idCardFView;
  private View btnView;
  private View businessLocationParentView;

  @UiThread
  public AuthShipperCompanyInfoFragment_ViewBinding(final AuthShipperCompanyInfoFragment target,
      View source) {
    // The base binding runs first, and this class then fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing from the layout
    // or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CustomEditText.class);
    target.etBusinessCardNumber = Utils.findRequiredViewAsType(source, R.id.etBusinessCardNumber, "field 'etBusinessCardNumber'", CustomEditText.class);
    target.tvBusinessLocation = Utils.findRequiredViewAsType(source, R.id.business_location, "field 'tvBusinessLocation'", TextView.class);
    // Clickable views are fetched untyped first, so the same view can be cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onClick'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    portraitView = view;
    // Debouncing drops a click that arrives while the previous one is still being handled, so one
    // tap cannot submit twice or open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_letter_of_attorney, "field 'ivLetterOfAttorney' and method 'onClick'");
    target.ivLetterOfAttorney = Utils.castView(view, R.id.ic_letter_of_attorney, "field 'ivLetterOfAttorney'", ImageView.class);
    attorneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_business_card, "field 'ivBusinessCard' and method 'onClick'");
    target.ivBusinessCard = Utils.castView(view, R.id.ic_business_card, "field 'ivBusinessCard'", ImageView.class);
    businessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_z, "field 'ivIdCardZ' and method 'onClick'");
    target.ivIdCardZ = Utils.castView(view, R.id.ic_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    idCardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_f, "field 'ivIdCardF' and method 'onClick'");
    target.ivIdCardF = Utils.castView(view, R.id.ic_id_card_f, "field 'ivIdCardF'", ImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.attention, "field 'tvLink'", QMUILinkTextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", CustomEditText.class);
    target.etLegalNumber = Utils.findRequiredViewAsType(source, R.id.et_legal_number, "field 'etLegalNumber'", CustomEditText.class);
    // This row has no field: the description names only the method, and the view is kept just for
    // its listener.
    view = Utils.findRequiredView(source, R.id.business_location_parent, "method 'onClick'");
    businessLocationParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthShipperCompanyInfoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etBusinessCardNumber = null;
    target.tvBusinessLocation = null;
    target.ivPortrait = null;
    target.ivLetterOfAttorney = null;
    target.ivBusinessCard = null;
    target.ivIdCardZ = null;
    target.ivIdCardF = null;
    target.tvLink = null;
    target.btn = null;
    target.etLegalName = null;
    target.etLegalNumber = null;

    // The listeners capture the fragment, so they are removed as well as the references, and the
    // views no longer hold it.
    portraitView.setOnClickListener(null);
    portraitView = null;
    attorneyView.setOnClickListener(null);
    attorneyView = null;
    businessCardView.setOnClickListener(null);
    businessCardView = null;
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    businessLocationParentView.setOnClickListener(null);
    businessLocationParentView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
