package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.authentication.AuthenticationDriverModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit declarations for saving, fetching and updating a driver's authentication. Each posts a
 * prebuilt RequestBody and returns an RxJava Observable that emits the parsed response.
 */
public interface AuthenticationService {
    @POST("ssd-simpapi/user/cyz/saveMasterAuthentication")
    Observable<ResponseInfo> driverAuthentication(@Body RequestBody requestBody);

    /**
     * Returns the authentication model rather than the generic ResponseInfo.
     */
    @POST("ssd-simpapi/user/cyz/selectAuthenticationInfo")
    Observable<AuthenticationDriverModel> getDriverAuthenticationInfo(@Body RequestBody requestBody);

    @POST("ssd-simpapi/user/cyz/updateMasterAuthentication")
    Observable<ResponseInfo> updateDriverAuthentication(@Body RequestBody requestBody);
}
