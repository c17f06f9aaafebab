/*
 * Sends driver-authentication requests and turns each reply into a callback result. Submit and
 * update build a JSON body from AuthenticationRequestBean, run it through the inherited doHttp
 * with a BaseResponse bound to the caller's callback, and post an AuthInfoIsChangedEvent carrying
 * whether state was "1". The fetch returns the AuthenticationDriverModel for the logged-in user
 * and a given authentication type.
 */
package com.torroria.ddgt.module.authentication;

import com.torroria.ddgt.api.service.AuthenticationService;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.event.AuthInfoIsChangedEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.EventBusUtil;

import okhttp3.RequestBody;

public class AuthenticationMController extends BaseMImpl {

    public static final String TAG = "AuthenticationMController";

    /**
     * State "1" in the reply means success; the caller then gets a fixed prompt instead of the
     * server message, while on failure it gets the server message.
     */
    public void newDriverAuthentication(AuthenticationRequestBean driverModel, RequestResultCallBack<ResponseInfo> callBack) {
        RequestBody body = ParametersUtil.createJsonBody(driverModel);
        doHttp(createService(AuthenticationService.class).driverAuthentication(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo driverModel) {
                // With no callback or a null reply, nothing is reported and no event is posted.
                if (callBack != null && driverModel != null) {
                    if ("1".equals(driverModel.getState())) {
                        EventBusUtil.post(new AuthInfoIsChangedEvent(true));

                        callBack.onResult(true, driverModel, "提交成功，请耐心等待审核结果");
                    } else {
                        EventBusUtil.post(new AuthInfoIsChangedEvent(false));
                        callBack.onResult(false, driverModel, driverModel.getMessage());
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    /**
     * 修改司机认证信息
     */
    public void upDateDriverAuthentication(AuthenticationDriverDb db, RequestResultCallBack<ResponseInfo> callBack) {
        // The bean is filled field by field from the local record before serialising.
        AuthenticationRequestBean updateBean = new AuthenticationRequestBean();
        updateBean.name = db.getName();
        updateBean.idCard = db.getIdCard();
        updateBean.avatarUrl = db.getPhotoUrl();
        updateBean.drivingLicenseUrl = db.getDriverLicenseImg();
        updateBean.dangerCertificationUrl = db.getDangerCertificationImg();
        updateBean.idCardFrontUrl = db.getIdImg();
        updateBean.idCardReverseUrl = db.getIdImgBackside();
        updateBean.vehicleLicenseUrl = db.getCarLicenseImg();
        updateBean.transportLicenseUrl = db.getPermitNumberImg();
        // Appending "" turns whatever the getter returns into its string form, so numeric values
        // travel as strings.
        updateBean.vlength = db.getVlength()+"";
        updateBean.vwidth = db.getVwidth()+"";
        updateBean.vheight = db.getVheight()+"";
        updateBean.carLoad = db.getCarLoad()+"";
        updateBean.license = db.getLicense()+"";
        updateBean.carType = db.getCarType()+"";
        // The record's own id goes out as cyzId and getMasterDriver as authenType.
        updateBean.cyzId = db.getId()+"";
        updateBean.authenType = db.getMasterDriver()+"";
        // carId is assigned as is, without the string conversion used above.
        updateBean.carId=db.getCarId();
        RequestBody body = ParametersUtil.createJsonBody(updateBean);
        doHttp(createService(AuthenticationService.class).updateDriverAuthentication(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo driverModel) {
                if (callBack != null && driverModel != null) {
                    // Same handling as a new submission; only the success message differs.
                    if ("1".equals(driverModel.getState())) {
                        EventBusUtil.post(new AuthInfoIsChangedEvent(true));

                        callBack.onResult(true, driverModel, "资料更新成功，请耐心等待审核结果");
                    } else {
                        EventBusUtil.post(new AuthInfoIsChangedEvent(false));
                        callBack.onResult(false, driverModel, driverModel.getMessage());
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    public void getDriverAuthenticationData(String type, RequestResultCallBack<AuthenticationDriverModel> callBack) {
        // Keys pair with the following values in order: authenType gets type and cyzId the
        // logged-in user id as a string, e.g. type "1" and user 42 give authenType "1", cyzId
        // "42".
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"authenType","cyzId"}, type,""+ LoginUserHelper.getUserId());
        doHttp(createService(AuthenticationService.class).getDriverAuthenticationInfo(body), new BaseResponse<AuthenticationDriverModel>() {
            @Override
            public void onNext(AuthenticationDriverModel bean) {
                if (callBack != null) {
                    if (bean != null) {
                        // Success passes the model and server message; failure passes null data
                        // with the server message.
                        if ("1".equals(bean.getState())) {
                            callBack.onResult(true, bean, bean.getMessage());
                        } else {
                            callBack.onResult(false, null, bean.getMessage());
                        }
                    } else {
                        // A null reply still reaches the callback as a failure with a fixed
                        // message, unlike the submit and update methods, which stay silent.
                        callBack.onResult(false, null, "没有返回数据");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


}
