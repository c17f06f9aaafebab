/*
 * Declares the wallet screen's roles: the presenter loads wallet info on request and the view
 * receives the balance and recharge texts.
 */
package com.torroria.ddgt.module.wallet;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface WalletMainContract {

    interface V extends SV {
        void setBalanceText(String str);
        void setRechargeText(String str);
    }

    interface P extends SP {
        void getWalletInfo();
    }
}
