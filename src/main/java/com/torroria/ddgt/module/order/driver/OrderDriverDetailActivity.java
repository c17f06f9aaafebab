/*
 * Shows one order from the driver's side and lets the driver act on it according to its state. The
 * bid id comes from the launching intent and the user id from the logged-in user; together they
 * form the request that getOrderInfo sends through the presenter, whose answer arrives in
 * orderInfoResult. That method fills the text views and calls orderStatus, which decides which
 * bottom buttons show and what they say. onClick then dispatches on those button labels, so the
 * labels are the state shared between the two methods. Each successful action, a pull-to-refresh
 * and an OrderStateChangedEvent all lead back to getOrderInfo.
 */
package com.torroria.ddgt.module.order.driver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.OrderStateChangedEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.OrderInfoBody;
import com.torroria.ddgt.model.order.OrderInfoResult;
import com.torroria.ddgt.model.order.OrderReceiptBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.order.comment.OrderDriverEvaluateActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.util.OrderUtils;
import com.torroria.ddgt.util.StringUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.util.DialogUtil;

public class OrderDriverDetailActivity extends BaseActivity<OrderDriverDetailContract.P>
        implements OrderDriverDetailContract.V, View.OnClickListener, OnRefreshListener {
    /**
     * Read from the intent extra "bidId" in initView, sent with every request and passed on to the
     * evaluation screen.
     */
    private String bidId;
    /**
     * Filled from LoginUserHelper.getUserId() in initView and sent with each order-info request.
     */
    private String cyzId;
    /**
     * Stays null until the first successful load, so until then both contact buttons do nothing
     * when tapped.
     */
    private String fbzTel;
    /**
     * Together with fbzId and photoUrl, copied from each successful load and read only when btn1
     * opens the evaluation screen.
     */
    private String name;
    private String orderId;
    private String fbzId;
    private String photoUrl;
    /**
     * 回执码类型
     */
    private int receipteType = 2;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tv_order_status)
    TextView mOrderStatusTv;
    @BindView(R.id.tv_order_num)
    TextView mOrderNumTv;
    @BindView(R.id.tv_fbz_name)
    TextView mFbzNameTv;
    @BindView(R.id.tv_car)
    TextView mCarTv;
    @BindView(R.id.tv_goods)
    TextView mGoodsTv;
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
    @BindView(R.id.tv_end_address)
    TextView mEndAddressTv;
    @BindView(R.id.tv_shf_tel)
    TextView mShfTelTv;
    @BindView(R.id.fl_bottom)
    View mBottomParent;
    @BindView(R.id.BigQMUIRoundButton)
    QMUIRoundButton BigQMUIRoundButton;
    @BindView(R.id.ll_two_btn)
    LinearLayout mTwoBtnLl;
    @BindView(R.id.btn1)
    QMUIRoundButton btn1;
    @BindView(R.id.btn2)
    QMUIRoundButton btn2;
    @BindView(R.id.btn3)
    QMUIRoundButton btn3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_goods_real_name)
    TextView tvGoodsRealName;

    /**
     * Does nothing when context is null; otherwise starts this screen with the bid id as the
     * "bidId" extra, which initView reads back.
     */
    public static void start(Context context, String bidId) {
        if (context == null) return;
        context.startActivity(ActivityUtil.createIntent(context, OrderDriverDetailActivity.class).putExtra("bidId", bidId));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_info;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar
                .addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        toolbar.setTitle("订单详情");
    }

    @Override
    public void subscribeEvent(final BaseEvent event) {
        super.subscribeEvent(event);
        // A state change reported elsewhere makes this screen reload, so its buttons match the new
        // state.
        if (event != null && event instanceof OrderStateChangedEvent) {
            getOrderInfo();
        }

    }

    @Override
    protected void initView() {
        // The presenter has to be set before getOrderInfo runs, because getOrderInfo calls
        // getPresenter().
        setPresenter(new OrderDriverDetailPresenter(this));
        // If the extra is missing, getStringExtra gives null and bidId is sent as null.
        if (getIntent() != null) {
            bidId = getIntent().getStringExtra("bidId");
        }
        this.cyzId = LoginUserHelper.getUserId();
        getOrderInfo();
        initRef();
    }

    private void initRef() {
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is turned off because the screen shows a
        // single order.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Builds the request from the current bidId and cyzId; the presenter reports back through
     * orderInfoResult.
     */
    private void getOrderInfo() {
        OrderInfoBody orderInfoBody = new OrderInfoBody();
        orderInfoBody.setBidId(bidId);
        orderInfoBody.setCyzId(cyzId);
        getPresenter().getOrderInfo(orderInfoBody);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void orderInfoResult(boolean success, OrderInfoResult.OrderInfo orderInfo, Object failReason) {
        // Stops the refresh indicator first so it ends on both success and failure.
        mRefreshLayout.finishRefresh();
        if (success) {
            // The button layout is rebuilt on every successful load, since the order state may
            // have moved on since the last one.
            orderStatus(orderInfo);
            fbzTel = orderInfo.getFbzTel();
            name = orderInfo.getFbzName();
            orderId = orderInfo.getId();
            fbzId = orderInfo.getFbzId();
            photoUrl = orderInfo.getPhotoUrl();
            mOrderNumTv.setText(orderInfo.getBidId());
            mFbzNameTv.setText(orderInfo.getFbzName());
            mCarTv.setText(orderInfo.getCarType());
            mGoodsTv.setText(orderInfo.getGoodsName());
            // A bidWeight of 12.5 shows as "12.5吨"; the total and distance below are built the
            // same way, for example "¥300" and "35Km".
            mWeightTv.setText(orderInfo.getBidWeight() + "吨");
            mTotalTv.setText("¥" + orderInfo.getPayTotal());
            mFhfNameTv.setText(orderInfo.getFbzName());
            mTelTv.setText(orderInfo.getDeliverPhone());
            // The start address joins province, address and district with single spaces, while the
            // end address below joins address and district with no separator.
            mStartAddress.setText(orderInfo.getStartProvince() + " " + orderInfo.getStartAddress() + " " + orderInfo.getStartDistrict());
            mTimeTv.setText(orderInfo.getCreateDate());
            mDistanceTv.setText(orderInfo.getDistance() + "Km");
            mShfNameTv.setText(orderInfo.getArriveUsername());
            mShfTelTv.setText(orderInfo.getArrivePhone());
            mEndAddressTv.setText(orderInfo.getArriveAddress() + orderInfo.getArriveDistrict());
            tvGoodsRealName.setText(orderInfo.getGoodsRealName());
        } else {
            // failReason + "" turns a null reason into the text "null" instead of throwing.
            showToast(failReason + "");
        }
    }

    @Override
    public void cancelOrderResult(boolean success, ResponseInfo data, Object failReason) {
        // A failed cancel shows nothing and leaves the screen as it was.
        if (success) {
            showToast("取消成功");
            getOrderInfo();
        }
    }

    @Override
    public void loadingCompletedResult(boolean success, ResponseInfo data, Object failReason) {
        // As with the other action callbacks, a successful result reloads the order so orderStatus
        // can switch the buttons to the next state; a failure leaves the screen unchanged.
        if (success) {
            getOrderInfo();
        }
    }

    @Override
    public void arriveResult(boolean success, ResponseInfo data, Object failReason) {
        if (success) {
            getOrderInfo();
        }
    }

    @Override
    public void setReceiptResult(boolean success, ResponseInfo data, Object failReason) {
        if (success) {
            getOrderInfo();
        }
    }

    /**
     * Maps the order state to the bottom bar: either the single large contact button, the row of
     * btn1 to btn3 with some hidden, or no bar at all. Every label set here must match a string
     * that onClick compares against, or tapping that button does nothing.
     */
    private void orderStatus(OrderInfoResult.OrderInfo o) {
        int status = o.getOrderState();
        mOrderStatusTv.setText(o.getOrderTypeDes());
        // The bar is shown at the start of every call so that a load following state 5 or 6, which
        // hide it, brings it back.
        ViewUtil.setVisibility(mBottomParent, true);
        switch (status) {
            case 0:
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, true);
                BigQMUIRoundButton.setText("联系货主");
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            case 1:
                mTwoBtnLl.setVisibility(View.GONE);
                BigQMUIRoundButton.setVisibility(View.VISIBLE);
                BigQMUIRoundButton.setText("联系货主");
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            case 2:
                ViewUtil.setVisibility(mTwoBtnLl, true);
                ViewUtil.setVisibility(btn1, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                btn2.setText("我已到达");
                btn3.setText("联系货主");
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            case 3:
                ViewUtil.setVisibility(mTwoBtnLl, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, true);
                BigQMUIRoundButton.setText("联系货主");
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            case 4:
                //判断车主是否评价
                if (o.getCyzComment() == 0) {
                    ViewUtil.setVisibility(mTwoBtnLl, true);
                    ViewUtil.setVisibility(BigQMUIRoundButton, false);
                    ViewUtil.setVisibility(btn1, true);
                    btn1.setText("评价");
                    ViewUtil.setVisibility(btn2, false);
                    btn3.setText("联系货主");
                } else {
                    mTwoBtnLl.setVisibility(View.GONE);
                    BigQMUIRoundButton.setVisibility(View.VISIBLE);
                    BigQMUIRoundButton.setText("联系货主");
                }
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            case 5:
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                // States 5 and 6 hide the whole bottom bar, so neither an action nor a contact
                // button is offered.
                ViewUtil.setVisibility(mBottomParent, false);
                break;
            case 6:
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                ViewUtil.setVisibility(mBottomParent, false);
                break;
            case 7:
                ViewUtil.setVisibility(mTwoBtnLl, true);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                // State 7 is the only one that labels btn1 "取消订单", so it is the only state from
                // which onClick offers cancelling.
                btn1.setText("取消订单");
                btn2.setText("装货完成");
                btn3.setText("联系货主");
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            case 8:
                ViewUtil.setVisibility(mTwoBtnLl, true);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                ViewUtil.setVisibility(btn1, false);
                btn2.setText("装货完成");
                btn3.setText("联系货主");
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            //差回执码操作
            case 9:
                // State 9 puts "输入回执码" on btn1, which onClick turns into the receipt-code dialog.
                ViewUtil.setVisibility(mTwoBtnLl, true);
                ViewUtil.setVisibility(btn1, true);
                ViewUtil.setVisibility(btn2, false);
                ViewUtil.setVisibility(BigQMUIRoundButton, false);
                btn1.setText("输入回执码");
                btn3.setText("联系货主");
                mOrderStatusTv.setTextColor(OrderUtils.getStatusColor(this, status));
                break;
            // An unlisted state updates only the status text and visibility of the bar, leaving
            // the buttons as the previous load set them.
            default:
                break;
        }
    }

    /**
     * Opens a text dialog for the receipt code; the dialog stays open until a non-blank code is
     * submitted.
     */
    private void receiptCode() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("输入回执码")
                .setPlaceholder("请输入回执码")
                .addAction("提交", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Input is trimmed, so "  AB12 " is sent as "AB12" and input made only of
                        // spaces counts as empty.
                        String temp = builder.getEditText().getText().toString().trim();
                        if (!temp.isEmpty()) {
                            OrderReceiptBody orderReceiptBody = new OrderReceiptBody();
                            orderReceiptBody.setBidId(bidId);
                            orderReceiptBody.setReceiptCode(temp);
                            // The dialog closes once the request is sent; the outcome arrives in
                            // setReceiptResult.
                            getPresenter().setReceipt(orderReceiptBody);
                            dialog.dismiss();
                        } else {
                            showToast("请输入回执编码");
                        }
                    }
                })
                .show();
    }

    @Override
    @OnClick({R.id.BigQMUIRoundButton, R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View v) {
        // Buttons are told apart by view id, and btn1 and btn2 further by their current label,
        // which orderStatus set from the order state.
        switch (v.getId()) {
            case R.id.BigQMUIRoundButton:
                if (fbzTel != null) {
                    callPhone(fbzTel);
                }
                break;
            case R.id.btn1:
                // "" + getText() turns the CharSequence into a String so equals compares the text
                // itself.
                if ("取消订单".equals("" + btn1.getText())) {
                    DialogUtil.showDialogRedTextTitle(getHostActivity(), "确定取消该订单？", "确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Only action index 1 from the confirmation dialog sends the cancel
                            // request.
                            if (index == 1) {
                                if (getPresenter() != null) {
                                    getPresenter().driverCancelOrder(bidId);
                                }
                            }
                        }
                    });
                } else if ("输入回执码".equals("" + btn1.getText())) {
                    receiptCode();
                } else if ("评价".equals("" + btn1.getText())) {
                    OrderDriverEvaluateActivity.start(getHostContext(), name, bidId, fbzId, cyzId, photoUrl);
                }
                break;
            case R.id.btn2:
                if ("装货完成".equals("" + btn2.getText())) {
                    // btn2 reads "装货完成" in states 7 and 8 and "我已到达" in state 2; any other label
                    // does nothing.
                    getPresenter().loadingCompleted(bidId);
                } else if ("我已到达".equals("" + btn2.getText())) {
                    getPresenter().arrive(bidId);
                }
                break;
            case R.id.btn3:
                if (fbzTel != null) {
                    callPhone(fbzTel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds an empty check on top of the null checks in onClick: a blank number shows a toast
     * instead of reaching PhoneUtils.dial.
     */
    private void callPhone(String phone) {
        if (!StringUtil.isEmpty(phone)) {
            PhoneUtils.dial(phone);
        } else {
            showToast("货主还没有添加电话信息");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the order; orderInfoResult ends the refresh animation.
        getOrderInfo();
    }
}
