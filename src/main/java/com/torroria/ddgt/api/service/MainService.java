package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.main_driver.MainDriverModel;
import com.torroria.ddgt.model.other.VersionResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit GET declarations for the banner, selected by an int type, and for version information,
 * selected by an appType string.
 */
public interface MainService {
    //获取司机banner
    @GET("ssd-simpapi/user/querySowingMap")
    Observable<MainDriverModel> getBanner(@Query("type") int type);

    @GET("ssd-simpapi/version/getVersionInfo")
    Observable<VersionResult> getVersion(@Query("appType") String appType);
}
