/*
 * Fetches a page of service entries with one GET whose three parameters become the query keys
 * serviceName, type and page.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.service.ServiceMainModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceMainService {

    /**
     * type and page are ints and always sent; a null serviceName is left out.
     */
    @GET("ssd-simpapi/user/getserviceInfo")
    Observable<ServiceMainModel> getMainService(@Query("serviceName") String serviceName,
                                                @Query("type") int type,
                                                @Query("page") int page);
}
