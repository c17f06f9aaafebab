/*
 * Declares the presenter and view for the bank-card binding form. The presenter loads and keeps
 * the list of selectable banks and the chosen bank, and checks the entered card details. The view
 * shows a picker over the bank list and receives the result of the check.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface BindBankCardZhongJinContract {
    interface P extends SP{
        /**
         * 获取全部银行数据，刷新
         */
        void getAllBankData();

        /**
         * 获取银行数据
         */
        List<BindBankCardZhongJinModel.CpcnBankListBean> getBankList();

        /**
         * 获得银行字符串列表数组
         */
        String[] getBankArray();

        /**
         * The fragment passes the trimmed holder name, reserved phone and card number here, and
         * then expects the outcome through verificationBankCardResult.
         */
        void verificationBankCard(String cardHolderName, String bankPhone, String cardNo);

        /**
         * 设置当前选择的银行
         */
        void setSelectBankModel(BindBankCardZhongJinModel.CpcnBankListBean selectBankModel);

        /**
         * 获取选择的银行
         */
        BindBankCardZhongJinModel.CpcnBankListBean getSelectBankModel();
    }
    interface V extends SV {
        void showBankListDialog( List<BindBankCardZhongJinModel.CpcnBankListBean> list);
        void verificationBankCardResult(boolean suc);
    }
}
