/*
 * Declares what the pay-way screen gives its presenter (order id, amount, wallet result) and what
 * the presenter offers back: bound bank card lookup and password-based wallet payment.
 */
package com.torroria.ddgt.module.pay.select_pay_way;

import android.support.v4.util.Consumer;

import com.torroria.ddgt.module.pay.PayBaseContract;

public interface SelectPayWayContract {
    interface V extends PayBaseContract.V {
        String getOrderId();
        double getMoney();
        void payByWalletResult(boolean result);
    }
    interface P extends PayBaseContract.P {
        void getBindBankCardList(Consumer<Boolean> callBack);
        void payByWallet(String payPwd);
    }
}
