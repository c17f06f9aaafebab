package com.torroria.ddgt.module.oil_card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeResult;

/**
 * The oil card types as a grid of tags; the checked one is shown selected. A tap on a tag is an
 * item child click.
 */
public class OilCardTopAdapter extends BaseQuickAdapter<OilCardTypeResult.OilTypeEntity, BaseViewHolder> {

    public OilCardTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilCardTypeResult.OilTypeEntity item) {
        helper.setText(R.id.tv, item.getName());
        helper.getView(R.id.tv).setSelected(item.isCheck());
        helper.addOnClickListener(R.id.tv);
    }

    public void clearSelect() {
        for (OilCardTypeResult.OilTypeEntity entity : getData()) {
            entity.setCheck(false);
        }
    }

    /**
     * The question asked before a card of the selected type is bought.
     */
    public String getSelectOilTypedDialogReminderMsg() {
        for (OilCardTypeResult.OilTypeEntity entity : getData()) {
            if (entity.isCheck()) {
                return "您选择办理的是" + entity.getName() + "油卡，确定要办理吗？";
            }
        }
        return "确定要办理油卡吗？";
    }
}
