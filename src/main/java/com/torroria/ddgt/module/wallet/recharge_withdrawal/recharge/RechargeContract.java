/*
 * Presenter and view contract for the recharge screen. The presenter loads the visible payment
 * types, holds the list and the current selection, and runs pay, which picks one of three order
 * requests based on the selection. The view receives the WeChat or Alipay order data to launch the
 * matching client.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge;

import com.torroria.ddgt.model.recharge.PayType;
import com.torroria.ddgt.model.recharge.WalletALiPayResult;
import com.torroria.ddgt.model.recharge.WalletWechatPayResult;
import com.torroria.ddgt.module.pay.PayBaseContract;

import java.util.List;

public interface RechargeContract {

    interface P extends PayBaseContract.P {

        void getPayVisible();

        List<PayType> getPayList();

        PayType getSelectModel();

        void setSelectModel(PayType selected);

        /**
         * Dispatches on the selected type's number to one of the three request methods below.
         */
        void pay(double money);

        void walletWechatPay(double money);

        void walletShipperWechatPay(double money);

        void walletAliPay(double money);
    }

    interface V extends PayBaseContract.V {

        void onWechatPayResult(boolean success, WalletWechatPayResult result);

        void onWalletAliPayResult(boolean success, WalletALiPayResult result);
    }

}
