/*
 * Renders each oil card recharge option as a list row showing the discounted price, the credited
 * amount and the number sold. A flag, set in the constructor and changeable through the setter,
 * switches between two label formats: buyers see paid and credited amounts separately, others see
 * a price title with both amounts in the brief.
 */
package com.torroria.ddgt.module.oil_card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeModel;
import com.torroria.ddgt.util.StringUtil;

public class OilCardMainAdapter extends BaseQuickAdapter<OilCardTypeModel.DataBean, BaseViewHolder> {

    public OilCardMainAdapter(int layoutResId, boolean hadBuyOilCard) {
        super(layoutResId);

        this.hadBuyOilCard = hadBuyOilCard;
    }

    @Override
    protected void convert(BaseViewHolder helper, OilCardTypeModel.DataBean item) {
        // Null items are skipped entirely, so a recycled row keeps whatever text it last showed.
        if (item == null) {
            return;
        }

        if (hadBuyOilCard) {
            // In this branch the title shows the paid amount and the brief the credited amount,
            // each formatted through float0String after parsing with Double.valueOf.
            helper.setText(R.id.title, "充值" + StringUtil.float0String(Double.valueOf(item.getDiscount_price())));
            helper.setText(R.id.brief, "到账" + StringUtil.float0String(Double.valueOf(item.getOld_price())));
            helper.setText(R.id.label, "已充值：" + item.getSales() + "张");
        } else {
            helper.setText(R.id.title, "￥" + StringUtil.float0String(Double.valueOf(item.getDiscount_price())));
            helper.setText(R.id.brief, "充值:" + StringUtil.float0String(Double.valueOf(item.getDiscount_price()))
                    + "到账:"
                    + StringUtil.float0String(Double.valueOf(item.getOld_price())));
            helper.setText(R.id.label, "已充值：" + item.getSales() + "张");
        }
    }

    private boolean hadBuyOilCard;

    /**
     * Only rows bound after this call use the new format; rows already on screen keep their old
     * text until the adapter rebinds them.
     */
    public void setHadBuyOilCard(boolean hadBuyOilCard) {
        this.hadBuyOilCard = hadBuyOilCard;
    }
}
