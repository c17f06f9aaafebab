/*
 * Wraps four insurance HTTP calls of InsuranceService and turns each raw response into one
 * RequestResultCallBack.onResult(success, model, message) call. Each method builds the service
 * with createService, hands the call and a BaseResponse to doHttp, and decides success by
 * comparing the response's state string to a fixed code. The two methods that read the logged-in
 * user id stop before any request when that id is empty, and their callback is then not called at
 * all. The class keeps no fields; everything comes from LoginUserHelper and the arguments.
 */
package com.torroria.ddgt.module.insurance;

import com.torroria.ddgt.api.service.InsuranceService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.warranty.WarrantyListResult;
import com.torroria.ddgt.module.order.take_order.TakeOrderDriverInsuanceModel;
import com.torroria.ddgt.module.order.take_order.TakeOrderRequestBody;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.util.StringUtil;

public class InsuranceDataController extends BaseMImpl {
    /**
     * Success needs state "1". A failed state passes a null model with the server's message, and a
     * null response passes a fixed fallback text instead.
     */
    public void getDriverInsuranceData(final RequestResultCallBack<TakeOrderDriverInsuanceModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        doHttp(createService(InsuranceService.class)
                .getDriverInsuranceData(userId), new BaseResponse<TakeOrderDriverInsuanceModel>() {
            @Override
            public void onNext(TakeOrderDriverInsuanceModel response) {
                // With a null callback the response is dropped and nothing else happens.
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            callBack.onResult(true, response, response.getMessage());
                        } else {
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
    /**
     * Writes the logged-in user id into the caller's body through setCyzId before sending, so the
     * passed object is changed. Unlike the other three methods, success here is state "0", not
     * "1".
     */
    public void insuranceOrder(TakeOrderRequestBody body,final RequestResultCallBack<ResponseInfo> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        body.setCyzId(userId);
        doHttp(createService(InsuranceService.class)
                .insuranceOrder(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("0".equals(response.getState())) {
                            callBack.onResult(true, response, response.getMessage());
                        } else {
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "请求失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
    /**
     * Sends driverId as given, with no login check. On success the message is null. On a failed
     * state the response itself still reaches the callback with its message, so callers can read
     * it.
     */
    public void getWarrantyList(String driverId, int pageNumber, int pageSize, int status, int orderType, final RequestResultCallBack<WarrantyListResult> callBack) {
        doHttp(createService(InsuranceService.class)
                .getWarrantyList(driverId,pageNumber,pageSize,status,orderType), new BaseResponse<WarrantyListResult>() {
            @Override
            public void onNext(WarrantyListResult response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            callBack.onResult(true, response, null);
                        } else {
                            callBack.onResult(false, response, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "访问失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
    /**
     * 保单详情
     * @param policyId 保单ID
     * @param orderType 类型
     * @param callBack 回调
     */
    void getWarrantyDetail(String policyId, String orderType, final RequestResultCallBack<WarrantyDetailModel> callBack) {
        // Uses the same result mapping as getWarrantyList: state "1" is success with a null
        // message, other states keep the model, and a null response gives a fixed fallback text.
        // Package-private and reached through WarrantyDetailPresenter.
        doHttp(createService(InsuranceService.class)
                .getWarrantyDetail(policyId,orderType), new BaseResponse<WarrantyDetailModel>() {
            @Override
            public void onNext(WarrantyDetailModel response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            callBack.onResult(true, response, null);
                        } else {
                            callBack.onResult(false, response, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "访问失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
}
