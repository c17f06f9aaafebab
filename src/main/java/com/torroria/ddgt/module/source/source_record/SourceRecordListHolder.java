/*
 * Fills one source-record row from a SourceDetail and is the single item type used by the record
 * list. Text fields are filled from the bean's getters with units and symbols added.
 */
package com.torroria.ddgt.module.source.source_record;

import com.torroria.ddgt.R;
import com.torroria.ddgt.model.source.SourceDetailList;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

/**
 * 描述：货源记录
 */
public class SourceRecordListHolder extends BItemView<SourceDetailList.SourceDetail, SV, SP> {
    public SourceRecordListHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public void onBindViewHolder(RViewHolder<SourceDetailList.SourceDetail> holder, SourceDetailList.SourceDetail bean, int position) {
        // A null bean leaves the row's views as they are.
        if (bean == null) return;
        // The address and the district are joined with no separator between them, and the same is
        // done for the arrival side.
        holder.setText(R.id.tv_start_address, bean.getStartAddress() + bean.getStartDistrict());
        holder.setText(R.id.tv_end_address, bean.getArriveAddress() + bean.getArriveDistrict());
        holder.setText(R.id.tv_car_info, bean.getCarType());
        holder.setText(R.id.tv_goods, bean.getGoodsName());
        // Weight gets a "吨" suffix; the browse and bid counts are turned into text by
        // concatenation.
        holder.setText(R.id.tv_accept, bean.getWeight() + "吨");
        holder.setText(R.id.tv_time, bean.getCreateDate());
        holder.setText(R.id.tv_brows_times, bean.getBrowseCount() + "");
        holder.setText(R.id.tv_bidding_number, bean.getBidCount() + "");
        // Price P is shown as "¥P元/吨".
        holder.setText(R.id.tv_pay_total, "¥" + bean.getPrice() + "元/吨");
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_source_record_list;
    }

    @Override
    public boolean isForViewType(SourceDetailList.SourceDetail sourceDetail, int position) {
        // Returns true for every item, so this holder renders all rows.
        return true;
    }

}
