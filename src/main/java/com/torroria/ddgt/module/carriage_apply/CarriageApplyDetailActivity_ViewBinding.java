/*
 * Wires the bid detail screen's views into CarriageApplyDetailActivity's fields, sends both button
 * clicks to its onClick, and undoes all of it on unbind. The one-argument constructor looks views
 * up under the activity window's decor view; the two-argument one takes any root view. Each lookup
 * is required, so a missing id or a view of the wrong type makes construction throw instead of
 * leaving a null field. The binding holds the activity and both button views until unbind, which
 * can succeed only once.
 */
package com.torroria.ddgt.module.carriage_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class CarriageApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a second unbind is detected.
   */
  private CarriageApplyDetailActivity target;

  /**
   * Button views are kept here as well as in the activity so that unbind can still remove their
   * listeners after the activity's fields are cleared.
   */
  private View btnLeftView;
  private View btnRightView;

  @UiThread
  public CarriageApplyDetailActivity_ViewBinding(CarriageApplyDetailActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found under it; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarriageApplyDetailActivity_ViewBinding(final CarriageApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'tvStartCity'", TextView.class);
    target.tvStartDistrict = Utils.findRequiredViewAsType(source, R.id.start_district, "field 'tvStartDistrict'", TextView.class);
    target.tvArriveCity = Utils.findRequiredViewAsType(source, R.id.arrive_city, "field 'tvArriveCity'", TextView.class);
    target.tvArriveDistrict = Utils.findRequiredViewAsType(source, R.id.arrive_district, "field 'tvArriveDistrict'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.tvGoodsOwnerName = Utils.findRequiredViewAsType(source, R.id.goods_owner_name, "field 'tvGoodsOwnerName'", TextView.class);
    target.tvGoodsTypeName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvGoodsTypeName'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvLoadWeight = Utils.findRequiredViewAsType(source, R.id.load_weight, "field 'tvLoadWeight'", TextView.class);
    target.tvLoadDate = Utils.findRequiredViewAsType(source, R.id.load_date, "field 'tvLoadDate'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.freight_money, "field 'tvFreightMoney'", TextView.class);
    // The button is looked up once as a plain View, so the same reference serves the typed field,
    // the saved copy and the listener.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so rapid
    // taps reach onClick once; both buttons call the same onClick, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsRealName = Utils.findRequiredViewAsType(source, R.id.goods_real_name, "field 'goodsRealName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarriageApplyDetailActivity target = this.target;
    // The target is cleared before the fields are reset, so a repeated unbind throws here instead
    // of working on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStartCity = null;
    target.tvStartDistrict = null;
    target.tvArriveCity = null;
    target.tvArriveDistrict = null;
    target.tvStatus = null;
    target.tvGoodsOwnerName = null;
    target.tvGoodsTypeName = null;
    target.tvApplyTime = null;
    target.tvLoadWeight = null;
    target.tvLoadDate = null;
    target.tvFreightMoney = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.goodsRealName = null;

    // Removing the listeners means the buttons no longer hold the anonymous listeners, each of
    // which references the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
