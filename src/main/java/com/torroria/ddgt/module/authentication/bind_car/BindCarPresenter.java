/*
 * Loads the binding list and submits bind requests through a DriverDataController, registered as
 * the model in the constructor. Both methods do nothing if no model is bound. Results reach the
 * view through getBindDriverResult, and failures are shown as toasts. A successful bind request
 * reloads the list with a loading dialog.
 */
package com.torroria.ddgt.module.authentication.bind_car;

import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.driver.DriverDataController;
import com.torroria.ddgt.module.driver.DriverListModel;
import com.lorvelin.mvp.presenter.BasePImpl;

public class BindCarPresenter extends BasePImpl<BindCarContract.V> implements BindCarContract.P {
    public BindCarPresenter(BindCarContract.V view) {
        super(view);
        putBindMImpl(new DriverDataController());
    }

    @Override
    public void getBindDriverList(boolean showLoadingDialog) {
        if (getBindMImpl() != null) {
            AuthenticationDriverDb driverInfo = LoginUserHelper.getDriverInfo();
            // The role defaults to 1 without stored driver info and is sent as a string, so role 1
            // becomes "1".
            Integer roleType = 1;
            if (driverInfo != null) {
                roleType = driverInfo.getMasterDriver(); //司机端 车主角色 1-主驾
            }
            if (showLoadingDialog) showLoadingDialog();
            ((DriverDataController) getBindMImpl()).getBindDriverList("" + roleType, new RequestResultCallBack<DriverListModel>() {
                @Override
                public void onResult(boolean success, DriverListModel driverListModel, Object o) {
                    // Hidden on every result, including calls that never showed it.
                    hideLoadingDialog();
                    if (!success) {
                        showToast(o + "");
                    }
                    if (getV() != null) {
                        // On failure the view gets a null list along with the error object.
                        getV().getBindDriverResult(success, success ? driverListModel.getData() : null, o);
                    }
                }
            });
        }
    }

    @Override
    public void subDriverApplyBind(String licenseN, int mainDriverId) {
        // Only the user id and plate are sent; mainDriverId is not forwarded.
        if (getBindMImpl() != null) {
            ((DriverDataController) getBindMImpl()).subDriverApplyBind(LoginUserHelper.getUserId(), licenseN, new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean result, ResponseInfo responseInfo, Object o) {
                    if (!result) {
                        showToast(o + "");
                    } else {
                        showToast("申请成功");
                        // After a successful request the list is reloaded, this time with a
                        // loading dialog.
                        getBindDriverList(true);
                    }
                }
            });
        }
    }
}
