/*
 * Renders one order row in the list for either of two data shapes: OrderList.Order items for the
 * driver side and OrderShipperResult.BidsBean items for the other account type. Both branches fill
 * the same local strings, which are then written to the row's views in one place. The layout is
 * shared, and only the counterpart name and its label differ between the two shapes.
 */
package com.torroria.ddgt.module.order;

import android.widget.TextView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.model.order.OrderList;
import com.torroria.ddgt.model.order.OrderShipperResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class MyOrderHolder extends BItemView<Object, SV, SP> {


    MyOrderHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_my_order_list;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return true;
    }

    @Override
    public void onBindViewHolder(RViewHolder<Object> holder, Object data, int position) {
        if (data == null) {
            return;
        }
        TextView tvStartAddress = holder.getView(R.id.tv_start_address);
        TextView tvEndAddress = holder.getView(R.id.tv_end_address);
        TextView tvFbzName = holder.getView(R.id.tv_fbz_name);
        TextView tvGoods = holder.getView(R.id.tv_goods);
        TextView tvAccept = holder.getView(R.id.tv_accept);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvPayTotal = holder.getView(R.id.tv_payTotal);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvFbzNameTitle = holder.getView(R.id.tv_fbz_name_title);

        // With these empty defaults, an item of any other type clears every text view instead of
        // showing stale values from a recycled row. The title label then keeps whatever text it
        // already had.
        String orderStartAddress = "";
        String orderEndAddress = "";
        String payName = "";
        String goodsName = "";
        String goodsVolume = "";
        String deliverTime = "";
        String payTotal = "";
        String status = "";
        if (data instanceof OrderList.Order) {//司机端
            OrderList.Order order = (OrderList.Order) data;
            // Street address and district are joined with no separator.
            orderStartAddress = order.getStartAddress() + order.getStartDistrict();
            orderEndAddress = order.getArriveAddress() + order.getArriveDistrict();
            payName = order.getFbzName();
            goodsName = order.getGoodsName();
            // Units are added here: an accept value of 20 becomes "20吨", and a pay total of 350
            // becomes "¥350".
            goodsVolume = order.getAccept() + "吨";
            deliverTime = order.getDeliverTime();
            payTotal = "¥" + order.getPayTotal();
            status = order.getOrderTypeDes();
            tvFbzNameTitle.setText("货主名称：");
        } else if (data instanceof OrderShipperResult.BidsBean) {
            OrderShipperResult.BidsBean order = (OrderShipperResult.BidsBean) data;
            orderStartAddress = order.getStartAddress() + order.getStartDistrict();
            orderEndAddress = order.getArriveAddress() + order.getArriveDistrict();
            // For this shape the counterpart name comes from getCyzName, and the label reads
            // "车主名称：" instead of "货主名称：".
            payName = order.getCyzName();
            goodsName = order.getGoodsName();
            goodsVolume = order.getAccept() + "吨";
            deliverTime = order.getDeliverTime();
            payTotal = "¥" + order.getPayTotal();
            status = order.getOrderTypeDes();
            tvFbzNameTitle.setText("车主名称：");
        }


        tvStartAddress.setText(orderStartAddress);
        tvEndAddress.setText(orderEndAddress);
        tvFbzName.setText(payName);
        tvGoods.setText(goodsName);
        tvAccept.setText(goodsVolume);
        tvTime.setText(deliverTime);
        tvPayTotal.setText(payTotal);
        tvStatus.setText(status);
    }
}
