/*
 * Declares the presenter–view contract for the withdrawal screen. The view gets card-list,
 * password-check, WeChat and withdrawal results as callbacks. The presenter keeps the card list
 * and the selected card, and runs the network actions.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.withdrawal;

import com.torroria.ddgt.model.withdrawal.WXInfoResult;
import com.torroria.ddgt.model.withdrawal.WithdrawWxBody;
import com.torroria.ddgt.model.withdrawal.WxBindResult;
import com.torroria.ddgt.module.pay.PayBaseContract;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.pay.model.WithDrawalRequestBody;

import java.util.List;

public interface WithDrawalContract {
    interface V extends PayBaseContract.V {
        /**
         * The state flag reports success. On success, InputWithDrawalMoneyActivity treats a list
         * of one entry or fewer as having no card.
         */
        void getBindBankCardListResult(boolean state, List<BindBankCardModel.BankDataBean> result, Object extra);

        void theWalletWithdrawalResult(boolean success);

        /**
         * @param state 是否成功
         * @param model 数据
         */
        void bindWxResult(boolean state, WxBindResult model);

        /**
         * @param state 是否成功
         * @param model 数据
         */
        void checkHasWeChatResult(boolean state, WXInfoResult model);

        void checkPwdResult(boolean result, Object extra);

        void setSelectBankCardText(String bankCardText);
    }

    interface P extends PayBaseContract.P {

        /**
         * Also the source that the activity's picker shows, with the last entry acting as the
         * add-card choice.
         */
        List<BindBankCardModel.BankDataBean> getBindBankCardList();

        /**
         * Stores the card picked in the picker, and getSelectModel returns it when the bank
         * withdrawal is sent.
         */
        void setSelectModel(BindBankCardModel.BankDataBean model);

        BindBankCardModel.BankDataBean getSelectModel();

        String[] getBindBankCardArray();

        void getData();

        void theWalletWithdrawal(WithDrawalRequestBody model);

        void doWeChatWithdrawalAction(WithdrawWxBody body);

        /**
         * The activity passes the typed password and the type "4", and expects checkPwdResult in
         * reply.
         */
        void checkPwd(String data, String type);

        /**
         * 微信授权
         */
        void onWechatLogin();

        void checkHasWeChatInfo();
    }
}
