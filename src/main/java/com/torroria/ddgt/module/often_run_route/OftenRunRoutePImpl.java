/*
 * Drives the route list screen. It loads the logged-in user's routes, deletes one route by id, and
 * saves the whole list in a single request. All three go through the DriverDataController bound in
 * the constructor and report back through the view's getDataResult, deleteLineResult and
 * addNewLineResult. Delete and save show a loading dialog before the request and hide it in the
 * callback. Saving first checks every row, then packs all rows into one Data whose fields are
 * comma-separated lists in row order.
 */
package com.torroria.ddgt.module.often_run_route;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.driver.DriverDataController;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OftenRunRoutePImpl extends BasePImpl<OftenRunRouteContract.V> implements OftenRunRouteContract.P {

    OftenRunRoutePImpl(OftenRunRouteContract.V v) {
        super(v);
        // Each method returns early when no controller is bound, so this binding is what makes any
        // request possible.
        putBindMImpl(new DriverDataController());
    }

    @Override
    public void getData() {
        // If the controller or view is missing, it returns without calling the view, so no result
        // callback is made.
        if (getBindMImpl() == null || getV() == null) return;
        ((DriverDataController) getBindMImpl()).getOftenRunRouteList(LoginUserHelper.getUserId(), new RequestResultCallBack<OftenRunRouteModel>() {
            @Override
            public void onResult(boolean isSuccess, OftenRunRouteModel data, Object error) {
                if (!isSuccess) {
                    showToast(error + "");
                }
                // A failure yields null, while success with a missing list yields an empty list.
                // The view can therefore tell "request failed" apart from "no routes".
                List<OftenRunRouteModel.Data> models = !isSuccess ? null
                        : data.getData() == null ? new ArrayList<OftenRunRouteModel.Data>() : data.getData();
                getV().getDataResult(isSuccess, models, error);
            }
        });
    }

    @Override
    public void deleteLine(final int position, String id) {
        if (getBindMImpl() == null || getV() == null) return;
        showLoadingDialog();
        ((DriverDataController) getBindMImpl()).deleteOftenRunRouteById(id, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuccess, ResponseInfo data, Object error) {
                hideLoadingDialog();
                if (!isSuccess) {
                    showToast(error + "");
                } else {
                    showToast("\u522a\u9664\u6210\u529f");
                }
                // The position is returned unchanged so the view can remove the row that started
                // the delete.
                getV().deleteLineResult(isSuccess, position, error);
            }
        });
    }

    @Override
    public void checkAndAddNewLine() {
        if (getBindMImpl() == null || getV() == null) return;
        OftenRunRouteModel.Data newLine = new OftenRunRouteModel.Data();
        // The rows come from the view, so unsaved edits and newly added rows are included.
        List<OftenRunRouteModel.Data> data = getV().getListData();
        StringBuilder id = new StringBuilder(), isFirst = new StringBuilder()
                , startAddress = new StringBuilder(), arriveAddress = new StringBuilder()
                , startDistrict = new StringBuilder(), arriveDistrict = new StringBuilder();
        boolean isPass = true;
        String message = "";
        // Stops at the first row missing an address and keeps that row's prompt; later rows are
        // not checked. With an empty list the loop does not run, so a request with all fields ""
        // is still sent.
        for (int i = 0; i < data.size(); i++) {
            OftenRunRouteModel.Data item = data.get(i);
            if (item.checkIsEmpty()) {
                isPass = false;
                message = item.getIsEmptyMsg();
                break;
            }
            id.append(item.getId());
            isFirst.append(item.getIsFirst());
            startAddress.append(item.getStartAddress());
            arriveAddress.append(item.getArriveAddress());
            // A blank district becomes a single space so every row keeps a slot between commas.
            // For example, districts "A", "" and "B" join to "A, ,B".
            if (!StringUtil.isEmpty(item.getStartdistrict())) {
                startDistrict.append(item.getStartdistrict());
            } else {
                startDistrict.append(" ");
            }
            if (!StringUtil.isEmpty(item.getArrivedistrict())) {
                arriveDistrict.append(item.getArrivedistrict());
            } else {
                arriveDistrict.append(" ");
            }

            // A comma goes only between entries. For example, ids "5", "8" and a new row's "" join
            // to "5,8,".
            if (i != data.size() - 1) {
                id.append(",");
                isFirst.append(",");
                startAddress.append(",");
                arriveAddress.append(",");
                startDistrict.append(",");
                arriveDistrict.append(",");
            }
        }
        // When validation fails, only the prompt is shown and no request or loading dialog is
        // made.
        if (!isPass) {
            showToast(message);
            return;
        }

        newLine.setId(id.toString());
        newLine.setIsFirst(isFirst.toString());
        newLine.setDepature(startAddress.toString());
        newLine.setDest(arriveAddress.toString());
        newLine.setStartdistrict(startDistrict.toString());
        newLine.setArrivedistrict(arriveDistrict.toString());
        // The route owner is the logged-in user, not a value taken from the rows.
        newLine.setCyzId(LoginUserHelper.getUserId());

        showLoadingDialog();
        ((DriverDataController) getBindMImpl()).addNewOftenRunRoute(newLine, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuccess, ResponseInfo data, Object error) {
                hideLoadingDialog();
                if (!isSuccess) {
                    showToast(error + "");
                } else {
                    showToast("路线保存成功");
                }
                // The view receives only the success flag and the error, with no response body.
                getV().addNewLineResult(isSuccess, error);
            }
        });
    }
}
