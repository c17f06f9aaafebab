/*
 * Recycler item type for the list entry that offers to add a new card instead of showing one.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class BankCardAddNewCardHolder extends BItemView<BindBankCardModel.BankDataBean, SV, SP> {


    BankCardAddNewCardHolder(SV sv, SP sp) {
        super(sv, sp);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.layout_bank_card_empty_add_new_bank_card;
    }

    @Override
    public boolean isForViewType(BindBankCardModel.BankDataBean bankCardBean, int position) {
        // A bean whose account number is null is treated as this placeholder and gets the add-card
        // layout; any bean with a number returns false.
        if (bankCardBean.getAccountNumber() == null)
            return true;
        return false;
    }

    /**
     * Nothing to bind, because the layout shows no card data.
     */
    @Override
    public void onBindViewHolder(RViewHolder<BindBankCardModel.BankDataBean> holder, BindBankCardModel.BankDataBean bean, int position) {

    }

}
