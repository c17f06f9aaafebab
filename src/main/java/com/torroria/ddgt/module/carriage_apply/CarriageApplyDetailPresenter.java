/*
 * Loads one bid's detail for the view. getData asks CarriageApplyDataController for the bid named
 * by the view's getBidId and passes the outcome back through getDataResult, and a failure also
 * shows a toast with the returned message. The loading dialog is shown only on request but is
 * hidden whenever the callback runs.
 */
package com.torroria.ddgt.module.carriage_apply;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.presenter.BasePImpl;

public class CarriageApplyDetailPresenter extends BasePImpl<CarriageApplyDetailContract.V> implements CarriageApplyDetailContract.P {
    CarriageApplyDetailPresenter(CarriageApplyDetailContract.V v) {
        super(v);
        // Registers the controller that getData later fetches with getBindMImpl and casts, so a
        // different registered type would make that cast fail.
        putBindMImpl(new CarriageApplyDataController());
    }

    @Override
    public void getData(boolean isShowLoadingDialog) {
        if (isShowLoadingDialog) {
            showLoadingDialog();
        }
        ((CarriageApplyDataController) getBindMImpl()).getCarriageApplyDetail(getV().getBidId(), new RequestResultCallBack<CarriageApplyDetailModel.BidDetailBean>() {
            @Override
            public void onResult(boolean success, CarriageApplyDetailModel.BidDetailBean bidDetailBean, Object msg) {
                // Hidden on every result, whether or not this call showed the dialog.
                hideLoadingDialog();
                if (!success) {
                    // On failure msg carries the message. Concatenation turns a null msg into the text
                    // "null".
                    showToast(msg + "");
                }
                // getV can be null by the time the response arrives, and then the result is
                // dropped.
                if (getV() != null) {
                    getV().getDataResult(success, bidDetailBean);
                }
            }
        });
    }
}
