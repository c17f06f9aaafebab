/*
 * Pairs the unbind presenter, which takes an UnBindingBody request, with the view callback that
 * receives the outcome.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.model.bank_card.UnBindingBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public class BankUnBindingContract {
    interface P extends SP{
        void unBindingBankCard(UnBindingBody unBindingBody);
    }
    interface V extends SV{
        void onUnBindingBankResult(boolean suc, Object error);
    }
}
