/*
 * Pairs a cardholder form view, which exposes trimmed field values and receives the outcome, with
 * a presenter that submits a payment password together with those values.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface HoldCardPersonalInfoContract {
    interface V extends SV {

        String getName();

        String getIdCardNo();

        String getBankCardNo();

        String getPhone();

        void setPayPasswordAddFirstBankCardResult(boolean isSuccess, Object message);
    }

    interface P extends SP {
        void setPayPasswordAddFirstBankCard(String payPassword);
    }
}
