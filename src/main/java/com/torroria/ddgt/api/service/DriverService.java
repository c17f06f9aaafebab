package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.driver.DriverListModel;
import com.torroria.ddgt.module.often_run_route.OftenRunRouteModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations for a driver's bindings and regular routes, keyed by cyzId wherever a
 * query is used. The bind list and the route list are GETs. Unbinding, applying to bind, the main
 * driver's answer to an application and route deletion each POST a prebuilt RequestBody. Adding a
 * route instead posts an OftenRunRouteModel.Data object as the body, so its serialization follows
 * the converter set on the Retrofit instance. Each call returns an RxJava Observable.
 */
public interface DriverService {
    //返回司机所有绑定的主司机信息（页面数据）
    @GET("ssd-simpapi/user/cyz/deputyApplyInfos")
    Observable<DriverListModel> getBindDriverList(@Query("authenType") String authenType, @Query("cyzId") String cyzId);

    //返回司机所有常跑路线
    @GET("ssd-simpapi/user/cyz/getRunline")
    Observable<OftenRunRouteModel> getOftenRunRouteList(@Query("cyzId") String cyzId);

    //解除副司机绑定
    @POST("ssd-simpapi/user/cyz/deputyUntying")
    Observable<ResponseInfo> subDriverUnBind(@Body RequestBody requestBody);

    //副 司机申请绑定
    @POST("ssd-simpapi/user/cyz/copilotApplyMaster")
    Observable<ResponseInfo> subDriverApplyBind(@Body RequestBody requestBody);

    //主 司机处理副司机申请
    @POST("ssd-simpapi/user/cyz/updateDeputyBind")
    Observable<ResponseInfo> mainDriverDoApplyment(@Body RequestBody requestBody);

    //新增司机常跑路线
    @POST("ssd-simpapi/user/cyz/submitRunline")
    Observable<ResponseInfo> addNewOftenRunRoute(@Body OftenRunRouteModel.Data data);

    //根据id删除常跑路线
    @POST("ssd-simpapi/user/cyz/deleteLine")
    Observable<ResponseInfo> deleteOftenRunRouteById(@Body RequestBody requestBody);
}
