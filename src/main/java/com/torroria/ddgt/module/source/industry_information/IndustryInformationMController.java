/*
 * Issues paged requests to IndustryInformationService for company and product lists and turns each
 * reply into one callback result. Both methods build the service call and pass it to doHttp
 * together with a BaseResponse, which is also given the same callback through bindCallBack. Its
 * onNext maps state 1 to success carrying the whole response, any other state to failure carrying
 * only the server message, and a null reply to failure with a fixed message.
 */
package com.torroria.ddgt.module.source.industry_information;

import com.torroria.ddgt.api.service.IndustryInformationService;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.source.industry_information.CompanyResult;
import com.torroria.ddgt.model.source.industry_information.ProductResult;
import com.lorvelin.mvp.module.BaseMImpl;

public class IndustryInformationMController extends BaseMImpl {

    /**
     * Example: a reply with state 1 gives onResult(true, response, message); state 0 gives
     * onResult(false, null, message), so callers must not read the result on failure.
     */
    public void getCompanyList(int page, int pageSize, final RequestResultCallBack<CompanyResult> callBack) {
        doHttp(
                createService(IndustryInformationService.class).
                        getCompanyList(page, pageSize),
                new BaseResponse<CompanyResult>() {
                    @Override
                    public void onNext(CompanyResult response) {
                        // With a null callback the reply is dropped.
                        if (callBack != null) {
                            if (response != null) {
                                if (1 == response.getState()) {
                                    callBack.onResult(true, response, response.getMessage());
                                } else {
                                    callBack.onResult(false, null, response.getMessage());
                                }
                            } else {
                                // The fixed text reads "access failed, please try again later".
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }
    /**
     * Same state mapping as getCompanyList, for the product list endpoint.
     */
    public void getProductList(int page, int pageSize,final RequestResultCallBack<ProductResult> callBack){
        doHttp(
                createService(IndustryInformationService.class).getProductList(page,pageSize),
                new BaseResponse<ProductResult>(){
                    @Override
                    public void onNext(ProductResult response) {
                        if (callBack != null) {
                            if (response != null) {
                                if (1 == response.getState()) {
                                    callBack.onResult(true, response, response.getMessage());
                                } else {
                                    callBack.onResult(false, null, response.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }
}
