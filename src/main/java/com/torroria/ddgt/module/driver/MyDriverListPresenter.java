/*
 * Drives the driver binding screen. Each request method shows a loading dialog, calls the
 * DriverDataController registered in the constructor, and handles the callback. A failure toasts
 * the info object as text. A successful approve, reject, apply or unbind toasts a message and then
 * reloads the list through getBindDriverList(true), which hands its result to the view's
 * getBindDriverResult. Every method does nothing when no controller is bound.
 */
package com.torroria.ddgt.module.driver;

import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.lorvelin.mvp.presenter.BasePImpl;

public class MyDriverListPresenter extends BasePImpl<MyDriverListContract.V> implements MyDriverListContract.P {
    public MyDriverListPresenter(MyDriverListContract.V v) {
        super(v);
        // Registers the controller that getBindMImpl() returns later; each request method casts it
        // back to DriverDataController.
        putBindMImpl(new DriverDataController());
    }

    @Override
    public void getBindDriverList(boolean showDialog) {
        if (getBindMImpl() != null) {
            AuthenticationDriverDb driverDB = LoginUserHelper.getDriverInfo();
            //角色标识（1=主驾驶，2=副驾驶）
            Integer roleType = 1;
            if (driverDB != null) {
                roleType = driverDB.getMasterDriver();
            }
            if (showDialog) showLoadingDialog();
            ((DriverDataController) getBindMImpl()).getBindDriverList(roleType + "", new RequestResultCallBack<DriverListModel>() {
                @Override
                public void onResult(boolean success, DriverListModel response, Object info) {
                    // The dialog is hidden on every result, including loads called with showDialog
                    // false that never showed it.
                    hideLoadingDialog();
                    if (!success) {
                        showToast(info + "");
                    }
                    // The view may already be gone when the response arrives. On failure the data
                    // is passed as null, so response is never read.
                    if (getV() != null) {
                        ((MyDriverListContract.V) getV()).getBindDriverResult(success, success ? response.getData() : null, info);
                    }
                }
            });
        }
    }

    @Override
    public void mainDriverDoApplyment(boolean agree, DriverListModel.DataBean dataBean, int position) {
        if (getBindMImpl() != null) {
            // Sends the record id as text, followed by the master id and then the copilot id.
            showLoadingDialog();
            ((DriverDataController) getBindMImpl()).mainDriverDoApplyment(agree, dataBean.getId() + "", dataBean.getMasterCyzId(), dataBean.getCopilotCyzId(), new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean success, ResponseInfo data, Object info) {
                    hideLoadingDialog();
                    if (!success) {
                        showToast(info + "");
                    } else {
                        // agree only picks the success toast; the refresh that follows shows its
                        // own loading dialog.
                        if (agree) {
                            showToast("绑定成功");
                        } else {
                            showToast("拒绝成功");
                        }
                        getBindDriverList(true);
                    }
                }
            });
        }
    }

    @Override
    public void subDriverApplyBind(String masterDriverId, int position) {
        // The applicant is the logged-in user's id, and position is not sent with the request.
        if (getBindMImpl() != null) {
            showLoadingDialog();
            ((DriverDataController) getBindMImpl()).subDriverApplyBind(LoginUserHelper.getUserId(), masterDriverId, new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean success, ResponseInfo data, Object info) {
                    hideLoadingDialog();
                    if (!success) {
                        showToast(info + "");
                    } else {
                        showToast("申请成功");
                        getBindDriverList(true);
                    }
                }
            });
        }
    }

    @Override
    public void subDriverUnBind(DriverListModel.DataBean dataBean, int position) {
        if (getBindMImpl() != null) {
            // Unbind passes the copilot id before the master id, the reverse of the order used in
            // mainDriverDoApplyment.
            showLoadingDialog();
            ((DriverDataController) getBindMImpl()).subDriverUnBind(dataBean.getId() + "", dataBean.getCopilotCyzId(), dataBean.getMasterCyzId(), new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean success, ResponseInfo data, Object info) {
                    hideLoadingDialog();
                    if (!success) {
                        showToast(info + "");
                    } else {
                        showToast("解绑成功");
                        getBindDriverList(true);
                    }
                }
            });
        }
    }
}
