/*
 * Shipper-side order detail screen: it loads one order by the bid id it was started with and fills
 * the page from the result. orderInfoResult copies the driver's name, phone and ids into fields,
 * and orderStatus picks the bottom buttons and receipt code area from the order state. btn1
 * changes meaning with its label (pay, confirm receipt or evaluate), so onClick reads the label
 * that orderStatus set. Pull-to-refresh, an event-bus comment or pay event and an Apollo
 * pay-success message all reload the same order. Payment opens the pay center with the total from
 * the presenter's cached order data.
 */
package com.torroria.ddgt.module.order.shipper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.pay.PayModel;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.OrderStateChangedEvent;
import com.torroria.ddgt.event.PayResultEvent;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.OrderShipperInfoResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.order.comment.OrderDriverEvaluateActivity;
import com.torroria.ddgt.module.pay.select_pay_way.SelectPayWayActivity;
import com.torroria.ddgt.module.wallet.password.setting.SettingWalletPasswordActivity;
import com.torroria.ddgt.pay.PayCenterActivity;
import com.torroria.ddgt.pay.contants.PayTypeCommon;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.util.OrderUtils;
import com.torroria.ddgt.util.StringUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.util.DialogUtil;

/**
 * 货主->订单详情页
 */
public class OrderShipperDetailActivity extends BaseActivity<OrderShipperDetailContract.P>
        implements OrderShipperDetailContract.V, View.OnClickListener, OnRefreshListener {


    /**
     * Full-width single button, used when the state needs only "联系司机".
     */
    @BindView(R.id.BigQMUIRoundButton)
    QMUIRoundButton BigQMUIRoundButton;
    @BindView(R.id.btn1)
    QMUIRoundButton btn1;
    @BindView(R.id.btn2)
    QMUIRoundButton btn2;
    @BindView(R.id.btn3)
    QMUIRoundButton btn3;
    @BindView(R.id.tv_order_status)
    TextView mOrderStatusTv;
    /**
     * Row holding btn1 to btn3, shown instead of BigQMUIRoundButton when the state needs more than
     * one action.
     */
    @BindView(R.id.ll_two_btn)
    LinearLayout mTwoBtnLl;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tv_fbz_name)
    TextView mFbzNameTv;
    @BindView(R.id.tv_order_num)
    TextView mOrderNumTv;
    @BindView(R.id.tv_car)
    TextView mCarTv;
    @BindView(R.id.tv_goods)
    TextView mGoodsTv;
    @BindView(R.id.tv_goods_real_name)
    TextView tvGoodsRealName;
    @BindView(R.id.tv_weight)
    TextView mWeightTv;
    @BindView(R.id.tv_total)
    TextView mTotalTv;
    @BindView(R.id.tv_fhf_name)
    TextView mFhfNameTv;
    @BindView(R.id.tv_tel)
    TextView mTelTv;
    @BindView(R.id.tv_start_address)
    TextView mStartAddress;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_distance)
    TextView mDistanceTv;
    @BindView(R.id.tv_shf_name)
    TextView mShfNameTv;
    @BindView(R.id.tv_shf_tel)
    TextView mShfTelTv;
    @BindView(R.id.tv_end_address)
    TextView mEndAddressTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_bottom)
    View mBottomParent;
    /**
     * Receipt code text; its parent is shown only for the states that set the tag in orderStatus.
     */
    @BindView(R.id.receipt_code)
    TextView tvReceiptCode;
    @BindView(R.id.receipt_code_parent)
    View mReceiptCodeParent;

    /**
     * Set from the loaded order's id field, separate from bidId, which comes from the launch
     * extras.
     */
    private String orderId;
    /**
     * 订单id
     */
    private String bidId;
    /**
     * 电话
     */
    private String fbzTel;
    /**
     * 名字
     */
    private String name;
    /**
     * 发布者id
     */
    private String fbzId;
    /**
     * 承运者id
     */
    private String cyzId;
    /**
     * Passed to the evaluate screen together with name, bidId, fbzId and cyzId.
     */
    private String photoUrl;
    private int receipteType = 2;


    /**
     * A null context is ignored; the id is stored under "bidId", the key initView reads it back
     * from.
     */
    public static void start(Context context, String id) {
        if (context == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("bidId", id);
        ActivityUtil.startActivity(context, OrderShipperDetailActivity.class, bundle);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_info;
    }

    private ApolloBinder mBinder;

    @Override
    protected void initToolbar() {
        // The Apollo binding made here lets paySuccessResult receive its message; it is released
        // in onDestroy.
        mBinder = Apollo.bind(this);
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("订单详情");
    }

    @Override
    protected void initView() {
        // The presenter must exist before getOrderInfo runs, because getOrderInfo does nothing
        // when getPresenter() is null.
        setPresenter(new OrderShipperDetailPresenter(this));
        // Needs the activity to be launched with extras, as start() does.
        bidId = getIntent().getExtras().getString("bidId");
        initRef();
        getOrderInfo();
    }

    private void initRef() {
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the page is a single order, so load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent baseEvent) {
        // Base handling runs first; then only a comment event with a comment made or a successful
        // pay result reloads the order.
        super.subscribeEvent(baseEvent);
        if (baseEvent instanceof OrderStateChangedEvent) {
            OrderStateChangedEvent event1 = (OrderStateChangedEvent) baseEvent;
            if (event1.isHadComment()) {
                getOrderInfo();
            }
        } else if (baseEvent instanceof PayResultEvent) {//如果是支付成功
            PayResultEvent event1 = (PayResultEvent) baseEvent;
            if (event1.isSuccess()) {
                getOrderInfo();
            }
        }
    }

    private void getOrderInfo() {
        if (getPresenter() != null) {
            // No id is passed; the view exposes the id through getBidId().
            getPresenter().getOrderInfo();
        }

    }

    @OnClick({R.id.BigQMUIRoundButton, R.id.btn1, R.id.btn2, R.id.btn3,
            R.id.btn_send_receipt_code})
    @Override
    public void onClick(View view) {
        // Buttons are matched by view id, and btn1 is then matched by its label.
        switch (view.getId()) {
            case R.id.btn1:// 去支付 确认收货 评价
                // The label is set by orderStatus: "去支付" for states 1 and 7, "确认收货" for state 3
                // and "评价" for state 4 with no comment yet. Changing a label there without
                // changing it here makes the tap do nothing.
                String mText = btn1.getText().toString();
                if ("去支付".equals(mText)) {//去支付
                    goPay();
                } else if ("确认收货".equals(mText)) {
                    if (getPresenter() != null) {
                        getPresenter().ownerConfirm();
                    }
                } else if ("评价".equals(mText)) {
                    OrderDriverEvaluateActivity.start(getHostContext(), name, bidId, fbzId, cyzId, photoUrl);
                }

                break;

            case R.id.btn3://联系司机

                // The number comes from the driver phone field of the last loaded order. It is
                // null until the first load succeeds, and callPhone handles the empty case.
                if (fbzTel != null) {
                    callPhone(fbzTel);
                }
                break;

            case R.id.BigQMUIRoundButton:
                if (fbzTel != null) {
                    callPhone(fbzTel);
                }
                break;
            case R.id.btn_send_receipt_code:
                DialogUtil.showDialogTitle(getHostActivity(), "你确定要发送回执码吗？", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int which) {
                        // Only action index 1 of the dialog goes on to send the code.
                        if (which != 1) return;
                        if (getPresenter() != null) {
                            getPresenter().ownerSendReceiptCodeMessage();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Uses the pay total from the presenter's order data. That needs a loaded order, and btn1 only
     * reads "去支付" after one has loaded.
     */
    private void goPay() {
        PayCenterActivity.enterPayCenter(
                this,
                new PayModel()
                        .setMoney(getPresenter().getOrderData().getPayTotal())
                        .setSupportBankCardPay(true)
                        .setSupportPocketMoneyPay(true)
                        .setOrderId(bidId)
                        .setPayTypeStr(PayTypeCommon.YUN_FEI_DGT));
    }


    /**
     * Reached through the Apollo binding made in initToolbar, separately from the event-bus
     * PayResultEvent path; both reload the order.
     */
    @Receive("EVENT_PAY_SUCCESS")
    public void paySuccessResult() {
        ToastUtils.show("交易成功");

        getOrderInfo();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void orderInfoResult(boolean success, OrderShipperInfoResult.BidDetailBean result, Object info) {
        // The refresh animation is stopped whether or not the load worked.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
        if (success) {
            //当前订单状态
            orderStatus(result);
            // The driver's phone and name from the result are kept for the contact buttons and the
            // evaluate screen.
            fbzTel = result.getCyzTel();
            name = result.getCyzName();
            orderId = result.getId();
            fbzId = result.getFbzId();
            cyzId = result.getCyzId();
            photoUrl = result.getPhotoUrl();
            mOrderNumTv.setText(result.getBidId());
            mFbzNameTv.setText(result.getFbzName());
            mCarTv.setText(result.getCarType());
            mGoodsTv.setText(result.getGoodsName());
            mWeightTv.setText(result.getBidWeight() + "吨");
            mTotalTv.setText("¥" + result.getPayTotal());

            mFhfNameTv.setText(result.getFbzName());
            mTelTv.setText(result.getDeliverPhone());
            // Start address reads province, address, district with spaces between them; the end
            // address below joins address and district with no separator.
            mStartAddress.setText(result.getStartProvince() + " " + result.getStartAddress() + " " + result.getStartDistrict());
            mTimeTv.setText(result.getCreateDate());
            mDistanceTv.setText(result.getDistance() + "Km");

            mShfNameTv.setText(result.getArriveUsername());
            mShfTelTv.setText(result.getArrivePhone());
            mEndAddressTv.setText(result.getArriveAddress() + result.getArriveDistrict());
            tvGoodsRealName.setText(result.getGoodsRealName());
        } else {
            // On failure the fields keep their previous values and only a toast is shown.
            showToast(info.toString());
        }
    }

    /**
     * The receipt code area is hidden first and shown at the end only if the state set the tag:
     * states 2, 3, 8 and 9. For example, state 3 shows the two-button row with "确认收货" and "联系司机"
     * plus the receipt code. State 4 shows "评价" while getFbzComment() is 0, else the single "联系司机"
     * button. States 5 and 6 hide both button areas. An unlisted state changes no button and
     * leaves the previous layout in place.
     */
    private void orderStatus(OrderShipperInfoResult.BidDetailBean resultBean) {

        //订单状态
        int state = resultBean.getOrderState();
        //是否显示回执码
        boolean tag = false;

        ViewUtil.setVisibility(mReceiptCodeParent, false);

        mOrderStatusTv.setText(resultBean.getOrderTypeDes());
        switch (state) {
            case 0:
                BigQMUIRoundButton.setText("联系司机");
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, true);
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));
                break;
            case 1:
            case 7:
                btn1.setText("去支付");
                btn3.setText("联系司机");
                ViewUtil.setVisibility(btn1, true);
                ViewUtil.setVisibility(btn3, true);
                ViewUtil.setVisibility(btn2, false);
                ViewUtil.setVisibility(mTwoBtnLl, true);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));

                break;
            case 2:
                BigQMUIRoundButton.setText("联系司机");
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, true);
                BigQMUIRoundButton.setVisibility(View.VISIBLE);
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));

                tag = true;

                break;
            case 3:
                ViewUtil.setVisibility(mTwoBtnLl, true);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                btn1.setText("确认收货");
                btn3.setText("联系司机");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));

                tag = true;

                break;
            case 4:
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));
                // A value of 0 means the shipper has not commented yet, so the evaluate button is
                // offered; the break inside skips the single-button setup below.
                if (resultBean.getFbzComment() == 0) {
                    ViewUtil.setVisibility(mTwoBtnLl, true);
                    ViewUtil.setVisibility(BigQMUIRoundButton, false);

                    btn1.setText("评价");
                    ViewUtil.setVisibility(btn1, true);
                    ViewUtil.setVisibility(btn2, false);
                    ViewUtil.setVisibility(btn3, true);

                    btn3.setText("联系司机");
                    break;
                }
                // After a comment has been made, state 4 falls through to the single contact
                // button, and the status colour is already set above.
                BigQMUIRoundButton.setText("联系司机");
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, true);
                break;
            case 5:
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                break;
            case 6:
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                break;
            case 8:
                BigQMUIRoundButton.setText("联系司机");
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, true);
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));

                tag = true;
                break;
            case 9:
                BigQMUIRoundButton.setText("联系司机");
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, true);
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, state));

                tag = true;
                break;
            default:
                break;
        }
        //显示底部订单状态按钮区域
        ViewUtil.setVisibility(mBottomParent, true);
        // The code text is always refreshed, even when its area stays hidden.
        tvReceiptCode.setText(resultBean.getReceiptCode());
        ViewUtil.setVisibility(mReceiptCodeParent, tag);
    }


    @Override
    public void onConfirmResult(boolean success, ResponseInfo info, Object errorMessage) {

    }

    @Override
    public void sendReceiptCodeResult(boolean success, Object errorMessage) {

    }

    @Override
    public String getBidId() {
        return bidId;
    }

    /**
     * The pay-way screen opens only when a card is bound and a pay password is set. A bound card
     * with no password shows a dialog whose action index 1 opens password setup. With no card
     * bound nothing happens here.
     */
    @Override
    public void checkHasBindCardForWalletPayResult(boolean hasBindCard, boolean hasPayPassword) {
        // 检测是否绑定了银行卡 以及设置了钱包密码或支付密码 如果有才跳转到正式的支付页面
        if (hasBindCard && hasPayPassword) {
            //既绑定了银行卡  又设置了支付密码
            SelectPayWayActivity.start(getHostActivity(), getPresenter().getOrderData().getPayTotal(), bidId);
        } else if (hasBindCard && !hasPayPassword) {
            com.lorvelin.widget.util.DialogUtil.showDialog(getHostActivity(), null, "请先设置钱包密码", "稍后设置", "去设置", true, false, 1, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    if (index == 1) {
                        SettingWalletPasswordActivity.start(getHostContext(), SettingWalletPasswordActivity.TYPE_SET);
                    }
                }
            });
        }
    }

    private void callPhone(String tel) {
        // An empty or null number gives a toast instead of opening the dialer.
        if (!StringUtil.isEmpty(tel)) {
            PhoneUtils.dial(tel);
        } else {
            ToastUtils.show("该货主还没有添加电话信息");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reload as the first load; orderInfoResult ends the refresh animation.
        getOrderInfo();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy stops Apollo messages from reaching this finished
        // screen.
        if (mBinder != null) {
            mBinder.unbind();
        }
        super.onDestroy();
    }
}
