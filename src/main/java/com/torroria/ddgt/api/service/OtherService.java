/*
 * Two GET calls: a service phone number looked up by type, and a holiday check against an address
 * the caller supplies.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.entity.CheckHolidayEntity;
import com.torroria.ddgt.entity.ServiceTelNumberBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OtherService {

    @GET("ssd-simpapi/user/getTelInfo")
    Observable<ServiceTelNumberBean> getServiceTelNumber(@Query("type") String type);

    @GET()
    Observable<CheckHolidayEntity> checkIsHolidayOrWeekday(@Url String url, @Query("date") String date);
}
