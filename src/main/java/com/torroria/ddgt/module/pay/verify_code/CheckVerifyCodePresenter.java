/*
 * Drives an SMS verification screen for five flows: binding a bank card, recharging, paying an
 * order, paying an oil order and resetting the pay password. Each flow has two steps. A
 * getVerifyCodeFor... call requests a code; on success it stores the server response in a field,
 * shows a toast and starts a countdown. The matching action method later combines that stored
 * response with the code typed in the view and submits the final request. Action methods do
 * nothing until their get-code step has stored a response. Most calls use the WalletDataController
 * bound in the constructor, while order payment uses a lazily created PayDataController.
 */
package com.torroria.ddgt.module.pay.verify_code;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import com.torroria.ddgt.model.pay_password.PayFromResetPasswordRequestBody;
import com.torroria.ddgt.model.pay_password.PayResetCodeBody;
import com.torroria.ddgt.module.pay.PayDataController;
import com.torroria.ddgt.module.pay.verify_code.oil.CardPaymentConfirmPayOrderBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeResult;
import com.torroria.ddgt.module.pay.verify_code.oil.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CheckVerifyCodePresenter extends BasePImpl<CheckVerifyCodeContract.V> implements CheckVerifyCodeContract.P {

    /**
     * Responses kept from the get-code steps so the matching action can send what they carry.
     * Recharge and order pay share one response type but use separate fields, so one flow cannot
     * consume the other's payment number.
     */
    private RechargeGetCodeResponseModel mRechargeGetCodeResponseModel;
    private CheckVerifyCodeBindCardGetCodeResponseModel mBindCardGetCodeResponseModel;
    private RechargeGetCodeResponseModel mOrderPayResponseModel;
    private PayFromOilOrderGetCodeResult mPayFromOilOrderGetCodeResult;
    private CheckVerifyCodeResetPasswordGetCodeResponseModel mCheckVerifyCodeResetPasswordGetCodeResponseModel;

    /**
     * The wallet controller becomes the bound model that getBindMImpl returns and that every flow
     * except order payment casts and uses.
     */
    CheckVerifyCodePresenter(CheckVerifyCodeContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    /**
     * Creates the pay controller on first use and caches it under the key "PAY", so later calls
     * reuse that instance instead of building a new one.
     */
    private PayDataController getPayDataController() {
        if (getMImpl("PAY") == null) {
            putMImpl(new PayDataController(), "PAY");
        }
        return (PayDataController) getMImpl("PAY");
    }

    /**
     * 获取绑定银行卡的验证码
     */
    @Override
    public void getVerifyCodeForBindBankCard(CheckVerifyCodeBindBankCardRequestModel requestModelModel) {
        // The loading dialog shown here is hidden at the start of the callback, on both success
        // and failure.
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getVerifyCodeFormZhongJin(requestModelModel, new RequestResultCallBack<CheckVerifyCodeBindCardGetCodeResponseModel>() {
            @Override
            public void onResult(boolean isSuccess, CheckVerifyCodeBindCardGetCodeResponseModel data, Object errorInfo) {
                hideLoadingDialog();
                if (!isSuccess) {
                    // On failure the server error is shown together with a hint to recheck the
                    // entered bank card number.
                    showToast(errorInfo + "\n" + "可能原因：请仔细检查您输入的银行卡号是否正确");
                } else {
                    // The stored response supplies the binding serial that bindBankCardAction
                    // sends. The countdown starts only after a code was actually sent.
                    mBindCardGetCodeResponseModel = data;
                    showToast("验证码发送成功，请注意查收");
                    countDownTime();
                }
            }
        });
    }

    @Override
    public void bindBankCardAction() {
        // Silently returns without a request if no code has been obtained yet, the bound model is
        // absent or the view has detached.
        if (getBindMImpl() != null && mBindCardGetCodeResponseModel != null && getV() != null) {
            showLoadingDialog();
            ((WalletDataController) getBindMImpl()).bindBankCardOnZhongJin(getV().getVerifyCode(), mBindCardGetCodeResponseModel.getTxSNBinding(), new RequestResultCallBack<CheckVerifyCodeBindCardResponseModel>() {
                @Override
                public void onResult(boolean isSuccess, CheckVerifyCodeBindCardResponseModel data, Object errorInfo) {
                    hideLoadingDialog();
                    if (!isSuccess) {
                        showToast(errorInfo + "");
                    } else {
                        showToast("银行卡绑定成功");
                    }
                    // The view is checked again because it may detach while the request is
                    // running. It receives both success and failure so it can react either way.
                    if (getV() != null) {
                        getV().bindBankCardActionResult(isSuccess);
                    }
                }
            });
        }
    }

    /**
     * 获取充值的验证码
     */
    @Override
    public void getVerifyCodeForRecharge(RechargeGetCodeRequestBody requestBody) {
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getRechargeVerifyCodeFromZhongJin(requestBody, new RequestResultCallBack<RechargeGetCodeResponseModel>() {
            @Override
            public void onResult(boolean isSuccess, RechargeGetCodeResponseModel data, Object errorInfo) {
                hideLoadingDialog();
                if (!isSuccess) {
                    showToast(errorInfo + "");
                } else {
                    // The payment number in this response is sent back with the typed code in
                    // rechargeAction.
                    mRechargeGetCodeResponseModel = data;
                    showToast("验证码发送成功，请注意查收");
                    countDownTime();
                }
            }
        });
    }

    @Override
    public void rechargeAction() {
        // Same guard as the bind action: no stored recharge response means no request and no
        // callback to the view.
        if (getBindMImpl() != null && mRechargeGetCodeResponseModel != null && getV() != null) {
            showLoadingDialog();
            ((WalletDataController) getBindMImpl()).rechargeActionForZhongJin(getV().getVerifyCode(), mRechargeGetCodeResponseModel.getPaymentNo(), new RequestResultCallBack<RechargeActionResponseModel>() {
                @Override
                public void onResult(boolean isSuccess, RechargeActionResponseModel data, Object errorInfo) {
                    hideLoadingDialog();
                    if (!isSuccess) {
                        showToast(errorInfo + "");
                    } else {
                        showToast("充值成功");
                    }
                    if (getV() != null) {
                        getV().rechargeActionResult(isSuccess);
                    }
                }
            });
        }
    }

    @Override
    public void getVerifyCodeForOrderPay(PayFromOrderGetCodeRequestBody requestBody) {
        showLoadingDialog();
        // Order payment goes through the pay controller rather than the bound wallet controller.
        getPayDataController().getVerifyCodeOfZhongJinOfOrderPay(requestBody, new RequestResultCallBack<RechargeGetCodeResponseModel>() {
            @Override
            public void onResult(boolean isSuccess, RechargeGetCodeResponseModel data, Object errorInfo) {
                hideLoadingDialog();
                if (!isSuccess) {
                    showToast(errorInfo + "");
                } else {
                    mOrderPayResponseModel = data;
                    showToast("验证码发送成功，请注意查收");
                    countDownTime();
                }
            }
        });
    }

    @Override
    public void orderPayAction() {
        if (mOrderPayResponseModel != null && getV() != null) {
            showLoadingDialog();
            // The order id is read back from the view's get-code body, so the confirmation targets
            // the order the code was requested for. The payment number comes from the stored
            // response.
            PayFromOrderActionRequestBody requestBody = new PayFromOrderActionRequestBody();
            requestBody.setOrderId(getV().getOrderPayGetCodeRequestBody().getOrderId()).setPaymentNo(mOrderPayResponseModel.getPaymentNo()).setSMSValidationCode(getV().getVerifyCode());
            getPayDataController().payByZhongJin(requestBody, new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean isSuccess, ResponseInfo data, Object errorInfo) {
                    hideLoadingDialog();
                    if (!isSuccess) {
                        showToast(errorInfo + "");
                    } else {
                        showToast("验证码发送成功，请注意查收");
                    }
                    if (getV() != null) {
                        getV().orderPayActionResult(isSuccess);
                    }
                }
            });
        }
    }

    @Override
    public void countDownTime() {
        // Calls rxCountDown with 60, 0 and 1 in seconds and adds the resulting subscription to
        // getNet's subscriptions. Every successful get-code call invokes this method.
        getNet().addSubscribe(RxUtil.rxCountDown(60L, 0L, 1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) throws Exception {
                        if (getV() != null) {
                            // The first argument is true only for the emitted value 0, which marks
                            // the countdown as finished. Every other value is passed through as
                            // the remaining count.
                            getV().countDownTimeResult(seconds == 0, seconds);
                        }
                    }
                }));
    }

    @Override
    public void getVerifyCodeForResetPassword(PayResetCodeBody body) {
        ((WalletDataController) getBindMImpl()).getVerifyCodeForResetPassword(body, new RequestResultCallBack<CheckVerifyCodeResetPasswordGetCodeResponseModel>() {
            @Override
            public void onResult(boolean isSuccess, CheckVerifyCodeResetPasswordGetCodeResponseModel data, Object errorInfo) {
                hideLoadingDialog();
                if (!isSuccess) {
                    showToast(errorInfo.toString());
                } else {
                    // resetPasswordAction only checks that this field is non-null and reads none
                    // of its content.
                    mCheckVerifyCodeResetPasswordGetCodeResponseModel = data;
                    showToast("验证码发送成功，请注意查收");
                    countDownTime();
                }
            }
        });
    }

    @Override
    public void getVerifyCodeForOilPay(PayFromOilOrderGetCodeRequestBody requestBody) {
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getVerifyCodeForOilPay(requestBody, new RequestResultCallBack<PayFromOilOrderGetCodeResult>() {
            @Override
            public void onResult(boolean isSuccess, PayFromOilOrderGetCodeResult data, Object errorInfo) {
                hideLoadingDialog();
                if (!isSuccess) {
                    showToast(errorInfo + "\n" + "可能原因：请仔细检查您输入的银行卡号是否正确");
                } else {
                    mPayFromOilOrderGetCodeResult = data;
                    showToast("验证码发送成功，请注意查收");
                    countDownTime();
                }
            }
        });
    }

    @Override
    public void verifyCodeForOilPayAction() {
        // No request is sent until getVerifyCodeForOilPay has stored a result carrying the payment
        // number needed below.
        if (getBindMImpl() != null && mPayFromOilOrderGetCodeResult != null && getV() != null) {
            showLoadingDialog();
            CardPaymentConfirmPayOrderBody body = new CardPaymentConfirmPayOrderBody();
            // The app type is the mall permission value converted to a string. The user id comes
            // from the logged-in user helper rather than the view.
            body.setAppType(String.valueOf(LoginUserHelper.getMallPermission()));
            body.setOrderId(getV().getOrderId());
            body.setPaymentNo(mPayFromOilOrderGetCodeResult.getPaymentNo());
            body.setUserId(LoginUserHelper.getUserId());
            body.setSMSValidationCode(getV().getVerifyCode());
            ((WalletDataController) getBindMImpl()).verifyCodeForOilPayAction(body, new RequestResultCallBack<ThirdPartyPaymentConfirmPayOrderResult>() {
                @Override
                public void onResult(boolean isSuccess, ThirdPartyPaymentConfirmPayOrderResult data, Object errorInfo) {
                    hideLoadingDialog();
                    // Only success shows a toast; a failure reaches the user solely through the
                    // view callback.
                    if (isSuccess) {
                        showToast("油卡支付成功");
                    }
                    if (getV() != null) {
                        getV().oilOrderPayActionResult(isSuccess);
                    }
                }
            });
        }
    }

    @Override
    public void resetPasswordAction() {
        // Returns before building the request when no reset code response has been stored.
        if (mCheckVerifyCodeResetPasswordGetCodeResponseModel == null) {
            return;
        }
        PayFromResetPasswordRequestBody requestBody = new PayFromResetPasswordRequestBody();
        // The phone number is taken from the view's PayResetCodeBody, the same type passed when
        // the reset code was requested.
        requestBody.setTel(getV().getPayResetCodeBody().getTel());
        requestBody.setVcode(getV().getVerifyCode());
        ((WalletDataController) getBindMImpl()).resetPasswordAction(requestBody, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuccess, ResponseInfo data, Object errorInfo) {
                hideLoadingDialog();
                if (!isSuccess) {
                    showToast(errorInfo + "");
                }
                if (getV() != null) {
                    getV().resetPasswordActionResult(isSuccess);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Clears the bind, recharge, order and oil responses before the base teardown, so those
        // action methods stop at their null checks afterwards.
        mRechargeGetCodeResponseModel = null;
        mBindCardGetCodeResponseModel = null;
        mOrderPayResponseModel = null;
        mPayFromOilOrderGetCodeResult = null;
        super.destroy();
    }

}
