/*
 * Declares the two sides of the bid detail screen: the view supplies the bid id and receives the
 * loaded bean, and the presenter loads it.
 */
package com.torroria.ddgt.module.carriage_apply;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface CarriageApplyDetailContract {

    interface V extends SV {
        String getBidId();

        void getDataResult(boolean success, CarriageApplyDetailModel.BidDetailBean bean);
    }

    interface P extends SP {
        void getData(boolean isShowLoadingDialog);
    }
}
