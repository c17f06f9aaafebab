/*
 * Wraps the wallet, bank-card, pay-password, recharge, withdrawal, WeChat and oil-payment server
 * calls behind callback-style methods. Most methods first read the logged-in user id from
 * LoginUserHelper and return silently when it is empty. They then build a JSON body or fill in a
 * body object the caller supplies. The request from a WalletService (or, once, UserService) proxy
 * made by createService goes to doHttp together with an anonymous BaseResponse. That handler's
 * onNext turns the decoded model into a single callBack.onResult(success, model, message) call,
 * and each endpoint has its own success test. The class keeps no fields of its own.
 */
package com.torroria.ddgt.module.wallet;

import com.torroria.ddgt.api.service.UserService;
import com.torroria.ddgt.api.service.WalletService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.bank_card.UnBindingBody;
import com.torroria.ddgt.model.bank_card.UnBindingResult;
import com.torroria.ddgt.model.bank_card.ValidateBankInfoBody;
import com.torroria.ddgt.model.bank_card.ValidateBankInfoResult;
import com.torroria.ddgt.model.login.RegisterGetCodeResult;
import com.torroria.ddgt.model.pay_password.AuthCheckBody;
import com.torroria.ddgt.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import com.torroria.ddgt.model.pay_password.PayFromResetPasswordRequestBody;
import com.torroria.ddgt.model.pay_password.PayPasswordResult;
import com.torroria.ddgt.model.pay_password.PayResetCodeBody;
import com.torroria.ddgt.model.pay_password.SetPayPassBody;
import com.torroria.ddgt.model.recharge.PayVisibleResult;
import com.torroria.ddgt.model.recharge.WalletALiPayBody;
import com.torroria.ddgt.model.recharge.WalletALiPayResult;
import com.torroria.ddgt.model.recharge.WalletWechatPayBody;
import com.torroria.ddgt.model.recharge.WalletWechatPayResult;
import com.torroria.ddgt.model.withdrawal.WXInfoBody;
import com.torroria.ddgt.model.withdrawal.WXInfoResult;
import com.torroria.ddgt.model.withdrawal.WithdrawResult;
import com.torroria.ddgt.model.withdrawal.WithdrawWxBody;
import com.torroria.ddgt.model.withdrawal.WxBindModel;
import com.torroria.ddgt.model.withdrawal.WxBindResult;
import com.torroria.ddgt.model.withdrawal.WxWithdrawResult;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeBindBankCardRequestModel;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeBindCardGetCodeResponseModel;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeBindCardResponseModel;
import com.torroria.ddgt.module.pay.verify_code.RechargeActionResponseModel;
import com.torroria.ddgt.module.pay.verify_code.RechargeGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.RechargeGetCodeResponseModel;
import com.torroria.ddgt.module.pay.verify_code.oil.CardPaymentConfirmPayOrderBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeResult;
import com.torroria.ddgt.module.pay.verify_code.oil.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ddgt.module.wallet.bank_card.BindBankCardZhongJinModel;
import com.torroria.ddgt.module.wallet.wallet_detail.WalletDetailListModel;
import com.torroria.ddgt.pay.model.WithDrawalRequestBody;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.StringUtil;

import okhttp3.RequestBody;

/**
 * doHttp and createService are not declared here and nothing is statically imported, so every
 * method relies on the versions inherited through BaseMImpl.
 */
public class WalletDataController extends BaseMImpl {
    /**
     * 获取用户钱包Info
     */
    public void getWalletInfo(final RequestResultCallBack<WalletInfoModel> callBack) {
        // Login gate: with no stored user id the method returns at once. No request is sent and
        // callBack is never invoked, so a caller waiting on a result gets nothing, not even a
        // failure.
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Here the user id goes to the service method as a plain argument rather than inside a
        // JSON body. bindCallBack(callBack) is chained onto the handler, and doHttp receives what
        // that call returns.
        doHttp(createService(WalletService.class).getWalletInfo(userId), new BaseResponse<WalletInfoModel>() {
            // onNext is the only BaseResponse method overridden here, so only a decoded response
            // body is mapped to onResult in this class.
            @Override
            public void onNext(WalletInfoModel o) {
                // A null callBack is tolerated: the request still runs and the response is
                // received, but nothing is reported.
                if (callBack != null) {
                    // A null decoded body is reported as failure with a null model and a fixed
                    // fallback message, so callers must null-check the model before using it on
                    // failure.
                    if (o != null) {
                        // Success for the wallet query is integer state 1. Any other state is a
                        // failure that still hands over the model and the server's message, so
                        // callers can inspect partial data.
                        if (1 == o.getState()) {
                            // The message argument is null on success here, so a caller that shows
                            // a success toast must supply its own text.
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        // This fallback text only appears when the response decoded to null, not
                        // for a non-1 state.
                        callBack.onResult(false, null, "钱包信息获取失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取用户钱包明细
     */
    public void getWalletDetailList(int page, final RequestResultCallBack<WalletDetailListModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The page number is sent as a string exactly as given. Nothing here shifts it to zero- or
        // one-based indexing, so the caller and server must agree on where paging starts.
        String pageNum = "" + page;
        // The page size is fixed at 20. For page 3 the body carries userId, pageNum "3" and
        // pageSize "20".
        int pageSize = 20;
        // Keys and values are listed in matching order. Adding a field means extending both the
        // key array and the value list at the same position, or keys and values shift out of step.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "pageNum", "pageSize"}, userId, pageNum, "" + pageSize);
        doHttp(createService(WalletService.class).getWalletDetailList(body), new BaseResponse<WalletDetailListModel>() {
            @Override
            public void onNext(WalletDetailListModel o) {
                if (callBack != null) {
                    if (o != null) {
                        if (1 == o.getState()) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取用户绑定的银行卡列表
     */
    public void getBankCardList(final RequestResultCallBack<BindBankCardModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Asks for the bound cards by passing the user id directly. getBindBankCardFromZhongJin
        // sends userId inside a JSON body to a different service method, yet yields the same
        // BindBankCardModel.
        doHttp(createService(WalletService.class).getBankCardList(userId), new BaseResponse<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel o) {
                if (callBack != null) {
                    if (o != null) {
                        // Integer state 1 is success, the same rule as the other BindBankCardModel
                        // request.
                        if (1 == o.getState()) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "银行卡信息获取失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 设置支付密码+添加第一张银行卡
     */
    public void setPayPasswordAddFirstBankCard(final String password, final String tel, final String bankNo, final String idCard, final String userName, final RequestResultCallBack<ResponseInfo> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The password, phone, card number, ID number and name go out exactly as given. No format
        // or emptiness check happens here, so null or blank values reach the body unchanged.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "password", "tel", "bankNo", "idCard", "userName"}, userId, password, tel, bankNo, idCard, userName);
        doHttp(createService(WalletService.class).setPayPasswordAddFirstBankCard(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo o) {
                if (callBack != null) {
                    if (o != null) {
                        // ResponseInfo exposes its state as a string, so success is the literal
                        // "1" compared via equals. A null state counts as failure rather than
                        // throwing.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "添加银行卡失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 验证支付密码
     */
    public void checkPassword(String password, String pwType, final RequestResultCallBack<PayPasswordResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // appType is the login helper's user-permission value, read at call time. pwType is passed
        // through unchanged, so the same endpoint serves whatever password kinds the caller
        // distinguishes.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "password", "pwType", "appType"}, userId, password, pwType, LoginUserHelper.getUserPermission());
        doHttp(createService(WalletService.class).checkPassword(body), new BaseResponse<PayPasswordResult>() {
            @Override
            public void onNext(PayPasswordResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // The password check reports success as state 0, the opposite of the
                        // wallet queries above. Any nonzero state is a failure whose server
                        // message is passed through.
                        if (o.getState() == 0) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        // The null-response fallback here is a network-failure message rather than
                        // an endpoint-specific one.
                        callBack.onResult(false, null, "网络连接失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 添加银行卡
     */
    public void addBankCarAndCheckIdentity(String userName, String tel, String bankNo, String vcode, String idCard, final RequestResultCallBack<ResponseInfo> callBack) {
        String userId = LoginUserHelper.getUserId();
        // The permission is read before the login gate even though it is only used after it. It
        // fills both appType and userType in the body.
        String userPermission = LoginUserHelper.getUserPermission();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Eight keys match eight values in order. userPermission appears twice, for appType and
        // for userType, and vcode is forwarded unchanged.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "userName", "tel", "bankNo", "vcode", "idCard", "appType", "userType"}, userId, userName, tel, bankNo, vcode, idCard, userPermission, userPermission);
        doHttp(createService(WalletService.class).addBankCarAndCheckIdentity(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success, the same rule as
                        // setPayPasswordAddFirstBankCard, which also returns ResponseInfo.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "添加银行卡失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取平台绑定的银行卡信息
     */
    public void getBindBankCardFromZhongJin(final RequestResultCallBack<BindBankCardModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Only userId is sent. Unlike getBankCardList, it goes in a JSON body.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId"}, userId);
        doHttp(createService(WalletService.class).getBindBankCardFromZhongJin(body), new BaseResponse<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel o) {
                if (callBack != null) {
                    if (o != null) {
                        if (1 == o.getState()) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取银行卡信息失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 银行账户信息查询
     */
    public void getAllBankListFromZhongJin(final RequestResultCallBack<BindBankCardZhongJinModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId"}, userId);
        // Despite the similar name, this request returns a BindBankCardZhongJinModel, not
        // BindBankCardModel, and uses a different success rule.
        doHttp(createService(WalletService.class).getAllBankListFromZhongJin(body), new BaseResponse<BindBankCardZhongJinModel>() {
            @Override
            public void onNext(BindBankCardZhongJinModel o) {
                if (callBack != null) {
                    if (o != null) {
                        // State 0 is success for this bank-list query, while the neighbouring
                        // bound-card query treats 1 as success.
                        if (o.getState() == 0) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "查询银行数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 银行账户绑定：获取验证码
     */
    public void getVerifyCodeFormZhongJin(CheckVerifyCodeBindBankCardRequestModel model, final RequestResultCallBack<CheckVerifyCodeBindCardGetCodeResponseModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The caller's model is modified in place, so any user id it already held is overwritten
        // with the logged-in one. A null model throws here, but only after the login gate passes;
        // with no login it returns before touching the model.
        model.setUserId(userId);
        // The model object itself is serialized into the body, rather than an explicit key list,
        // so fields added to CheckVerifyCodeBindBankCardRequestModel affect the request without a
        // change here.
        RequestBody body = ParametersUtil.createJsonBody(model);
        doHttp(createService(WalletService.class).getVerifyCodeFormZhongJin(body), new BaseResponse<CheckVerifyCodeBindCardGetCodeResponseModel>() {
            @Override
            public void onNext(CheckVerifyCodeBindCardGetCodeResponseModel o) {
                if (callBack != null) {
                    if (o != null) {
                        // Success is read from verificationState rather than a general state
                        // field, with 1 as success. The server message is dropped on success.
                        if (1 == o.getVerificationState()) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取验证码失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 银行账号绑定(短信验证)
     *
     * @param smsValidationCode 短信验证码
     * @param txSNBinding       绑卡订单号
     */
    public void bindBankCardOnZhongJin(String smsValidationCode, String txSNBinding, final RequestResultCallBack<CheckVerifyCodeBindCardResponseModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The JSON key is SMSValidationCode in upper case while the parameter is camel case.
        // Renaming the parameter leaves the key untouched, but editing the string changes what the
        // server receives.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "SMSValidationCode", "txSNBinding"}, userId, smsValidationCode, txSNBinding);
        doHttp(createService(WalletService.class).bindBankCardOnZhongJin(body), new BaseResponse<CheckVerifyCodeBindCardResponseModel>() {
            @Override
            public void onNext(CheckVerifyCodeBindCardResponseModel o) {
                if (callBack != null) {
                    if (o != null) {
                        // Success uses verificationState 1, like the code request for the same
                        // binding.
                        if (1 == o.getVerificationState()) {
                            // Unlike the code request, success here also forwards the server
                            // message, so the caller can display it after a completed binding.
                            callBack.onResult(true, o, o.getMessage());
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "绑定银行卡失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取充值验证码
     */
    public void getRechargeVerifyCodeFromZhongJin(RechargeGetCodeRequestBody model, final RequestResultCallBack<RechargeGetCodeResponseModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Same in-place user id fill as getVerifyCodeFormZhongJin, here on a
        // RechargeGetCodeRequestBody; a null body throws once the gate passes.
        model.setUserId(userId);
        RequestBody body = ParametersUtil.createJsonBody(model);
        doHttp(createService(WalletService.class).getRechargeVerifyCodeFromZhongJin(body), new BaseResponse<RechargeGetCodeResponseModel>() {
            @Override
            public void onNext(RechargeGetCodeResponseModel o) {
                if (callBack != null) {
                    if (o != null) {
                        // Success is sendMessageState 1, and the server message is forwarded in
                        // both branches.
                        if (1 == o.getSendMessageState()) {
                            callBack.onResult(true, o, o.getMessage());
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取验证码失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 充值（短信验证）
     *
     * @param smsValidationCode 短信验证码
     * @param paymentNo         充值订单号
     */
    public void rechargeActionForZhongJin(String smsValidationCode, String paymentNo, final RequestResultCallBack<RechargeActionResponseModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Same three-key shape and SMSValidationCode spelling as bindBankCardOnZhongJin, with
        // paymentNo in place of txSNBinding.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "SMSValidationCode", "paymentNo"}, userId, smsValidationCode, paymentNo);
        doHttp(createService(WalletService.class).rechargeActionForZhongJin(body), new BaseResponse<RechargeActionResponseModel>() {
            @Override
            public void onNext(RechargeActionResponseModel o) {
                if (callBack != null) {
                    if (o != null) {
                        // The recharge confirm step reuses sendMessageState as its success flag
                        // rather than a verification field, so both recharge steps share one
                        // success rule.
                        if (1 == o.getSendMessageState()) {
                            callBack.onResult(true, o, o.getMessage());
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        // The fallback only covers a null decoded response; a non-1 state reports
                        // the server's message instead.
                        callBack.onResult(false, null, "充值失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(SetPayPassBody setPayPassBody, final RequestResultCallBack<ResponseInfo> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // userId and apptype are written into the caller's body before it goes to the service as
        // an object, without the JSON conversion the key-list methods use. The caller sees these
        // fields set afterwards.
        setPayPassBody.setUserId(userId);
        setPayPassBody.setApptype(LoginUserHelper.getUserPermission());
        doHttp(createService(WalletService.class).setPayPassword(setPayPassBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success, the same rule as the other ResponseInfo
                        // requests.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "添加银行卡失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 解除绑定银行卡
     */
    public void unBindingBankCard(UnBindingBody body, final RequestResultCallBack<UnBindingResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Same in-place fill of userId and appType as setPayPassword. The UnBindingBody itself is
        // the request, so its other fields come from the caller.
        body.setUserId(userId);
        body.setAppType(LoginUserHelper.getUserPermission());
        doHttp(createService(WalletService.class).unBindingBankCard(body), new BaseResponse<UnBindingResult>() {
            @Override
            public void onNext(UnBindingResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // Integer state 1 is success for unbinding.
                        if (o.getState() == 1) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "解除银行卡失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 钱包提现
     */
    public void theWalletWithdrawal(WithDrawalRequestBody body, final RequestResultCallBack<WithdrawResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Only userId is filled in. Every other field of the WithDrawalRequestBody is sent as the
        // caller set it.
        body.setUserId(userId);
        doHttp(createService(WalletService.class).theWalletWithdrawal(body), new BaseResponse<WithdrawResult>() {
            @Override
            public void onNext(WithdrawResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // Integer state 1 is success for a bank withdrawal; WeChat withdrawal
                        // further down counts 0 as success.
                        if (o.getState() == 1) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "提现失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 提交身份审核
     */
    public void sendAuthCheck(AuthCheckBody body, final RequestResultCallBack<ResponseInfo> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Fills userId only on the AuthCheckBody; the rest of the submitted data comes from the
        // caller.
        body.setUserId(userId);
        doHttp(createService(WalletService.class).sendAuthCheck(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "添加银行卡失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取重置密码时的验证码
     */
    public void getVerifyCodeForResetPassword(PayResetCodeBody body, final RequestResultCallBack<CheckVerifyCodeResetPasswordGetCodeResponseModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The reset-code body gets the logged-in user id written into it before sending.
        body.setUserId(userId);
        doHttp(createService(WalletService.class).getVerifyCodeForResetPassword(body), new BaseResponse<CheckVerifyCodeResetPasswordGetCodeResponseModel>() {
            @Override
            public void onNext(CheckVerifyCodeResetPasswordGetCodeResponseModel o) {
                if (callBack != null) {
                    if (o != null) {
                        // The reset-code response uses a string state "1", unlike the integer
                        // states of the bank-card code models.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取验证码失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 重置密码(验证码)
     */
    public void resetPasswordAction(PayFromResetPasswordRequestBody body, final RequestResultCallBack<ResponseInfo> callBack) {
        // The login gate runs, but the body is then sent as given; no user id is written into it
        // here.
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        doHttp(createService(WalletService.class).resetPasswordAction(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success, with a null message on success.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取显示信息
     */
    public void getPayVisible(final RequestResultCallBack<PayVisibleResult> callBack) {
        // No login gate: the request carries no user id, so this can be called even when
        // LoginUserHelper holds none.
        doHttp(createService(WalletService.class).getPayVisible(), new BaseResponse<PayVisibleResult>() {
            @Override
            public void onNext(PayVisibleResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // Success is the string "0" here, unlike the string "1" used by the
                        // recharge endpoints below.
                        if ("0".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 钱包微信充值
     */
    public void walletWechatPay(WalletWechatPayBody body, final RequestResultCallBack<WalletWechatPayResult> callBack) {
        // The recharge body is sent exactly as the caller built it, with no login gate and no user
        // id added.
        doHttp(createService(WalletService.class).walletWechatPay(body), new BaseResponse<WalletWechatPayResult>() {
            @Override
            public void onNext(WalletWechatPayResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success, and the result model is what the caller
                        // needs to continue the WeChat payment.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 货主钱包微信充值
     */
    public void walletShipperWechatPay(WalletWechatPayBody body, final RequestResultCallBack<WalletWechatPayResult> callBack) {
        // Handled like walletWechatPay, with the same body and result types; only the service
        // method called differs.
        doHttp(createService(WalletService.class).walletShipperWechatPay(body), new BaseResponse<WalletWechatPayResult>() {
            @Override
            public void onNext(WalletWechatPayResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success, the same as walletWechatPay.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 钱包支付宝充值
     */
    public void walletAliPay(WalletALiPayBody body, final RequestResultCallBack<WalletALiPayResult> callBack) {
        // Alipay recharge follows the same pattern, with no login gate and the caller's body sent
        // unchanged.
        doHttp(createService(WalletService.class).walletAliPay(body), new BaseResponse<WalletALiPayResult>() {
            @Override
            public void onNext(WalletALiPayResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 绑定微信号
     */
    public void bindWXInfo(WxBindModel body, final RequestResultCallBack<WxBindResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The user id is only checked, not added, so the WxBindModel is sent as the caller filled
        // it.
        doHttp(createService(WalletService.class).bindWXInfo(body), new BaseResponse<WxBindResult>() {
            @Override
            public void onNext(WxBindResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // WeChat binding, WeChat info lookup and WeChat withdrawal all count
                        // integer state 0 as success.
                        if (o.getState() == 0) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 校验授权的微信号
     */
    public void checkHasWeChatInfo(WXInfoBody body, final RequestResultCallBack<WXInfoResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Same gate-only login check as bindWXInfo; the WXInfoBody is sent unchanged.
        doHttp(createService(WalletService.class).checkHasWeChatInfo(body), new BaseResponse<WXInfoResult>() {
            @Override
            public void onNext(WXInfoResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // State 0 is success, so a nonzero state arrives as failure with the
                        // server's message.
                        if (o.getState() == 0) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 钱包提现至微信
     */
    public void doWeChatWithdrawalAction(WithdrawWxBody body, final RequestResultCallBack<WxWithdrawResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Gate-only login check again; the withdrawal body reaches the server as built by the
        // caller.
        doHttp(createService(WalletService.class).doWeChatWithdrawalAction(body), new BaseResponse<WxWithdrawResult>() {
            @Override
            public void onNext(WxWithdrawResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // State 0 is success, unlike theWalletWithdrawal, which treats 1 as
                        // success.
                        if (o.getState() == 0) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 银行卡校验
     */
    public void verificationBankCard(ValidateBankInfoBody body, final RequestResultCallBack<ValidateBankInfoResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The ValidateBankInfoBody is sent unchanged after the login gate.
        doHttp(createService(WalletService.class).verificationBankCard(body), new BaseResponse<ValidateBankInfoResult>() {
            @Override
            public void onNext(ValidateBankInfoResult o) {
                if (callBack != null) {
                    if (o != null) {
                        if (1 == o.getState()) {
                            // State 1 is success, and the server message is forwarded on success
                            // as well as failure.
                            callBack.onResult(true, o, o.getMessage());
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 油支付：发送验证码
     */
    public void getVerifyCodeForOilPay(PayFromOilOrderGetCodeRequestBody body, final RequestResultCallBack<PayFromOilOrderGetCodeResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Gate-only login check; the oil-order code body is sent as given.
        doHttp(createService(WalletService.class).getVerifyCodeForOilPay(body), new BaseResponse<PayFromOilOrderGetCodeResult>() {
            @Override
            public void onNext(PayFromOilOrderGetCodeResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // Success is sendMessageState 1, matching the recharge code request.
                        if (1 == o.getSendMessageState()) {
                            callBack.onResult(true, o, o.getMessage());
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 油支付：快捷支付（短信验证）
     */
    public void verifyCodeForOilPayAction(CardPaymentConfirmPayOrderBody body, final RequestResultCallBack<ThirdPartyPaymentConfirmPayOrderResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Gate-only login check before the oil-payment confirm request.
        doHttp(createService(WalletService.class).verifyCodeForOilPayAction(body), new BaseResponse<ThirdPartyPaymentConfirmPayOrderResult>() {
            @Override
            public void onNext(ThirdPartyPaymentConfirmPayOrderResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // Oil-payment confirmation reads verificationMessageState, a success field
                        // distinct from both verificationState and sendMessageState above.
                        if (1 == o.getVerificationMessageState()) {
                            callBack.onResult(true, o, o.getMessage());
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Requests a verification code for a phone number through UserService's registerGetCode
     * endpoint rather than WalletService. It sends only tel plus the user permission as userType,
     * and has no login gate, so it can run without a stored user id.
     */
    public void getVerifyCode(String tel, final RequestResultCallBack<RegisterGetCodeResult> callBack) {
        doHttp(createService(UserService.class).registerGetCode(ParametersUtil.createJsonBody(new String[]{"tel", "userType"}, tel, LoginUserHelper.getUserPermission())), new BaseResponse<RegisterGetCodeResult>() {
            @Override
            public void onNext(RegisterGetCodeResult o) {
                if (callBack != null) {
                    if (o != null) {
                        // String state "1" is success, and a null state counts as failure.
                        if ("1".equals(o.getState())) {
                            callBack.onResult(true, o, null);
                        } else {
                            callBack.onResult(false, o, o.getMessage());
                        }
                    } else {
                        // This fallback reports access failure and applies only when the decoded
                        // response is null.
                        callBack.onResult(false, null, "访问失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
}
