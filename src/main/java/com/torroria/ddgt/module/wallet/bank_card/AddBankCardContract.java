/*
 * Contract for adding a card. The view supplies the form values and receives the submit and
 * countdown results. The presenter submits the card, requests an SMS code and runs the resend
 * countdown.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface AddBankCardContract {

    interface V extends SV {

        String getName();

        String getBankCardNo();

        String getPhone();

        String getVCode();

        String getIdNo();

        void addNewBankCardResult(boolean isSuccess, Object bean);

        void countDownTimeResult(boolean isSuccess, long time);

    }

    interface P extends SP {

        void addNewBankCard();

        void getVerifyCode(String phone);

        void countDownTime();
    }
}
