/*
 * List adapter that fills one row per recharge record, writing the description, formatted time,
 * amount and state text into the row's views.
 */
package com.torroria.ddgt.module.oil_card.recharge_record;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.ddgt.R;

public class OilCardRechargeRecordAdapter extends BaseQuickAdapter<OilCardRechargeRecordModel.DataBean, BaseViewHolder> {

    OilCardRechargeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilCardRechargeRecordModel.DataBean item) {
        // A null entry returns early and clears nothing, so a reused row keeps the previous item's
        // text.
        if (item == null) {
            return;
        }
        helper.setText(R.id.title, item.getCarTypeDes());
        helper.setText(R.id.label, item.getCarTypeDes());
        // TimeUtils.millis2String reads the value as milliseconds. Any exception while formatting
        // leaves the time blank rather than failing the bind.
        try {
            helper.setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()));
        } catch (Exception e) {
            helper.setText(R.id.time, "");
        }
        helper.setText(R.id.money, item.getAmountDes());
        helper.setText(R.id.status, item.getStateDes());
    }
}
