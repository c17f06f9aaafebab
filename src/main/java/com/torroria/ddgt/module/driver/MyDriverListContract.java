/*
 * Pairs the driver list screen with its presenter. The presenter fetches and changes driver
 * bindings, and the view receives the list through getBindDriverResult with a success flag, the
 * entries and a hint.
 */
package com.torroria.ddgt.module.driver;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface MyDriverListContract {

    interface V extends SV {
        void getBindDriverResult(boolean result, List<DriverListModel.DataBean> info, Object hint);
    }

    interface P extends SP {
        void getBindDriverList(boolean md);

        void subDriverApplyBind(String carLicence, int isMaster);

        void subDriverUnBind(DriverListModel.DataBean info, int type);

        void mainDriverDoApplyment(boolean isAgree, DriverListModel.DataBean info, int type);
    }

}
