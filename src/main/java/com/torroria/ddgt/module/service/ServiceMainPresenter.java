/*
 * Relays page requests from the view to the ServiceDataController registered as the bound model in
 * the constructor, and forwards each result back. The controller's message is dropped; only the
 * success flag and model reach the view. Nothing is delivered once getV returns null.
 */
package com.torroria.ddgt.module.service;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.service.ServiceMainModel;
import com.lorvelin.mvp.presenter.BasePImpl;

public class ServiceMainPresenter extends BasePImpl<ServiceMainContract.V> implements ServiceMainContract.P {
    ServiceMainPresenter(ServiceMainContract.V view) {
        super(view);
        putBindMImpl(new ServiceDataController());
    }

    /**
     * The cast depends on the constructor having bound a ServiceDataController through
     * putBindMImpl.
     */
    @Override
    public void getMainService(String companyName, int distanceSorting, int page) {
        ((ServiceDataController) getBindMImpl()).getMainService(
                companyName, distanceSorting, page,
                new RequestResultCallBack<ServiceMainModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ServiceMainModel model, Object message) {
                        if (getV() == null) {
                            return;
                        }
                        getV().getMainServiceResult(isSuccess, model);
                    }
                });
    }
}
