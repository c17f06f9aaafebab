/*
 * Renders one row of the shipper's order list: it fills item_my_order_list from a BidsBean and
 * turns the numeric order state into a status label. Because isForViewType accepts everything,
 * this item view handles every row it is offered.
 */
package com.torroria.ddgt.module.order.shipper;

import android.widget.TextView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.model.order.OrderShipperResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.util.DateTimeUtils;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class OrderShipperHolder extends BItemView<OrderShipperResult.BidsBean, SV, SP> {
    public OrderShipperHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_my_order_list;
    }

    @Override
    public boolean isForViewType(OrderShipperResult.BidsBean item, int position) {
        // Returns true for any item and position, so this type claims all rows.
        return true;
    }

    @Override
    public void onBindViewHolder(RViewHolder<OrderShipperResult.BidsBean> holder, OrderShipperResult.BidsBean item, int position) {
        // The start and end fields both show getStartAndArriveAddr, so the two lines carry the
        // same combined text.
        holder.setText(R.id.tv_start_address, item.getStartAndArriveAddr());
        holder.setText(R.id.tv_end_address, item.getStartAndArriveAddr());
        holder.setText(R.id.tv_fbz_name, item.getCyzName());
        holder.setText(R.id.tv_goods, item.getGoodsName());
        holder.setText(R.id.tv_accept, item.getAccept() + "吨");
        // Only the date part of the creation time is shown, in yyyy-MM-dd form.
        holder.setText(R.id.tv_time, DateTimeUtils.format(item.getCreateTime(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_payTotal, "¥" + item.getTotalAddTax());
        TextView tvStatus = holder.getView(R.id.tv_status);
        // States 0 to 9 each have a label; 1 and 7 show the same text, and any state outside 0 to
        // 9 falls to default, which shows the same text as state 0.
        switch (item.getOrderState()) {
            case 0:
                tvStatus.setText("待选中");
                break;
            case 1:
                tvStatus.setText("待支付");
                break;
            case 2:
                tvStatus.setText("去装货");
                break;
            case 3:
                tvStatus.setText("待收货");
                break;
            case 4:
                tvStatus.setText("已完成");
                break;
            case 5:
                tvStatus.setText("未选中");
                break;
            case 6:
                tvStatus.setText("已取消");
                break;
            case 7:
                tvStatus.setText("待支付");
                break;
            case 8:
                tvStatus.setText("装货中");
                break;
            case 9:
                tvStatus.setText("运输中");
                break;
            default:
                tvStatus.setText("待选中");
                break;
        }

    }
}
