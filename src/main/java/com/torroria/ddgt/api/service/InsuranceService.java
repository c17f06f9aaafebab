package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.warranty.WarrantyListResult;
import com.torroria.ddgt.module.insurance.WarrantyDetailModel;
import com.torroria.ddgt.module.order.take_order.TakeOrderDriverInsuanceModel;
import com.torroria.ddgt.module.order.take_order.TakeOrderRequestBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations for insurance: a policy's detail by id and type, a driver's insurance data
 * by cyzId, and a paged policy list by userId. Placing an order posts a TakeOrderRequestBody to a
 * path under ssd-commsimp/ instead of ssd-simpapi/, resolved against the same base URL. In the
 * list call, the Java parameter named type is sent as state and type2 is sent as type.
 */
public interface InsuranceService {
    //获取保单详情
    @GET("ssd-simpapi/insure/details")
    Observable<WarrantyDetailModel> getWarrantyDetail(@Query("id") String insuranceId, @Query("type") String type);

    //下单
    @POST("ssd-commsimp/pay/wxpay/cargo/pay/orderInsurance")
    Observable<ResponseInfo> insuranceOrder(@Body TakeOrderRequestBody requestBody);

    //根据司机ID获取司机保险信息
    @GET("ssd-simpapi/user/cyz/cyzInfo")
    Observable<TakeOrderDriverInsuanceModel> getDriverInsuranceData(@Query("cyzId") String cyzId);

    //根据司机ID获取已有的保险信息
    @GET("ssd-simpapi/insure/queryPaInsure")
    Observable<WarrantyListResult> getWarrantyList(@Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("state") int type, @Query("type") int type2);
}
