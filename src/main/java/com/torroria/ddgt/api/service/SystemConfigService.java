/*
 * Reads system configuration over GET: the car-model list, the IM account for a user and app type,
 * and a call that updates that account's state.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ImAccount;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.authentication.CarTypeModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * appType and state are boxed Integers, so passing null leaves the key out of the query rather
 * than sending a value.
 */
public interface SystemConfigService {
    /**
     * 获取车型数据
     */
    @GET("ssd-simpapi/system/model/carModels")
    Observable<CarTypeModel> getCarType();

    /**
     * 查询环信账户
     */
    @GET("ssd-simpapi/login/getImAccount")
    Observable<ImAccount> getIMAccount(@Query("userId") String userId, @Query("appType") Integer appType);

    /**
     * 更新环信账户登陆状态
     */
    @GET("ssd-simpapi/login/editImAccountState")
    Observable<ResponseInfo> updateIMAccountState(@Query("userId") String userId, @Query("state") Integer state);
}
