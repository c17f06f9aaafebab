package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.GoodsModelsResult;
import com.torroria.ddgt.model.goods.GoodsPublishBody;
import com.torroria.ddgt.model.goods.GoodsPublishResult;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.model.source.CarDetail;
import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.model.source.SaveLocationBody;
import com.torroria.ddgt.model.source.SourceDetailList;
import com.torroria.ddgt.module.source.source_detail.SourceDetailModel;
import com.torroria.ddgt.module.source.source_detail.SourceDetailOwnerModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsService {

    /**
     * Vehicle-source search with fourteen query parameters in a fixed order; page and rows are
     * ints and the rest are strings, including the coordinates. Retrofit omits a query parameter
     * whose value is null, so callers can leave unused filters null.
     */
    @GET("ssd-simpapi/user/cyz/getCarByCityNew")
    Observable<CarSourceList> getCarSource(@Query("startAddress") String startAddress,
                                           @Query("arriveAddress") String arriveAddress,
                                           @Query("carType") String carType,
                                           @Query("carLength") String carLength,
                                           @Query("fbzId") String fbzId,
                                           @Query("city") String city,
                                           @Query("page") int page,
                                           @Query("rows") int rows,
                                           @Query("line") String line,
                                           @Query("useFilter") String useFilter,
                                           @Query("longitude") String longitude,
                                           @Query("latitude") String latitude,
                                           @Query("sort") String sort,
                                           @Query("order") String order
    );

    /**
     * Detail of one vehicle source, looked up by the owner's fbzId together with the driver's
     * cyzId.
     */
    @GET("ssd-simpapi/user/cyz/detailInfo")
    Observable<CarDetail> getSourceCarDetail(@Query("fbzId") String fbzId, @Query("cyzId") String cyzId);

    /**
     * Sends a SaveLocationBody, converted by the Retrofit instance, and answers with the generic
     * ResponseInfo.
     */
    @POST("ylh-api/cyz/saveLocation")
    Observable<ResponseInfo> saveLocation(@Body SaveLocationBody body);

    // 获取车型
    @GET("ssd-simpapi/system/model/carModels")
    Observable<GoodsCarTypeResult> getCarType();

    //获取货物类型
    @GET("ssd-simpapi/system/model/goodsModels")
    Observable<GoodsModelsResult> getGoodsModels();

    //司机获取货源列表
    @GET("ssd-simpapi/requirement/cyzReqSearchNews")
    Observable<SourceList> getGoodsSourceList(@Query("page") int page,
                                              @Query("rows") int rows,
                                              @Query("longitude") double longitude,
                                              @Query("latitude") double latitude,
                                              @Query("useFilter") int useFilter,
                                              @Query("startProvince") String startProvince,
                                              @Query("startAddress") String startAddress,
                                              @Query("startdistrict") String startdistrict,
                                              @Query("arriveProvince") String arriveProvince,
                                              @Query("arriveAddress") String arriveAddress,
                                              @Query("arrivedistrict") String arrivedistrict,
                                              @Query("sortby") String sortby,
                                              @Query("sort") String sort,
                                              @Query("orderby") String orderby,
                                              @Query("order") String order,
                                              @Query("carType") String carType,
                                              @Query("carTypes") String carTypes,
                                              @Query("carLength") String carLength,
                                              @Query("carLengths") String carLengths,
                                              @Query("price") String price,
                                              @Query("label") String label,
                                              @Query("cyzId") String cyzId);

    /**
     * Cancels a goods source by reqId using a GET rather than a POST, with fbzId sent alongside.
     */
    @GET("ssd-simpapi/requirement/cancelReq")
    Observable<ResponseInfo> ownerCancelGoodsSource(@Query("reqId") String reqId, @Query("fbzId") String fbzId);

    /**
     * Owner's paged goods source list; page is an int but rows is a string, so the caller must
     * format it.
     */
    @GET("ssd-simpapi/requirement/fbzReqList")
    Observable<SourceDetailList> getSourceDetailList(@Query("fbzId") String fbzId, @Query("page") int page, @Query("rows") String rows);

    //货主获得货源详情
    @GET("ssd-simpapi/requirement/fbz/reqAndBid")
    Observable<SourceDetailOwnerModel> ownerGetGoodsSourceDetail(@Query("reqId") String reqId);

    //司机获得货源详情
    @GET("ssd-simpapi/requirement/cyzReqDetail")
    Observable<SourceDetailModel> getGoodsSourceDetail(@Query("cyzId") String cyzId, @Query("reqId") String reqId);

    //按编码或起始地址查询货源
    @GET("ssd-simpapi/requirement/getReqByPushCode")
    Observable<List<SourceList.Source>> querySourceListByCodeOrStartAddress(@Query("keyword") String keyword,
                                                                            @Query("page") int page,
                                                                            @Query("rows") int rows,
                                                                            @Query("longitude") double longitude,
                                                                            @Query("latitude") double latitude);

    //发布货源
    @POST("ssd-simpapi/requirement/publishReqNewVersion1")
    Observable<GoodsPublishResult> publishGoods(@Body GoodsPublishBody goodsPublishBody);

    //货主选择承运司机
    @GET("ssd-simpapi/order/fbz/chooseCyz")
    Observable<ResponseInfo> ownerChooseDriverToCarriage(@Query("bidId") String bidId);

    //货主修改货源
    @POST("ssd-simpapi/requirement/modifyReq")
    Observable<ResponseInfo> ownerModifyGoodsSource(@Body RequestBody requestBody);

}
