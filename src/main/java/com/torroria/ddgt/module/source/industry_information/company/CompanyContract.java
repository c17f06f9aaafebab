/*
 * Pairs a presenter that requests one page of companies with a view that receives the success
 * flag, the result and a message object.
 */
package com.torroria.ddgt.module.source.industry_information.company;

import com.torroria.ddgt.model.source.industry_information.CompanyResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface CompanyContract {
    interface P extends SP{
        public void getCompanyList(int page);
    }
    interface V extends SV{
        void getCompanyListResult(boolean succeess, CompanyResult result, Object obj);
    }
}
