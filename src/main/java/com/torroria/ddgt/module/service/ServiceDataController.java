/*
 * Sends two HTTP requests through the inherited doHttp and createService helpers. Each response
 * handler reduces the reply to one success flag, the model and a message, and passes them to a
 * RequestResultCallBack. Success is read from a status field on the model: the oil-pay check
 * counts 1 as success, and the service list counts 2. A null model is reported as failure with a
 * fixed network-failure message. A null callback means the result is dropped, and each
 * BaseResponse is also bound to the same callback through bindCallBack.
 */
package com.torroria.ddgt.module.service;

import com.torroria.ddgt.api.service.ServiceMainService;
import com.torroria.ddgt.api.service.WalletService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.service.ServiceMainModel;
import com.torroria.ddgt.module.pay.verify_code.oil.CardPaymentConfirmPayOrderBody;
import com.torroria.ddgt.module.pay.verify_code.oil.ThirdPartyPaymentConfirmPayOrderResult;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.util.StringUtil;

public class ServiceDataController extends BaseMImpl {
    /**
     * Confirms an oil payment by verification code. Success means getVerificationMessageState
     * equals 1. For example, a state of 0 yields onResult(false, model, message), so the caller
     * still gets the server's model and message.
     */
    public void verifyCodeForOilPayAction(CardPaymentConfirmPayOrderBody body,
                                          RequestResultCallBack<ThirdPartyPaymentConfirmPayOrderResult> callBack) {
        // Without a logged-in user id, no request is sent and a failure is reported to the
        // callback.
        if (StringUtil.isEmpty(LoginUserHelper.getUserId())) {
            if (callBack != null) {
                callBack.onResult(false, null, "用户未登录");
            }
            return;
        }
        // Only reached with a non-empty user id; the body goes to WalletService unchanged.
        doHttp(createService(WalletService.class)
                        .verifyCodeForOilPayAction(body),
                new BaseResponse<ThirdPartyPaymentConfirmPayOrderResult>() {
                    @Override
                    public void onNext(ThirdPartyPaymentConfirmPayOrderResult model) {
                        if (callBack != null) {
                            if (model != null) {
                                if (1 == model.getVerificationMessageState()) {
                                    callBack.onResult(true, model, model.getMessage());
                                } else {
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * Loads one page of service entries. A state of 2 is success, so a reply with state 1 is
     * reported as failure while still passing its model and message.
     */
    public void getMainService(String companyName, int distanceSorting, int page, RequestResultCallBack<ServiceMainModel> callBack) {
        doHttp(createService(ServiceMainService.class).getMainService(companyName, distanceSorting, page)
                , new BaseResponse<ServiceMainModel>() {
                    @Override
                    public void onNext(ServiceMainModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                if (2 == model.getState()) {
                                    callBack.onResult(true, model, model.getMessage());
                                } else {
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }
}
