package com.torroria.ddgt.api.service;

import com.torroria.ddgt.module.carriage_apply.CarriageApplyDetailModel;
import com.torroria.ddgt.module.carriage_apply.CarriageApplyListModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit GET declarations for a driver's bids: a paged list filtered by queryType, and the
 * detail of one bid. Every query value, including page and rows, is passed as a string, and each
 * call returns an RxJava Observable of the parsed model.
 */
public interface CarriageApplyService {
    //获取投标列表
    @GET("ssd-simpapi/order/cyz/getCyzBidding")
    Observable<CarriageApplyListModel> getList(@Query("page") String page, @Query("cyzId") String cyzId, @Query("queryType") String queryType, @Query("rows") String rows);
    //获取投标详情
    @GET("ssd-simpapi/order/cyz/getBiddingDetail")
    Observable<CarriageApplyDetailModel> getCarriageApplyDetail(@Query("bidId") String bidId, @Query("cyzId") String cyzId);
}
