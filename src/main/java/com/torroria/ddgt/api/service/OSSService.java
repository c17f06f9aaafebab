/*
 * Fetches the OSS token through one parameterless GET that Retrofit exposes as an RxJava
 * Observable.
 */
package com.torroria.ddgt.api.service;

import com.torroria.ddgt.http.alioss.OSSToken;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface OSSService {
    @GET("ylh-api/app/token/getToken")
    Observable<OSSToken> getOSSToken();
}
