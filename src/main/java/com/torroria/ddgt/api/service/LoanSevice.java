package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.loan.ApplyLoanBody;
import com.torroria.ddgt.model.loan.CanApplyBody;
import com.torroria.ddgt.model.loan.CanApplyResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit POST declarations for loans: checking eligibility with a CanApplyBody and submitting an
 * application with an ApplyLoanBody. Each body is converted by the Retrofit instance, and each
 * call returns an RxJava Observable.
 */
public interface LoanSevice {
    @POST("ssd-simpapi/loan/getIfCanApply")
    Observable<CanApplyResult> getIfCanApply(@Body CanApplyBody body);

    @POST("ssd-simpapi/loan/insertLoanApplicationInfo")
    Observable<ResponseInfo> onLanInput(@Body ApplyLoanBody body);
}
