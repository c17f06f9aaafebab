/*
 * Fills one row of the bid list from a BidsBean: the route, owner name, goods, accepted amount,
 * total paid, creation time and a status label. isForViewType accepts every item, so this is the
 * list's only row type. String concatenation turns a null address or district into the text
 * "null", and a null bean leaves the row's views as they were.
 */
package com.torroria.ddgt.module.carriage_apply;

import android.widget.TextView;

import com.torroria.ddgt.R;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.util.DateTimeUtils;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class CarriageApplyListHolder extends BItemView<CarriageApplyListModel.BidsBean, SV, SP> {


    CarriageApplyListHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public boolean isForViewType(CarriageApplyListModel.BidsBean o, int position) {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_my_order_list;
    }

    @Override
    public void onBindViewHolder(RViewHolder<CarriageApplyListModel.BidsBean> holder, CarriageApplyListModel.BidsBean data, int position) {
        if (data == null) {
            return;
        }

        TextView tvStatus = holder.getView(R.id.tv_status);

        // Address and district are joined with no separator, e.g. "A" and "B" show as "AB".
        holder.setText(R.id.tv_start_address, data.getStartAddress() + data.getStartDistrict());
        holder.setText(R.id.tv_end_address, data.getArriveAddress() + data.getArriveDistrict());
        holder.setText(R.id.tv_fbz_name, data.getFbzName());
        holder.setText(R.id.tv_goods, data.getGoodsName());
        // The unit shown here is always 吨, whatever the bean's other fields say.
        holder.setText(R.id.tv_accept, data.getAccept() + "吨");
        holder.setText(R.id.tv_payTotal, "¥" + data.getPayTotal());
        holder.setText(R.id.tv_time, DateTimeUtils.format(data.getCreateTime()));

        // The status label comes from the bean's own getOrderStateDes.
        tvStatus.setText(data.getOrderStateDes());


    }
}
