/*
 * Loads one policy's detail for the WarrantyDetailContract view through the
 * InsuranceDataController bound in the constructor.
 */
package com.torroria.ddgt.module.insurance;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.presenter.BasePImpl;

public class WarrantyDetailPresenter extends BasePImpl<WarrantyDetailContract.V> implements WarrantyDetailContract.P {
    WarrantyDetailPresenter(WarrantyDetailContract.V v) {
        super(v);
        putBindMImpl(new InsuranceDataController());
    }

    @Override
    public void getData(String policyId, String orderType) {
        // The loading dialog is hidden in the callback for every result. A failure also shows msg
        // as a toast before the view gets the same three values, and nothing is delivered once
        // getV() is null.
        showLoadingDialog();
        ((InsuranceDataController) getBindMImpl()).getWarrantyDetail(policyId, orderType,
                new RequestResultCallBack<WarrantyDetailModel>() {
                    @Override
                    public void onResult(boolean success, WarrantyDetailModel warrantyDetailModel, Object msg) {
                        hideLoadingDialog();
                        if (!success) {
                            showToast(msg + "");
                        }
                        if (getV() != null) {
                            getV().getDataResult(success, warrantyDetailModel, msg);
                        }

                    }
                });
    }
}
