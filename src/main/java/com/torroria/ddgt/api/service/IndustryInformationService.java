package com.torroria.ddgt.api.service;

import com.torroria.ddgt.model.source.industry_information.CompanyResult;
import com.torroria.ddgt.model.source.industry_information.ProductResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit GET declarations for two paged lists, chemical products and companies. Each takes an
 * int pageIndex and pageSize as query parameters and returns an RxJava Observable of the parsed
 * result.
 */
public interface IndustryInformationService {
    @GET("ssd-simpapi//discovery/getChemicalList")
    Observable<ProductResult> getProductList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("ssd-simpapi/discovery/getCompanyList")
    Observable<CompanyResult> getCompanyList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
