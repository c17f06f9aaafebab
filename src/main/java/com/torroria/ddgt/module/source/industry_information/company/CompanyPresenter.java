/*
 * Forwards company-list page requests to IndustryInformationMController with a fixed page size,
 * and hands each result to the view if it is still attached.
 */
package com.torroria.ddgt.module.source.industry_information.company;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.source.industry_information.CompanyResult;
import com.torroria.ddgt.module.source.industry_information.IndustryInformationMController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class CompanyPresenter extends BasePImpl<CompanyContract.V> implements CompanyContract.P {
    /**
     * Every request asks for 20 rows; page 3, for example, is sent as page 3 with size 20.
     */
    private int pageSize = 20;
    public CompanyPresenter(CompanyContract.V v) {
        super(v);
        putBindMImpl(new IndustryInformationMController());
    }

    @Override
    public void getCompanyList(int page) {
        ((IndustryInformationMController) getBindMImpl()).getCompanyList(page, pageSize, new RequestResultCallBack<CompanyResult>() {
            @Override
            public void onResult(boolean isSuccess, CompanyResult result, Object obj) {
                // The view can be detached before the reply arrives; the result is then dropped.
                if (getV() != null) {
                    getV().getCompanyListResult(isSuccess, result, obj);
                }
            }
        });
    }
}
