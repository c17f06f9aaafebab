/*
 * Pairs the password screen with its presenter: the view hands a SetPayPassBody to setPayPassword,
 * and the presenter answers through onPayPassworddResult with a success flag and a message object.
 */
package com.torroria.ddgt.module.wallet.password.setting;

import com.torroria.ddgt.model.pay_password.SetPayPassBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface SettingWalletPasswordContract {

    interface P extends SP {

        void setPayPassword(SetPayPassBody body);
    }

    interface V extends SV {

        void onPayPassworddResult(boolean success, Object msg);
    }

}
