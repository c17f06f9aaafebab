/*
 * Binds the views of OrderShipperDetailActivity's layout to the activity's fields and sends taps
 * on five of them to target.onClick, in the ButterKnife style; unbind undoes all of it. Lookups
 * run by id under the source view, and each required lookup throws at bind time if the id is
 * missing or the view has the wrong type. The five clickable views are also kept in this object's
 * own fields, so unbind can still detach their listeners after it has nulled the activity's
 * fields. unbind may run only once; a second call throws.
 */
package com.torroria.ddgt.module.order.shipper;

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

public class OrderShipperDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings are already cleared, and
     * unbind uses it as its guard.
     */
    private OrderShipperDetailActivity target;

    /**
     * Kept here rather than read back from the target, because unbind nulls the target's fields
     * before it removes listeners, and the send-receipt-code view has no field on the target at
     * all.
     */
    private View viewBigQMUIRoundButton;
    private View viewBtn1;
    private View viewBtn2;
    private View viewBtn3;
    private View viewSendReceiptCode;

    @UiThread
    public OrderShipperDetailActivity_ViewBinding(OrderShipperDetailActivity target) {
        // The decor view is the window's root, so every lookup searches the whole activity
        // content; setContentView must already have run, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderShipperDetailActivity_ViewBinding(final OrderShipperDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so that the same instance is cast, stored and given a
        // listener.
        View view;
        // The quoted text names the field in the exception that is thrown when the id is absent or
        // the view is not of the given class.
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
        // Bound as a plain View with no cast, so any view type in the layout is accepted.
        target.mBottomParent = Utils.findRequiredView(source, R.id.fl_bottom, "field 'mBottomParent'");
        // Clickable views are found once as a plain View, then cast to the field's type, so the
        // field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.BigQMUIRoundButton, "field 'BigQMUIRoundButton' and method 'onClick'");
        target.BigQMUIRoundButton = Utils.castView(view, R.id.BigQMUIRoundButton, "field 'BigQMUIRoundButton'", QMUIRoundButton.class);
        viewBigQMUIRoundButton = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler calls the same target.onClick, so the activity has to branch on
                // the id of v.
                target.onClick(v);
            }
        });
        target.mTwoBtnLl = Utils.findRequiredViewAsType(source, R.id.ll_two_btn, "field 'mTwoBtnLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", QMUIRoundButton.class);
        viewBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", QMUIRoundButton.class);
        viewBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
        target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", QMUIRoundButton.class);
        viewBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGoodsRealName = Utils.findRequiredViewAsType(source, R.id.tv_goods_real_name, "field 'tvGoodsRealName'", TextView.class);
        target.mReceiptCodeParent = Utils.findRequiredView(source, R.id.receipt_code_parent, "field 'mReceiptCodeParent'");
        target.tvReceiptCode = Utils.findRequiredViewAsType(source, R.id.receipt_code, "field 'tvReceiptCode'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Bound only for its click: the activity gets no field for this button, and
        // viewSendReceiptCode is the only reference to it.
        view = Utils.findRequiredView(source, R.id.btn_send_receipt_code, "method 'onClick'");
        viewSendReceiptCode = view;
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
        // A local copy lets the fields below be cleared after this.target is already set to null.
        OrderShipperDetailActivity target = this.target;
        // Fails fast on a second unbind, before it would reach view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these releases the view hierarchy from the activity; any activity code that
        // touches these fields after unbind sees null.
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
        target.tvGoodsRealName = null;
        target.mReceiptCodeParent = null;
        target.tvReceiptCode = null;
        target.mRefreshLayout = null;

        // Each listener is an anonymous class that captures the target, so removing it cuts the
        // last link from the views back to the activity.
        viewBigQMUIRoundButton.setOnClickListener(null);
        viewBigQMUIRoundButton = null;
        viewBtn1.setOnClickListener(null);
        viewBtn1 = null;
        viewBtn2.setOnClickListener(null);
        viewBtn2 = null;
        viewBtn3.setOnClickListener(null);
        viewBtn3 = null;
        viewSendReceiptCode.setOnClickListener(null);
        viewSendReceiptCode = null;
    }
}
