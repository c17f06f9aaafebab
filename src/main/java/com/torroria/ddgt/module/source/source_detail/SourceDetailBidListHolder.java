/*
 * Renders one driver-bid row for the source detail screen and wires its two buttons. Each bind
 * fills the name, vehicle type, load, total freight and a per-ton price from the bean, sets the
 * rating, then picks the button texts and left-button colours from the order state. Click
 * listeners are cleared and attached again on every bind. The right button's action is chosen from
 * its current text: either a confirm dialog that asks the presenter, cast to
 * SourceDetailContract.P, to choose this bid, or opening the shipper order detail.
 */
package com.torroria.ddgt.module.source.source_detail;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.order.shipper.OrderShipperDetailActivity;
import com.torroria.ddgt.widget.RatingBar;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

public class SourceDetailBidListHolder
        extends BItemView<SourceDetailOwnerModel.BidListBean, SV, SP> {

  public SourceDetailBidListHolder(SV v, SP p) {
    super(v, p);
  }

  /**
   * Always true, so every item in the bid adapter uses this one row layout.
   */
  @Override
  public boolean isForViewType(SourceDetailOwnerModel.BidListBean item, int position) {
    return true;
  }

  @Override
  public int setLayoutResId() {
    return R.layout.item_source_detail_bid_list;
  }

  @Override
  public void onBindViewHolder(RViewHolder<SourceDetailOwnerModel.BidListBean> holder,
                               final SourceDetailOwnerModel.BidListBean item, final int position) {
    if (null == item) {
      return;
    }


    holder.setText(R.id.name, item.getCyzName());
    holder.setText(R.id.car_type, item.getCyzCarType());
    // The load text is the bid weight followed directly by getReqTypeStr, with no separator.
    holder.setText(R.id.car_load, item.getBidWeight() + item.getReqTypeStr());
    holder.setText(R.id.freight, "￥" + item.getPayTotal());
    // The unit price is the total divided by the weight; for example, a total of 1200 over a
    // weight of 30 shows 40 before the per-ton suffix.
    holder.setText(R.id.unit_price, item.getPayTotal() / item.getBidWeight() + "元/吨");

    Button btnLeft = holder.getView(R.id.btnLeft);
    final Button btnRight = holder.getView(R.id.btnRight);

    RatingBar ratingBar = holder.getView(R.id.rating_bar);
    // A zero score shows five stars. Any other score is rounded up with Math.ceil, so 3.2 would
    // show 4.
    if (!(item.getScore() == 0)) {
      ratingBar.setStar((float) Math.ceil(item.getScore()));
    } else {
      ratingBar.setStar(5f);
    }

    // Any non-zero order state marks the bid as already chosen, with a transparent left button and
    // the order-view text on the right. Zero gives the choose and reject texts with the grey
    // background.
    if (item.getOrderState() != 0) {
      btnRight.setText("查看订单");
      btnLeft.setText("已选择");
      QMUIViewHelper.setBackgroundColorKeepPadding(btnLeft, ContextCompat.getColor(getContext(), R.color.transparent));
      btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondPrimary));
    } else {
      btnRight.setText("选他承运");
      btnLeft.setText("拒绝");
      QMUIViewHelper.setBackgroundColorKeepPadding(btnLeft, ContextCompat.getColor(getContext(), R.color.c_auth_gray_pressed));
      btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.c_topbar_text_pressed));
    }
    // Rows are recycled, so listeners holding an earlier item are removed before new ones that
    // capture this item and position are set.
    btnLeft.setOnClickListener(null);
    btnRight.setOnClickListener(null);
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.btnRight:
            // The action depends on the button text set above, so both places must change together
            // or the click stops matching.
            if ("选他承运".equals("" + btnRight.getText())) {
              DialogUtil.showDialogTitle(getContext(), "是否选择该司机进行承运？", "再想想", "确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                  // Only index 1, the confirm action, reaches the presenter. The cast means this
                  // holder must be built with a SourceDetailContract.P, as initBidRv does.
                  if (index == 1) {
                    if (null != mPresenter) {
                      ((SourceDetailContract.P) mPresenter).chooseHimToCarriage(item.getId());
                    }
                  }
                }
              });
            } else if ("查看订单".equals("" + btnRight.getText())) {
              // Opens the shipper order detail with this bid's id.
              OrderShipperDetailActivity.start(getContext(), item.getId());
            }
            break;
        }
      }
    };
    btnLeft.setOnClickListener(onClickListener);
    btnRight.setOnClickListener(onClickListener);
  }
}
