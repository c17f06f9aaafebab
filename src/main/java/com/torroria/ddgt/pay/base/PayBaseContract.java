package com.torroria.ddgt.pay.base;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;

import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletInfoModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

/**
 * Contract between the payment presenter P and its view V. The presenter loads the wallet and
 * bank-card data and reports the result through V.getDataResult.
 */
public interface PayBaseContract {
    interface P extends SP {

        /**
         * 检查是否设置了钱包密码
         *
         * @return true表示设置了密码
         */
        boolean checkHasPayPassword();

        /**
         * 检查余额是否大于货物金额
         *
         * @return true表示余额足够
         */
        boolean hasBalanceAndBiggerThanGoodsMoney();

        /**
         * 获取绑定的银行卡
         *
         * @return 绑定的银行卡
         */
        List<BindBankCardModel.BankDataBean> getBankList();

        /**
         * 获取钱包数据
         *
         * @return 钱包数据
         */
        WalletInfoModel getWalletData();

        /**
         * Starts the asynchronous load. In PayBasePImpl the query methods above return false or
         * null until the wallet request has succeeded.
         */
        void getData();

    }

    interface V extends SV {

        /**
         * In PayBasePImpl this gets true with null data once both loads succeed, or false with the
         * server message when either request fails.
         */
        void getDataResult(boolean success, Object data);

        /**
         * 获取支付Model,并保证不为null
         *
         * @return 支付Model,并保证不为null
         */
        PayModel getPayModel();

        /**
         * 获取金额
         *
         * @return 金额
         */
        double getMoney();

        /**
         * 不可用
         *
         * @return 返回
         */
        @Deprecated
        PayType getPayType();


        /**
         * 获取金额字符串
         *
         * @return 金额字符串
         */
        String getMoneyString();

        /**
         * 支持零钱支付
         *
         * @return true表示支持零钱支付
         */
        boolean isSupportPocketMoneyPay();

        /**
         * 支持银行卡支付
         *
         * @return true表示支持银行卡支付
         */
        boolean isSupportBankCardPay();

        /**
         * 支持微信支付
         *
         * @return true表示支持微信支付
         */
        boolean isSupportWeChatPay();

        /**
         * 支持支付宝支付
         *
         * @return true表示支持支付宝支付
         */
        boolean isSupportAliPay();

        /**
         * 显示手续费
         *
         * @return true表示显示手续费
         */
        boolean showCost();

        /**
         * 获取当前计数 当前数量小于大于数量时,才会显示手续费
         *
         * @return 当前计数
         */
        int getCostCurrentCount();

        /**
         * 获取大于计数 当前数量小于大于数量时,才会显示手续费
         *
         * @return 大于计数
         */
        int getCostBiggerCount();

        /**
         * 获取支付方式提示
         *
         * @return 支付方式提示
         */
        String getPayTypeStr();

        /**
         * 获取要支付的订单Id
         *
         * @return 订单id
         */
        String getOrderId();

    }
}
