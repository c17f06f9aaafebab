/*
 * Connects the activity's annotated fields to the views in its layout and routes the four buttons'
 * clicks to its onClick. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target; the four clickable views are also kept here. unbind reverses all of
 * this and can run only once.
 */
package com.torroria.ddgt.module.order.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class OrderDriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private OrderDriverDetailActivity target;

  /**
   * The four clickable views are held separately so unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View bigRoundButtonView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  @UiThread
  public OrderDriverDetailActivity_ViewBinding(OrderDriverDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDriverDetailActivity_ViewBinding(final OrderDriverDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is missing from the layout or the
    // view has another type, so a layout change shows up at bind time rather than as a null later.
    target.tvGoodsRealName = Utils.findRequiredViewAsType(source, R.id.tv_goods_real_name, "field 'tvGoodsRealName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mOrderStatusTv'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNumTv'", TextView.class);
    target.mFbzNameTv = Utils.findRequiredViewAsType(source, R.id.tv_fbz_name, "field 'mFbzNameTv'", TextView.class);
    target.mCarTv = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mCarTv'", TextView.class);
    target.mGoodsTv = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mGoodsTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeightTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    target.mFhfNameTv = Utils.findRequiredViewAsType(source, R.id.tv_fhf_name, "field 'mFhfNameTv'", TextView.class);
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
    target.mStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'mStartAddress'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    target.mShfNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shf_name, "field 'mShfNameTv'", TextView.class);
    target.mEndAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mEndAddressTv'", TextView.class);
    target.mShfTelTv = Utils.findRequiredViewAsType(source, R.id.tv_shf_tel, "field 'mShfTelTv'", TextView.class);
    target.mBottomParent = Utils.findRequiredView(source, R.id.fl_bottom, "field 'mBottomParent'");
    // The description names both the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.BigQMUIRoundButton, "field 'BigQMUIRoundButton' and method 'onClick'");
    target.BigQMUIRoundButton = Utils.castView(view, R.id.BigQMUIRoundButton, "field 'BigQMUIRoundButton'", QMUIRoundButton.class);
    bigRoundButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not, for example, send the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTwoBtnLl = Utils.findRequiredViewAsType(source, R.id.ll_two_btn, "field 'mTwoBtnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", QMUIRoundButton.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", QMUIRoundButton.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", QMUIRoundButton.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDriverDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsRealName = null;
    target.toolbar = null;
    target.mOrderStatusTv = null;
    target.mOrderNumTv = null;
    target.mFbzNameTv = null;
    target.mCarTv = null;
    target.mGoodsTv = null;
    target.mWeightTv = null;
    target.mTotalTv = null;
    target.mFhfNameTv = null;
    target.mTelTv = null;
    target.mStartAddress = null;
    target.mTimeTv = null;
    target.mDistanceTv = null;
    target.mShfNameTv = null;
    target.mEndAddressTv = null;
    target.mShfTelTv = null;
    target.mBottomParent = null;
    target.BigQMUIRoundButton = null;
    target.mTwoBtnLl = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // target.onClick.
    bigRoundButtonView.setOnClickListener(null);
    bigRoundButtonView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
