/*
 * Binds one invite record to the single row layout used by the record list. isForViewType accepts
 * every item, so this is the only row type. The type given by the fragment picks the label: 2
 * shows the discount offer, and any other value shows "已充值".
 */
package com.torroria.ddgt.module.oil_card.invite_record;

import com.torroria.ddgt.R;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class OilCardInviteRecordHolder extends BItemView<OilCardInviteRecordModel.DataBean, OilCardInviteRecordContract.V, OilCardInviteRecordContract.P> {
    private int type;

    OilCardInviteRecordHolder(int type, OilCardInviteRecordContract.V v, OilCardInviteRecordContract.P p) {
        super(v, p);
        this.type = type;
    }

    @Override
    public boolean isForViewType(OilCardInviteRecordModel.DataBean item, int position) {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_oil_card_invite_record_list;
    }

    @Override
    public void onBindViewHolder(RViewHolder<OilCardInviteRecordModel.DataBean> rViewHolder, OilCardInviteRecordModel.DataBean data, int position) {
        if (data == null) return;
        // When the name is null or empty, the phone number is shown instead.
        if (data.getName() == null || data.getName().equals("")) {
            rViewHolder.setText(R.id.title, data.getTel());
        } else {
            rViewHolder.setText(R.id.title, data.getName());
        }
        if (this.type == 2) {
            // Example: a discount of 0.5 becomes 5.0 through double arithmetic, giving
            // "充值油卡享受5.0折".
            rViewHolder.setText(R.id.label, "充值油卡享受" + (data.getDiscount() * 10) + "折");
        } else {
            rViewHolder.setText(R.id.label, "已充值");
        }
    }

}
