package com.torroria.ddgt.module.carriage_apply;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.presenter.BasePImpl;

public class CarriageApplyDetailPresenter extends BasePImpl<CarriageApplyDetailContract.V> implements CarriageApplyDetailContract.P {
    CarriageApplyDetailPresenter(CarriageApplyDetailContract.V v) {
        super(v);
        // getData casts getBindMImpl back to CarriageApplyDataController, so the controller
        // registered here must stay that type.
        putBindMImpl(new CarriageApplyDataController());
    }

    @Override
    public void getData(boolean isShowLoadingDialog) {
        if (isShowLoadingDialog) {
            showLoadingDialog();
        }
        ((CarriageApplyDataController) getBindMImpl()).getCarriageApplyDetail(getV().getBidId(), new RequestResultCallBack<CarriageApplyDetailModel.BidDetailBean>() {
            @Override
            public void onResult(boolean b, CarriageApplyDetailModel.BidDetailBean bidDetailBean, Object o) {
                // Runs on every result, even when no dialog was shown.
                hideLoadingDialog();
                if (!b) {
                    // On failure o carries the message. Concatenation turns a null o into the text
                    // "null".
                    showToast(o + "");
                }
                // The view can be gone by the time the callback fires, so it is checked before
                // delivery.
                if (getV() != null) {
                    getV().getDataResult(b, bidDetailBean);
                }
            }
        });
    }
}
