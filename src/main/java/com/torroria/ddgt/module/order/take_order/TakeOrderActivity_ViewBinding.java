/*
 * Connects TakeOrderActivity's annotated fields and handlers to views found under a source view,
 * and disconnects them again in unbind. Each field is looked up by id and checked against its
 * expected class, and the quoted description names the field when a view is missing or has the
 * wrong type. The checkbox forwards every checked change to onCheckChangedListener, and the submit
 * button and notice view forward clicks to onClick. The three views with listeners are kept in
 * fields so unbind can detach them. unbind works once: it clears target first and throws on any
 * later call.
 */
package com.torroria.ddgt.module.order.take_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class TakeOrderActivity_ViewBinding implements Unbinder {
	private TakeOrderActivity target;

	private View view2131297140;
	private View view2131296401;
	private View view2131296469;

	@UiThread
	public TakeOrderActivity_ViewBinding(TakeOrderActivity target) {
		// Uses the window's decor view as the source, so the activity's content must already be
		// set, or every required lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TakeOrderActivity_ViewBinding(final TakeOrderActivity target,
			View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar,
				"field 'toolbar'", QMUITopBarLayout.class);
		target.mContentRoot = Utils.findRequiredViewAsType(source,
				R.id.content_container, "field 'mContentRoot'",
				FrameLayout.class);
		target.tvStartCity = Utils.findRequiredViewAsType(source,
				R.id.start_city, "field 'tvStartCity'", TextView.class);
		target.tvStartDistrict = Utils.findRequiredViewAsType(source,
				R.id.start_district, "field 'tvStartDistrict'", TextView.class);
		target.tvArriveCity = Utils.findRequiredViewAsType(source,
				R.id.arrive_city, "field 'tvArriveCity'", TextView.class);
		target.tvArriveDistrict = Utils.findRequiredViewAsType(source,
				R.id.arrive_district, "field 'tvArriveDistrict'",
				TextView.class);
		target.tvCarType = Utils.findRequiredViewAsType(source,
				R.id.car_type, "field 'tvCarType'", TextView.class);
		target.tvFreightUnit = Utils.findRequiredViewAsType(source,
				R.id.freight_unit, "field 'tvFreightUnit'", TextView.class);
		target.tvLastWeight = Utils.findRequiredViewAsType(source,
				R.id.last_weight, "field 'tvLastWeight'", TextView.class);
		target.tvLoadGoodsTime = Utils.findRequiredViewAsType(source,
				R.id.load_goods_time, "field 'tvLoadGoodsTime'",
				TextView.class);
		target.etLoadWeight = Utils.findRequiredViewAsType(source,
				R.id.et_load_weight, "field 'etLoadWeight'",
				CustomEditText.class);
		target.etFreightUnit = Utils.findRequiredViewAsType(source,
				R.id.et_freight_unit, "field 'etFreightUnit'",
				CustomEditText.class);
		target.tvAllFreightMoney = Utils.findRequiredViewAsType(source,
				R.id.all_freight_money, "field 'tvAllFreightMoney'",
				TextView.class);
		// Looked up once as a plain View so the same reference can be cast to CheckBox for the
		// field and kept for detaching its listener.
		view = Utils.findRequiredView(source, R.id.cb_insurance_empty_drive,
				"field 'cbInsuranceEmptyDrive' and method 'onCheckChangedListener'");
		target.cbInsuranceEmptyDrive = Utils.castView(view,
				R.id.cb_insurance_empty_drive, "field 'cbInsuranceEmptyDrive'",
				CheckBox.class);
		view2131296469 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				target.onCheckChangedListener(button, isChecked);
			}
		});
		target.tvInsuranceMoney = Utils.findRequiredViewAsType(source,
				R.id.insurance_money, "field 'tvInsuranceMoney'",
				TextView.class);
		target.tvPlateNumber = Utils.findRequiredViewAsType(source,
				R.id.insurance_plate_number, "field 'tvPlateNumber'",
				TextView.class);
		target.tvWeight = Utils.findRequiredViewAsType(source,
				R.id.insurance_weight, "field 'tvWeight'", TextView.class);
		target.etInsurePhone = Utils.findRequiredViewAsType(source,
				R.id.insure_phone, "field 'etInsurePhone'",
				CustomEditText.class);
		target.tvInsurancePay = Utils.findRequiredViewAsType(source,
				R.id.insurance_pay, "field 'tvInsurancePay'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.btn,
				"field 'btn' and method 'onClick'");
		target.btn = Utils.castView(view,
				R.id.btn, "field 'btn'",
				Button.class);
		view2131296401 = view;
		// The debouncing listener collapses rapid repeat taps into one call to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// need_know has no field; the view is kept only so unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.need_know,
				"method 'onClick'");
		view2131297140 = view;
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
		TakeOrderActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null)throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields stops the activity holding the views, and removing the listeners
		// afterwards stops the views from calling back into the activity.
		target.toolbar = null;
		target.mContentRoot = null;
		target.tvStartCity = null;
		target.tvStartDistrict = null;
		target.tvArriveCity = null;
		target.tvArriveDistrict = null;
		target.tvCarType = null;
		target.tvFreightUnit = null;
		target.tvLastWeight = null;
		target.tvLoadGoodsTime = null;
		target.etLoadWeight = null;
		target.etFreightUnit = null;
		target.tvAllFreightMoney = null;
		target.cbInsuranceEmptyDrive = null;
		target.tvInsuranceMoney = null;
		target.tvPlateNumber = null;
		target.tvWeight = null;
		target.etInsurePhone = null;
		target.tvInsurancePay = null;
		target.btn = null;

		((CompoundButton) view2131296469).setOnCheckedChangeListener(null);
		view2131296469 = null;
		view2131296401.setOnClickListener(null);
		view2131296401 = null;
		view2131297140.setOnClickListener(null);
		view2131297140 = null;
	}
}
