/*
 * Binds one bound bank card into item_bank_card_list: a bank icon looked up from the bank name
 * through BankUtils, the card type text, the bank name, and the last four digits of the account
 * number.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.widget.ImageView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.util.BankUtils;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class BankCardListHolder extends BItemView<BindBankCardModel.BankDataBean, SV, SP> {
    BankCardListHolder(SV iv, SP mp) {
        super(iv, mp);
    }

    @Override
    public boolean isForViewType(BindBankCardModel.BankDataBean datasBean, int position) {
        return datasBean.getAccountNumber() != null ;
    }

    @Override
    public void onBindViewHolder(RViewHolder<BindBankCardModel.BankDataBean> holder, BindBankCardModel.BankDataBean bankDataBean, int position) {
        // A null bean leaves the row's views showing whatever they held before.
        if (bankDataBean == null) {
            return;
        }
        ImageView iv = holder.getView(R.id.iv);
        iv.setImageDrawable(BankUtils.getBankIcon(getContext(),bankDataBean.getBankName()));
        holder.setText(R.id.tv, bankDataBean.getCardTypeStr());
        holder.setText(R.id.tv_bank_name,bankDataBean.getBankName());
        holder.setText(R.id.bank_card_number,bankDataBean.getAccountNumberLastNumber4());
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_bank_card_list;
    }
}
