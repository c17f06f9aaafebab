/*
 * Pairs the presenter call that requests a page of service entries with the view callback that
 * receives the outcome and model; ServiceMainPresenter and ServiceMainActivity implement the two
 * sides.
 */
package com.torroria.ddgt.module.service;

import com.torroria.ddgt.model.service.ServiceMainModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface ServiceMainContract {
    interface P extends SP {
        void getMainService(String companyName, int distanceSorting, int page);
    }

    interface V extends SV {
        void getMainServiceResult(boolean isSuccess, ServiceMainModel model);
    }
}
