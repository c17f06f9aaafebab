/*
 * Loads a driver's stored authentication record into the view and sends the form back as either a
 * new or an updated authentication request. getAuthenticationData fetches the record by
 * master-driver value, stores it through setUpdateDriverBean, and fills text slots 10 and 11 and
 * picture slots 1 to 5. setNewAuthBean copies the view's name and ID number into whichever bean
 * checkDriverHasAuthUpdateData selects, and doAuthenticationOfDriverSub sends that same bean
 * without setting those fields itself, so setNewAuthBean has to run first for the typed values to
 * be sent.
 */
package com.torroria.ddgt.module.authentication.driver;

import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.authentication.AuthenticationDriverModel;
import com.torroria.ddgt.module.authentication.AuthenticationMController;
import com.torroria.ddgt.module.authentication.AuthenticationMainActivity;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationPresenter;

public class AuthDriverPersonalInfoPresenter extends BaseAuthenticationPresenter<AuthDriverPersonalInfoContract.V> implements AuthDriverPersonalInfoContract.P {

    public AuthDriverPersonalInfoPresenter(AuthDriverPersonalInfoContract.V v, Object model) {
        super(v, model);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void getAuthenticationData() {
        // Without a bound model controller nothing is requested and the view keeps its current
        // contents.
        if (getBindMImpl() != null) {
            // Falls back to "1" when no driver info or master-driver value is stored. Otherwise the
            // stored master-driver value is sent as text.
            String id = "1";
            AuthenticationDriverDb driverInfo = LoginUserHelper.getDriverInfo();
            if (driverInfo != null && driverInfo.getMasterDriver() != null)
                id = driverInfo.getMasterDriver() + "";
            ((AuthenticationMController) getBindMImpl()).getDriverAuthenticationData(id, new RequestResultCallBack<AuthenticationDriverModel>() {
                @Override
                public void onResult(boolean success, AuthenticationDriverModel authenticationDriverModel, Object error) {
                    if (success) {
                        AuthenticationDriverDb data = authenticationDriverModel.getData();
                        if (data != null) {
                            // 判断切换页面以后,数据是否需要刷新
                            if (getV() != null) {
                                // A response is dropped when the main activity has a selection and
                                // the record names a different master driver; for example, a
                                // selected type of 2 and a record with master driver 1 leave the
                                // view untouched.
                                if (!AuthenticationMainActivity.isSelectNone() && data.getMasterDriver() != null && data.getMasterDriver() != AuthenticationMainActivity.getSelectType())
                                    return;
                                // Kept as the update bean, which doAuthenticationOfDriverSub sends
                                // when checkDriverHasAuthUpdateData chooses the update path.
                                setUpdateDriverBean(data);
                                getV().showText(true, 10, data.getName());
                                getV().showText(true, 11, data.getIdCard());
                                // Picture slots 1 to 5 take the photo, the driver licence, the
                                // dangerous-goods certificate and the front and back of the ID
                                // card, in that order.
                                getV().showPicture(1, true, data.getPhotoUrl(), null);
                                getV().showPicture(2, true, data.getDriverLicenseImg(), null);
                                getV().showPicture(3, true, data.getDangerCertificationImg(), null);
                                getV().showPicture(4, true, data.getIdImg(), null);
                                getV().showPicture(5, true, data.getIdImgBackside(), null);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void doAuthenticationOfDriverSub() {
        if (getBindMImpl() != null) {
            // The loading dialog appears only once a controller exists, and both callbacks below
            // hide it again.
            showLoadingDialog();
            // Without update data a fresh record is created: authentication type "0" and the
            // logged-in user's id are written into the new bean before it is sent.
            if (!checkDriverHasAuthUpdateData()) {
                getDriverNewDAuthBean().authenType = "0";
                String userId = LoginUserHelper.getUserId();
                getDriverNewDAuthBean().cyzId = userId;
                ((AuthenticationMController) getBindMImpl()).newDriverAuthentication(getDriverNewDAuthBean(),
                        new RequestResultCallBack<ResponseInfo>() {
                            @Override
                            public void onResult(boolean success, ResponseInfo responseInfo, Object error) {
                                // The dialog is hidden before the view is told, and the view hears
                                // the result only while it is still attached.
                                hideLoadingDialog();
                                if (getV() != null)
                                    getV().doAuthenticationOfDriverSubResult(success, error);
                                showToast(error + "");
                            }
                        });
            } else {
                ((AuthenticationMController) getBindMImpl()).upDateDriverAuthentication(
                        getDriverUpdateAuthBean(), new RequestResultCallBack<ResponseInfo>() {
                            @Override
                            public void onResult(boolean success, ResponseInfo responseInfo, Object error) {
                                hideLoadingDialog();
                                if (getV() != null)
                                    getV().doAuthenticationOfDriverSubResult(success, error);
                                showToast(error + "");
                            }
                        });
            }
        }
    }

    @Override
    public void setNewAuthBean() {
        AuthDriverPersonalInfoContract.V v = getV();
        // Without an attached view there is nothing to copy, and both beans keep their previous
        // values.
        if (v == null)
            return;
        // Uses the same test as doAuthenticationOfDriverSub, so the fields land in the bean that
        // will be submitted; the new bean takes plain field writes, while the update bean uses
        // setters.
        if (!checkDriverHasAuthUpdateData()) {
            getDriverNewDAuthBean().name = v.getUserName();
            getDriverNewDAuthBean().idCard = v.getIdCardNumber();
        } else {
            getDriverUpdateAuthBean().setName(v.getUserName());
            getDriverUpdateAuthBean().setIdCard(v.getIdCardNumber());
        }
    }
}
