/*
 * Declares the order HTTP calls for Retrofit, each returning an RxJava Observable. Methods under
 * the cyz paths list, fetch, take, advance, cancel and rate bids, while those under fbz list and
 * inspect bids, push a payment message, confirm completion and rate.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.CarEvaluateBody;
import com.torroria.ddgt.model.order.EvaluateLevelResult;
import com.torroria.ddgt.model.order.OrderInfoResult;
import com.torroria.ddgt.model.order.OrderList;
import com.torroria.ddgt.model.order.OrderReceiptBody;
import com.torroria.ddgt.model.order.OrderShipperInfoResult;
import com.torroria.ddgt.model.order.OrderShipperResult;
import com.torroria.ddgt.module.order.take_order.TakeOrderResponseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderService {

    /**
     * page and rows are primitive ints and so are always present in the query, unlike the String
     * page and rows of the fbz list calls, which Retrofit omits when null.
     */
    @GET("ssd-simpapi/order/cyz/allBids")
    Observable<OrderList> driverGetOrderList(@Query("page") int page, @Query("rows") int rows, @Query("cyzId") String cyzId);

    @GET("ssd-simpapi/order/cyz/executeBids")
    Observable<OrderList> getExecutingOrderList(@Query("page") int page, @Query("rows") int rows, @Query("cyzId") String cyzId);

    @GET("ssd-simpapi/order/cyz/bidDetail")
    Observable<OrderInfoResult> getOrderInfo(@Query("bidId") String bidId);

    /**
     * A raw OkHttp RequestBody is sent as built, without the converter, so the caller sets both
     * the content and its media type; arrive, loadingCompleted and ownerConfirm work the same way.
     */
    @POST("ssd-simpapi/order/cyz/getBid")
    Observable<TakeOrderResponseModel> driverTakeOrder(@Body RequestBody requestBody);

    /**
     * Unlike the raw-body calls, OrderReceiptBody is serialized by the Retrofit converter.
     */
    @POST("ssd-simpapi/order/cyz/deliverGoods")
    Observable<ResponseInfo> setReceipt(@Body OrderReceiptBody orderReceiptBody);

    @POST("ssd-simpapi/order/cyz/loading")
    Observable<ResponseInfo> arrive(@Body RequestBody body);

    @POST("ssd-simpapi/order/cyz/loadingCompleted")
    Observable<ResponseInfo> loadingCompleted(@Body RequestBody body);

    /**
     * Cancellation is a GET that carries only the bid id as a query parameter.
     */
    @GET("ssd-simpapi/order/cyz/cancelBidSimp")
    Observable<ResponseInfo> driverCancelOrder(@Query("bidId") String bidId);

    /**
     * 评价
     */
    @POST("ssd-simpapi/comment/cyz/comment")
    Observable<ResponseInfo> driverOrderComment(@Body CarEvaluateBody requestModel);

    @GET("ssd-simpapi/comment/getLevelComment")
    Observable<EvaluateLevelResult> getLevelComment(@Query("apptype") String apptype, @Query("level") String level);

    //	货主相关
    @GET("ssd-simpapi/order/fbz/allBids")
    Observable<OrderShipperResult> getOrderMyShipperList(@Query("fbzId") String fbzId, @Query("page") String page, @Query("rows") String rows);

    @GET("ssd-simpapi/order/fbz/executeBids")
    Observable<OrderShipperResult> getOrderShipperExcutingList(@Query("fbzId") String fbzId, @Query("page") String page, @Query("rows") String rows);

    @GET("ssd-simpapi/order/fbz/bidDetail")
    Observable<OrderShipperInfoResult> getOrderShipperInfo(@Query("bidId") String bidId);

    @GET("ssd-simpapi/order/fbz/pushPayMessages")
    Observable<ResponseInfo> ownerSendReceiptCodeMessage(@Query("bidId") String bidId, @Query("reqId") String reqId);

    /**
     * Uses the same allBids path as getOrderMyShipperList but builds the query from the map and
     * parses the reply as OrderList rather than OrderShipperResult; a null key or value in the map
     * fails the request.
     */
    @GET("ssd-simpapi/order/fbz/allBids")
    Observable<OrderList> ownerGetOrderList(@QueryMap Map<String, Object> requestModel);

    @POST("ssd-simpapi/order/fbz/completeOrder")
    Observable<ResponseInfo> ownerConfirm(@Body RequestBody requestBody);

    @POST("ssd-simpapi/comment/fbz/comment")
    Observable<ResponseInfo> ownerOrderComment(@Body CarEvaluateBody requestModel);
}
