/*
 * Connects WarrantyDetailActivity's @BindView fields and its @OnClick method to the views of its
 * layout, following ButterKnife's Unbinder pattern. The constructor looks up each id in the given
 * root view and stores the result in the activity field. It also puts a debouncing listener on
 * btnWhole that forwards to the activity's onClick. unbind reverses this by clearing every field
 * and the listener, and it may be called only once.
 */
package com.torroria.ddgt.module.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class WarrantyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private WarrantyDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View btnWholeView;

  @UiThread
  public WarrantyDetailActivity_ViewBinding(WarrantyDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarrantyDetailActivity_ViewBinding(final WarrantyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when an id is missing instead of leaving the field null; the
    // text argument names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mBottomBtnParent = Utils.findRequiredView(source, R.id.bottom_parent, "field 'mBottomBtnParent'");
    view = Utils.findRequiredView(source, R.id.btnWhole, "field 'btnWhole' and method 'onClick'");
    target.btnWhole = Utils.castView(view, R.id.btnWhole, "field 'btnWhole'", TextView.class);
    btnWholeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps reaches the
    // activity's dial handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvStatus'", TextView.class);
    target.tvInsuranceType = Utils.findRequiredViewAsType(source, R.id.insurance_type, "field 'tvInsuranceType'", TextView.class);
    target.tvInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.tv_insurance_num, "field 'tvInsuranceNumber'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.insurance_money, "field 'tvInsuranceMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    target.tvInsurancePay = Utils.findRequiredViewAsType(source, R.id.tv_insurance_pay, "field 'tvInsurancePay'", TextView.class);
    target.tvInsuranceTime = Utils.findRequiredViewAsType(source, R.id.insurance_time, "field 'tvInsuranceTime'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvInsurancePhone = Utils.findRequiredViewAsType(source, R.id.insurance_phone, "field 'tvInsurancePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantyDetailActivity target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBottomBtnParent = null;
    target.btnWhole = null;
    target.tvStatus = null;
    target.tvInsuranceType = null;
    target.tvInsuranceNumber = null;
    target.tvPlateNumber = null;
    target.tvInsuranceMoney = null;
    target.tvOrderNumber = null;
    target.tvInsuranceCompany = null;
    target.tvInsurancePay = null;
    target.tvInsuranceTime = null;
    target.tvBuyTime = null;
    target.tvInsurancePhone = null;

    // The listener is removed through the saved view reference, since target.btnWhole was already
    // set to null above.
    btnWholeView.setOnClickListener(null);
    btnWholeView = null;
  }
}
