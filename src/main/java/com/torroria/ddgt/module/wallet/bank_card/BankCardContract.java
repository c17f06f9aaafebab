/*
 * Contract for the card list: the presenter fetches the bound cards, and the view receives the
 * success flag, the list and an extra result object.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface BankCardContract {

    interface V extends SV {

        void getBankCardListResult(boolean isSuccess, List<BindBankCardModel.BankDataBean> list, Object bean);
    }

    interface P extends SP {
        void getBankCardList();
    }
}
