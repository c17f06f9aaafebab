/*
 * Drives the vehicle step of driver authentication: it prefills the view from existing update
 * data, loads car types once from the system-config controller and shows them in a picker, and on
 * submit sends either an update or a new authentication request. The car type list is cached in
 * mCarTypeData between picker openings and released in destroy. checkDriverHasAuthUpdateData
 * chooses the path both when filling the view and when submitting. Form values are read from the
 * view, and results are passed back to it only while getV() is non-null.
 */
package com.torroria.ddgt.module.authentication.driver;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.authentication.AuthenticationMController;
import com.torroria.ddgt.module.authentication.AuthenticationRequestBean;
import com.torroria.ddgt.module.authentication.CarTypeModel;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationPresenter;
import com.torroria.ddgt.module.public_use.SystemConfigController;
import com.torroria.ddgt.util.PickerViewUtil;
import com.lorvelin.util.CheckUtil;

import java.util.List;

public class AuthDriverCarInfoPresenter extends BaseAuthenticationPresenter<AuthDriverCarInfoContract.V> implements AuthDriverCarInfoContract.P {

    /**
     * Car types shown by the picker, without the "不限" entry; empty until the first successful
     * fetch, and the picker's first option index is an index into this list.
     */
    private List<CarTypeModel.DataBean> mCarTypeData;

    public AuthDriverCarInfoPresenter(AuthDriverCarInfoContract.V view, Object host) {
        super(view, host);
        // Prefills the form during construction, so the view must already be usable when the
        // presenter is created.
        setAuthenticationViewData();
    }

    /**
     * Created on first use and stored under the key "CONFIG", so later calls get the same
     * controller instead of a new one.
     */
    private SystemConfigController getSystemConfigController() {
        if (getMImpl("CONFIG") == null) {
            putMImpl(new SystemConfigController(), "CONFIG");
        }
        return (SystemConfigController) getMImpl("CONFIG");
    }

    @Override
    public void getAuthenticationData() {

    }

    @Override
    public void setNewAuthBean() {

    }

    @Override
    public void getCarTypeData() {
        // Fetches only when nothing is cached; later calls open the picker straight from
        // mCarTypeData, with no request and no loading dialog.
        if (CheckUtil.checkListIsEmpty(mCarTypeData)) {
            showLoadingDialog();
            getSystemConfigController().getCarType(new RequestResultCallBack<CarTypeModel>() {
                @Override
                public void onResult(boolean success, CarTypeModel carTypeModel, Object message) {
                    hideLoadingDialog();
                    if (success && !CheckUtil.checkListIsEmpty(carTypeModel.getData())) {
                        AuthDriverCarInfoPresenter.this.mCarTypeData = carTypeModel.getData();
                        for (CarTypeModel.DataBean dataBean : carTypeModel.getData()) {
                            // Only the first entry whose picker text contains "不限" is dropped; the
                            // break right after remove is also needed because continuing a
                            // for-each after removing would throw ConcurrentModificationException.
                            if (dataBean.getPickerViewText().contains("不限")) {
                                AuthDriverCarInfoPresenter.this.mCarTypeData.remove(dataBean);
                                break;
                            }
                        }
                        if (getV() != null) {
                            getV().getCarTypeResult(success, AuthDriverCarInfoPresenter.this.mCarTypeData, message);
                        }
                        // The picker opens as soon as the list arrives, so one tap both fetches
                        // and shows the choices.
                        showCarTypeDialog();
                    } else {
                        // On failure or an empty list the cache is left as it was and the view
                        // receives null data.
                        if (getV() != null) {
                            getV().getCarTypeResult(success, null, message);
                        }
                        showToast("" + message);
                    }
                }
            });
        } else {
            showCarTypeDialog();
        }

    }

    @Override
    public void doAuthentication() {
        // Without a bound controller the call does nothing: no request, no toast, no view
        // callback.
        if (getBindMImpl() != null) {
            // A driver with update data sends an update built from the update bean; otherwise the
            // new-authentication bean is filled and submitted.
            if (checkDriverHasAuthUpdateData()) {
                AuthenticationRequestBean requestBean = new AuthenticationRequestBean();
                requestBean.name = getDriverUpdateAuthBean().getName();
                requestBean.idCard = getDriverUpdateAuthBean().getIdCard();
                requestBean.avatarUrl = getDriverUpdateAuthBean().getPhotoUrl();
                requestBean.drivingLicenseUrl = getDriverUpdateAuthBean().getDriverLicenseImg();
                requestBean.dangerCertificationUrl = getDriverUpdateAuthBean().getDangerCertificationImg();
                requestBean.idCardFrontUrl = getDriverUpdateAuthBean().getIdImg();
                requestBean.idCardReverseUrl = getDriverUpdateAuthBean().getIdImgBackside();
                requestBean.vehicleLicenseUrl = getDriverUpdateAuthBean().getCarLicenseImg();
                requestBean.transportLicenseUrl = getDriverUpdateAuthBean().getPermitNumberImg();
                // Double.parseDouble throws NumberFormatException for empty or non-numeric text,
                // so length, width, height and load must hold numbers before this path runs; for
                // example "4.2" becomes 4.2.
                getDriverUpdateAuthBean().setVlength(Double.parseDouble(getV().getCarLength()));
                getDriverUpdateAuthBean().setVwidth(Double.parseDouble(getV().getCarWidth()));
                getDriverUpdateAuthBean().setVheight(Double.parseDouble(getV().getCarHeight()));
                getDriverUpdateAuthBean().setCarLoad(Double.parseDouble(getV().getCarLoad()));
                getDriverUpdateAuthBean().setLicense(getV().getCarPlateNumber());
                getDriverUpdateAuthBean().setCarType(getV().getCarType());
                ((AuthenticationMController) getBindMImpl()).upDateDriverAuthentication(getDriverUpdateAuthBean(), new RequestResultCallBack<ResponseInfo>() {
                    @Override
                    public void onResult(boolean success, ResponseInfo bean, Object message) {
                        // The view gets the result first, then a toast with the message is shown
                        // for success and failure alike.
                        if (getV() != null) {
                            getV().doAuthenticationResult(success, message);
                        }
                        showToast("" + message);
                    }
                });
            } else {
                // On this path the sizes stay as the view's raw strings, unlike the update path,
                // and the user id is taken from the logged-in user.
                getDriverNewDAuthBean().authenType = "1";
                getDriverNewDAuthBean().cyzId = LoginUserHelper.getUserId();
                getDriverNewDAuthBean().carLoad = getV().getCarLoad();
                getDriverNewDAuthBean().vlength = getV().getCarLength();
                getDriverNewDAuthBean().vwidth = getV().getCarWidth();
                getDriverNewDAuthBean().vheight = getV().getCarHeight();
                getDriverNewDAuthBean().license = getV().getCarPlateNumber();
                getDriverNewDAuthBean().carType = getV().getCarType();
                ((AuthenticationMController) getBindMImpl()).newDriverAuthentication(getDriverNewDAuthBean(), new RequestResultCallBack<ResponseInfo>() {
                    @Override
                    public void onResult(boolean success, ResponseInfo bean, Object message) {
                        if (getV() != null) {
                            getV().doAuthenticationResult(success, message);
                        }
                        showToast("" + message);
                    }
                });
            }
        }

    }

    /**
     * Needs mCarTypeData filled, since the selection handler indexes it; both callers reach here
     * only after a successful fetch or with the list already cached.
     */
    private void showCarTypeDialog() {
        PickerViewUtil.showPickerView(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen name goes into the static new-authentication bean and is echoed into
                // text field 14; the update path reads the car type back from the view instead.
                BaseAuthenticationPresenter.getDriverNewDAuthBean().carType = mCarTypeData.get(options1).getPName();
                if (getV() != null) {
                    // 14: car type text field
                    getV().showText(true, 14, BaseAuthenticationPresenter.getDriverNewDAuthBean().carType);
                }
            }
        }, "请选择车型", mCarTypeData);
    }

    @Override
    public void destroy() {
        // The cache is cleared and dropped before super.destroy, so any later getCarTypeData would
        // fetch again.
        if (mCarTypeData != null) {
            mCarTypeData.clear();
            mCarTypeData = null;
        }
        super.destroy();
    }

    private void setAuthenticationViewData() {
        // Only runs with update data, so a new driver sees an empty form; numbers become text
        // through + "", so a length of 4.2 shows as "4.2".
        if (checkDriverHasAuthUpdateData()) {
            if (getV() != null) {
                // text ids: 14 car type, 19 plate number, 15-18 length/width/height/load;
                // picture ids: 6 vehicle licence, 7 transport permit
                getV().showText(true, 14, getDriverUpdateAuthBean().getCarType());
                getV().showText(true, 19, getDriverUpdateAuthBean().getLicense());
                getV().showText(true, 15, getDriverUpdateAuthBean().getVlength() + "");
                getV().showText(true, 16, getDriverUpdateAuthBean().getVwidth() + "");
                getV().showText(true, 17, getDriverUpdateAuthBean().getVheight() + "");
                getV().showText(true, 18, getDriverUpdateAuthBean().getCarLoad() + "");
                getV().showPicture(6, true, getDriverUpdateAuthBean().getCarLicenseImg(), null);
                getV().showPicture(7, true, getDriverUpdateAuthBean().getPermitNumberImg(), null);
            }
        }
    }
}
