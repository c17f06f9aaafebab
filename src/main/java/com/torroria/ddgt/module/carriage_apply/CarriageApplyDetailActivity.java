/*
 * Shows one carriage application's detail (route, order status, shipper, goods, times, weight and
 * freight), with buttons to open the driver order detail and to call the shipper. The bid id
 * arrives as the BID_ID extra, survives state saves, and is exposed through getBidId. Loading
 * starts 300 ms after initView behind an empty view. getDataResult either fills the fields or
 * shows a retry view, and an OrderStateChangedEvent from the event bus triggers a reload with
 * showDialog set to true.
 */
package com.torroria.ddgt.module.carriage_apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.OrderStateChangedEvent;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.order.driver.OrderDriverDetailActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.util.StringUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.DateTimeUtils;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.util.DialogUtil;

public class CarriageApplyDetailActivity extends BaseActivity<CarriageApplyDetailContract.P>
    implements CarriageApplyDetailContract.V {

  /**
   * 标题栏
   */
  @BindView(R.id.topBar)
  QMUITopBarLayout toolbar;
  @BindView(R.id.btnLeft)
  Button btnLeft;
  @BindView(R.id.btnRight)
  Button btnRight;
  @BindView(R.id.start_city)
  TextView tvStartCity;
  @BindView(R.id.start_district)
  TextView tvStartDistrict;
  @BindView(R.id.arrive_city)
  TextView tvArriveCity;
  @BindView(R.id.arrive_district)
  TextView tvArriveDistrict;
  @BindView(R.id.status)
  TextView tvStatus;//订单状态
  @BindView(R.id.goods_owner_name)
  TextView tvGoodsOwnerName;//货主名称
  @BindView(R.id.goods_name)
  TextView tvGoodsTypeName;//货物类型
  @BindView(R.id.apply_time)
  TextView tvApplyTime;//报价申请时间
  @BindView(R.id.load_date)
  TextView tvLoadDate;//装货日期
  @BindView(R.id.load_weight)
  TextView tvLoadWeight;//装货重量
  @BindView(R.id.freight_money)
  TextView tvFreightMoney;//运费
  @BindView(R.id.goods_real_name)
  TextView goodsRealName;//实际装货

  /**
   * Bid id from the BID_ID extra; it is also the id passed to the driver order detail screen.
   */
  private String mBidId;
  /**
   * Shipper phone from the last loaded detail; null until data arrives.
   */
  private String mTel;

  /**
   * The orderId argument is stored under the BID_ID key that initView reads back.
   */
  public static void start(Context context, String orderId) {
    if (context == null) {
      return;
    }
    context.startActivity(
        ActivityUtil.createIntent(context, CarriageApplyDetailActivity.class)
            .putExtra("BID_ID", orderId));
  }

  @Override
  protected void initToolbar() {
    StatusBarUtil.darkMode(getHostActivity());
    StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
    toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    toolbar.setTitle("申请详情");
  }

  @Override
  protected int setLayoutResId() {
    return R.layout.activity_carriage_apply_detail;
  }

  @Override
  protected void initView() {
    if (getIntent() != null) {
      mBidId = getIntent().getStringExtra("BID_ID");
    }
    // The presenter is created after mBidId is read, so getBidId can already return it.
    setPresenter(new CarriageApplyDetailPresenter(this));
    emptyViewAttachAndShowLoading(R.id.content_container);
    if (toolbar != null) {// showLoading及加载
      // The 300 ms delay lets the loading view appear first; false is passed because the empty
      // view already shows loading.
      toolbar.postDelayed(new Runnable() {
        @Override
        public void run() {
          getData(false);
        }
      }, 300);
    }
  }

  @Override
  public void destroyAllView() {
    // Drops the id before the base teardown.
    mBidId = null;
    super.destroyAllView();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      // Restores the id when the activity is recreated, matching the key written in
      // onSaveInstanceState.
      mBidId = savedInstanceState.getString("BID_ID");
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (outState != null) {
      outState.putString("BID_ID", mBidId);
    }
  }

  @Override
  public void subscribeEvent(BaseEvent event) {
    super.subscribeEvent(event);
    if (event instanceof OrderStateChangedEvent) {
      // Reloads after an order state change, passing true for showDialog.
      getData(true);
    }
  }

  private void getData(boolean showDialog) {
    if (getPresenter() == null) {
      return;
    }
    getPresenter().getData(showDialog);
  }

  @OnClick({R.id.btnLeft, R.id.btnRight})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnLeft:
        OrderDriverDetailActivity.start(getHostContext(), mBidId);
        break;
      case R.id.btnRight:
        DialogUtil.showDialogTitle(getHostActivity(), "确定联系该货主？",
            new QMUIDialogAction.ActionListener() {
              @Override
              public void onClick(QMUIDialog dialog, int index) {
                // Only action index 1 dials; any other index closes without dialing.
                if (index == 1) {
                  // An empty or missing phone shows a toast instead of dialing.
                  if (!StringUtil.isEmpty(mTel)) {
                    PhoneUtils.dial(mTel);
                  } else {
                    showToast("货主还没有添加电话信息");
                  }
                }
              }
            });
        break;
      default:
        break;
    }
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public String getBidId() {
    return mBidId;
  }

  @Override
  public void getDataResult(boolean state, CarriageApplyDetailModel.BidDetailBean data) {
    if (state) {
      // Success detaches the empty view before binding so the content becomes visible.
      getEmptyView().hideAndDetach();
      setViewData(data);
    } else {
      // Failure leaves the fields unchanged and offers a retry that shows loading again and
      // repeats the request without a dialog.
      getEmptyView().showNetWorkErrorView(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          getEmptyView().showLoading(true);
          getData(false);
        }
      });
    }
  }

  @SuppressLint("SetTextI18n")
  private void setViewData(CarriageApplyDetailModel.BidDetailBean model) {
    if (model == null) {
      return;
    }
    // Stored here so the right button dials the number from the most recent load.
    mTel = model.getFbzTel();
    tvStartCity.setText(model.getStartAddress());
    tvStartDistrict.setText(model.getStartDistrict());
    tvArriveCity.setText(model.getArriveAddress());
    tvArriveDistrict.setText(model.getArriveDistrict());
    tvStatus.setText(model.getOrderStateDes());
    tvGoodsOwnerName.setText(model.getFbzName());
    tvGoodsTypeName.setText(model.getGoodsName());
    tvApplyTime.setText(DateTimeUtils.format(model.getCreateDate()));
    tvLoadDate.setText(DateTimeUtils.format(model.getDeliverTime()));
    // Weight and unit text are joined with no space.
    tvLoadWeight.setText(model.getBidWeight() + model.getReqTypeStr());
    tvFreightMoney.setText(model.getPayTotal() + "元");
    // A null real goods name shows as empty text rather than the word null.
    goodsRealName.setText(model.getGoodsRealName() == null ? "" : model.getGoodsRealName());
    // The left button is hidden for order states 0, 5 and 6 and shown for every other state.
    switch (model.getOrderState()) {
      case 5:
      case 6:
        ViewUtil.setVisibility(btnLeft, false);
        break;
      case 0:
        ViewUtil.setVisibility(btnLeft, false);
        break;
      default:
        ViewUtil.setVisibility(btnLeft, true);
        break;
    }
  }
}
