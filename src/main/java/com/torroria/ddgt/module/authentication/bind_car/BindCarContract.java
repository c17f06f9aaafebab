/*
 * Defines the car-binding screen's two sides: the presenter loads the bound-driver list and
 * submits a bind request by plate, and the view receives the list result.
 */
package com.torroria.ddgt.module.authentication.bind_car;

import com.torroria.ddgt.module.driver.DriverListModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

/**
 * 绑定车辆
 */

public interface BindCarContract {

    interface P extends SP {
        void getBindDriverList(boolean showLoadingDialog);

        void subDriverApplyBind(String licenseN, int mainDriverId);
    }

    interface V extends SV {
        void getBindDriverResult(boolean result, List<DriverListModel.DataBean> dataDriverList, Object error);
    }
}
