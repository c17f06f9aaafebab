/*
 * Loads one page of carriage applications for the position reported by the view. It shows a toast
 * when the request fails and then hands the bid list, or null, back to the view along with the
 * result flag and message.
 */
package com.torroria.ddgt.module.carriage_apply;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.presenter.BasePImpl;

public class CarriageApplyPresenter extends BasePImpl<CarriageApplyContract.V> implements CarriageApplyContract.P {

    /**
     * getData casts getBindMImpl() to CarriageApplyDataController, so this binding must happen in
     * the constructor before any load.
     */
    CarriageApplyPresenter(CarriageApplyContract.V view) {
        super(view);
        putBindMImpl(new CarriageApplyDataController());
    }

    @Override
    public void getData(int currentPage) {
        // The position is sent as a string; position 2 is sent as "2".
        int position = getV().getPosition();
        ((CarriageApplyDataController) getBindMImpl()).getCarriageApplyList(currentPage, position + "", new RequestResultCallBack<CarriageApplyListModel>() {
            @Override
            public void onResult(boolean result, CarriageApplyListModel data, Object msg) {
                if (!result) {
                    showToast(msg + "");
                }
                // The view may be detached by the time the response arrives, so it is checked
                // again inside the callback.
                if (getV() != null) {
                    getV().getDataResult(result, data != null ? data.getBids() : null, msg);
                }
            }
        });

    }
}
