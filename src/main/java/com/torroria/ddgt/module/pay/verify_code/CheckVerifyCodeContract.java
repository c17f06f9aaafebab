package com.torroria.ddgt.module.pay.verify_code;

import com.torroria.ddgt.model.pay_password.PayResetCodeBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeRequestBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/**
 * Pairs the verification-code screen (V) with its presenter (P). Each of the five flows (bind
 * card, recharge, order pay, reset password, oil order pay) has a get-code call and a confirm
 * action on P, and a result callback on V.
 */
public interface CheckVerifyCodeContract {
    /**
     * Besides result callbacks, the view hands over what the presenter needs at confirm time: the
     * typed code, trimmed, and the order-pay, reset-password and oil-order values.
     */
    interface V extends SV {

        /**
         * 倒计时结果
         *
         * @param isTimeOut 是否结束
         * @param timeRest  剩余时间
         */
        void countDownTimeResult(boolean isTimeOut, long timeRest);

        /**
         * 获取验证码
         *
         * @return String
         */
        String getVerifyCode();

        /**
         * 绑定银行卡结果
         *
         * @param isSuccess boolean
         */
        void bindBankCardActionResult(boolean isSuccess);

        /**
         * 余额充值结果
         *
         * @param isSuccess boolean
         */
        void rechargeActionResult(boolean isSuccess);

        /**
         * 订单支付结果
         *
         * @param isSuccess 是否成功
         */
        void orderPayActionResult(boolean isSuccess);

        /**
         * @return 提交订单支付所需的参数
         */
        PayFromOrderGetCodeRequestBody getOrderPayGetCodeRequestBody();

        /**
         * 重置钱包密码
         *
         * @param isSuccess 是否成功
         */
        void resetPasswordActionResult(boolean isSuccess);

        /**
         * 重置钱包密码
         *
         * @return PayResetCodeBody
         */
        PayResetCodeBody getPayResetCodeBody();

        /**
         * 油卡订单支付结果
         *
         * @param isSuccess 是否成功
         */
        void oilOrderPayActionResult(boolean isSuccess);

        //用于获取订单id
        String getOrderId();
    }

    /**
     * The fragment calls an action method only after the code field is checked to be non-empty. It
     * calls only the get-code method that matches its TYPE argument.
     */
    interface P extends SP {
        /**
         * 倒计时方法
         */
        void countDownTime();

        /**
         * 获取绑定银行卡验证码
         *
         * @param bodyModel 需要的参数
         */
        void getVerifyCodeForBindBankCard(CheckVerifyCodeBindBankCardRequestModel bodyModel);

        /**
         * 获取充值验证码
         *
         * @param bodyModel 参数实体
         */
        void getVerifyCodeForRecharge(RechargeGetCodeRequestBody bodyModel);

        /**
         * 订单支付获取验证码
         *
         * @param bodyModel 参数实体
         */
        void getVerifyCodeForOrderPay(PayFromOrderGetCodeRequestBody bodyModel);

        /**
         * 获取重置密码验证码
         *
         * @param bodyModel 参数
         */
        void getVerifyCodeForResetPassword(PayResetCodeBody bodyModel);

        /**
         * 获取油卡订单验证码
         *
         * @param payFromOilOrderGetCodeRequestBody 获取油卡验证码的参数
         */
        void getVerifyCodeForOilPay(PayFromOilOrderGetCodeRequestBody payFromOilOrderGetCodeRequestBody);

        /**
         * 添加银行卡验证码后绑定银行卡
         */
        void bindBankCardAction();

        /**
         * 余额充值
         */
        void rechargeAction();


        /**
         * 订单支付
         */
        void orderPayAction();

        /**
         * 重置密码
         */
        void resetPasswordAction();

        //油卡订单支付
        void verifyCodeForOilPayAction();
    }

}
