/*
 * Wraps payment and wallet HTTP calls. Each method adds the logged-in user's data to the request
 * and sends it through doHttp with a service from createService. It then turns the response into a
 * single onResult call carrying success, model and message. Success is read differently per
 * endpoint: the two order-payment calls test state "0", the code request tests send state 1, the
 * wallet, card, recharge and order calls test integer state 1, and the sync call tests string "1".
 * Only the two order-payment calls also post a PayResultEvent. Each onNext does nothing when the
 * callback is null.
 */
package com.torroria.ddgt.module.pay;

import com.scx.base.net.ApiModel;
import com.torroria.ddgt.api.service.PayService;
import com.torroria.ddgt.api.service.WalletService;
import com.torroria.ddgt.event.PayResultEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.pay.verify_code.PayFromOrderActionRequestBody;
import com.torroria.ddgt.module.pay.verify_code.PayFromOrderGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.RechargeGetCodeResponseModel;
import com.torroria.ddgt.module.wallet.WalletInfoModel;
import com.torroria.ddgt.pay.model.PayFreightRequestBody;
import com.torroria.ddgt.pay.model.PayRechargeRequestBody;
import com.torroria.ddgt.pay.model.PayResult;
import com.torroria.ddgt.pay.model.PocketChargeAsyReq;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StringUtil;

import okhttp3.RequestBody;

public class PayDataController extends BaseMImpl {

    /**
     * 余额支付
     *
     * @param orderId  订单ID
     * @param password 支付密码
     */
    public void payByWallet(String orderId, String password,
                            RequestResultCallBack<ResponseInfo> callBack) {
        // createJsonBody pairs keys with values by position, so the order userId, orderId,
        // password must match on both sides. Unlike the later methods, there is no check for an
        // empty user ID here.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "orderId", "password"},
                LoginUserHelper.getUserId(), orderId, password);
        doHttp(
                createService(PayService.class).payByWallet(body),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo model) {
                        if (callBack != null) {
                            if (model != null) {
                                // String state "0" means success. The event carries the server's
                                // message, while the callback gets fixed success text. The event
                                // is posted only when a callback was supplied.
                                if ("0".equals(model.getState())) {
                                    EventBusUtil.post(new PayResultEvent(true, model.getMessage()));
                                    callBack.onResult(true, model, "支付成功");
                                } else {
                                    EventBusUtil.post(new PayResultEvent(false, model.getMessage()));
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                // A null response is reported as a failure to both the event bus
                                // and the callback, using the same text.
                                EventBusUtil.post(new PayResultEvent(false, "没有返回"));
                                callBack.onResult(false, null, "没有返回");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 中金支付
     */
    public void payByZhongJin(PayFromOrderActionRequestBody request, RequestResultCallBack<ResponseInfo> callBack) {
        // The caller's request object is changed in place to hold the current user ID.
        request.setUserId(LoginUserHelper.getUserId());
        doHttp(
                createService(PayService.class).payByZhongJin(request),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo model) {
                        if (callBack != null) {
                            if (model != null) {
                                if ("0".equals(model.getState())) {
                                    // The success event is built without a message, unlike the one
                                    // in payByWallet.
                                    EventBusUtil.post(new PayResultEvent(true));
                                    callBack.onResult(true, model, "支付成功");
                                } else {
                                    EventBusUtil.post(new PayResultEvent(false, model.getMessage()));
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                EventBusUtil.post(new PayResultEvent(false, "支付失败，请稍后再试"));
                                callBack.onResult(false, null, "支付失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }


    /**
     * 获取中金订单支付的验证码
     */
    public void getVerifyCodeOfZhongJinOfOrderPay(PayFromOrderGetCodeRequestBody request, RequestResultCallBack<RechargeGetCodeResponseModel> callBack) {
        request.setUserId(LoginUserHelper.getUserId());
        doHttp(
                createService(PayService.class).getVerifyCodeOfZhongJinOfOrderPay(request),
                new BaseResponse<RechargeGetCodeResponseModel>() {
                    @Override
                    public void onNext(RechargeGetCodeResponseModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                // A send state of 1 means the code was sent. Any other value
                                // passes the server's message to the callback.
                                if (1 == model.getSendMessageState()) {
                                    callBack.onResult(true, model, "验证码发送成功，请注意查收");
                                } else {
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "获取验证码失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 获取钱包信息
     */
    public void getWalletInfo(RequestResultCallBack<WalletInfoModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        // With no logged-in user the method returns without a request and without calling back, so
        // the caller hears nothing.
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        doHttp(
                createService(WalletService.class).getWalletInfo(userId),
                new BaseResponse<WalletInfoModel>() {
                    @Override
                    public void onNext(WalletInfoModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                if (1 == model.getState()) {
                                    // The message is null on success, so callers should only show
                                    // it on failure.
                                    callBack.onResult(true, model, null);
                                } else {
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "钱包信息获取失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 获取已绑定银行卡列表
     */
    public void getBankCardList(RequestResultCallBack<BindBankCardModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        // Same early return as getWalletInfo: an empty user ID means no request and no callback.
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        doHttp(
                createService(WalletService.class).getBankCardList(userId),
                new BaseResponse<BindBankCardModel>() {
                    @Override
                    public void onNext(BindBankCardModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                if (1 == model.getState()) {
                                    callBack.onResult(true, model, null);
                                } else {
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "银行卡信息获取失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 充值钱包
     */
    public void topUpWallet(PayRechargeRequestBody request, RequestResultCallBack<PayResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // The request is filled in place with the app type, the user ID and channel flag "0"
        // before it is sent.
        request.setAppType(LoginUserHelper.getUserPermission());
        request.setUserId(userId);
        request.setFlagChnl("0");
        doHttp(
                createService(PayService.class).rechargeWallet(request),
                new BaseResponse<PayResult>() {
                    @Override
                    public void onNext(PayResult model) {
                        if (callBack != null) {
                            if (model != null) {
                                if (model.getState() == 1) {
                                    callBack.onResult(true, model, null);
                                } else {
                                    // On failure the message comes from the nested data's ret_msg,
                                    // not the top-level message.
                                    callBack.onResult(false, model, model.getData().getRet_msg());
                                }
                            } else {
                                callBack.onResult(false, null, "银行卡信息获取失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 同步充值数据 pocketChargeAsyData
     */
    public void pocketChargeAsyData(PocketChargeAsyReq request, RequestResultCallBack<ApiModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Only the app type is added here. The user ID read above gates the call but is not copied
        // into the request.
        request.setAppType(LoginUserHelper.getUserPermission());
        doHttp(
                createService(PayService.class).pocketChargeAsyData(request),
                new BaseResponse<ApiModel>() {
                    @Override
                    public void onNext(ApiModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                // This endpoint reports success as the string "1", not the integer
                                // used by the wallet calls.
                                if ("1".equals(model.getState())) {
                                    callBack.onResult(true, model, null);
                                } else {
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "同步数据失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 支付订单
     */
    public void payOrder(PayFreightRequestBody request, RequestResultCallBack<PayResult> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Fills the same three fields as topUpWallet, then sends the request to the walltPay
        // endpoint.
        request.setAppType(LoginUserHelper.getUserPermission());
        request.setFlagChnl("0");
        request.setUserId(userId);
        doHttp(
                createService(PayService.class).walltPay(request),
                new BaseResponse<PayResult>() {
                    @Override
                    public void onNext(PayResult model) {
                        if (callBack != null) {
                            if (model != null) {
                                if (model.getState() == 1) {
                                    callBack.onResult(true, model, null);
                                } else {
                                    // On failure the message comes from the nested data's ret_msg;
                                    // a null response gets a fixed freight-failure message.
                                    callBack.onResult(false, model, model.getData().getRet_msg());
                                }
                            } else {
                                callBack.onResult(false, null, "支付运费失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }
}
