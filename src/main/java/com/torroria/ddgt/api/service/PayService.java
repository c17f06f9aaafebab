/*
 * Declares the payment HTTP calls, all POSTs under ssd-commsimp returning RxJava Observables:
 * wallet payment of a waybill, a two-call verification-code payment where
 * getVerifyCodeOfZhongJinOfOrderPay requests the code and payByZhongJin submits it, wallet fast
 * pay, wallet recharge and a sync call. payByWallet takes a raw RequestBody that is sent as built,
 * whereas the typed bodies go through the Retrofit converter. pocketChargeAsyData is the only one
 * parsed into the shared ApiModel type instead of an app-specific result.
 */
package com.torroria.ddgt.api.service;

import com.scx.base.net.ApiModel;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.pay.verify_code.PayFromOrderActionRequestBody;
import com.torroria.ddgt.module.pay.verify_code.PayFromOrderGetCodeRequestBody;
import com.torroria.ddgt.module.pay.verify_code.RechargeGetCodeResponseModel;
import com.torroria.ddgt.pay.model.PayFreightRequestBody;
import com.torroria.ddgt.pay.model.PayRechargeRequestBody;
import com.torroria.ddgt.pay.model.PayResult;
import com.torroria.ddgt.pay.model.PocketChargeAsyReq;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method is one independent request; nothing here links the code-request and code-submit
 * calls, so callers keep their order.
 */
public interface PayService {

    /**
     * 运单支付
     * @param body 请求信息
     * @return 结果
     */
    @POST("ssd-commsimp/wallet/payFreightSimp")
    Observable<ResponseInfo> payByWallet(@Body RequestBody body);

    /**
     * 中金支付 - 获取验证码
     *
     * @param body 请求的body
     * @return 返回信息
     */
    @POST("ssd-commsimp/cpcn/cargoAndCargo/authenticationCodeSimp")
    Observable<RechargeGetCodeResponseModel> getVerifyCodeOfZhongJinOfOrderPay(
            @Body PayFromOrderGetCodeRequestBody body);

    /**
     * 中金支付 - 发送验证码
     *
     * @param body 请求的body
     * @return 返回信息
     */
    @POST("ssd-commsimp/cpcn/cargoAndCargo/sendAuthenticationCodeSimp")
    Observable<ResponseInfo> payByZhongJin(
            @Body PayFromOrderActionRequestBody body);

    /**
     * 钱包支付运费
     *
     * @param body 支付信息
     * @return 结果
     */
    @POST("ssd-commsimp/wallet/fastPay")
    Observable<PayResult> walltPay(@Body PayFreightRequestBody body);

    /**
     * 钱包充值
     *
     * @param body 充值信息
     * @return 结果
     */
    @POST("ssd-commsimp/wallet/recharge")
    Observable<PayResult> rechargeWallet(@Body PayRechargeRequestBody body);

    /**
     * 口袋宝同步数据
     */
    @POST("ssd-commsimp/wallet/lianPaySyncResult")
    Observable<ApiModel> pocketChargeAsyData(@Body PocketChargeAsyReq body);
}
