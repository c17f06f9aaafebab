/*
 * Wraps the UserService endpoints for login, password change and reset, verification codes,
 * registration, authentication info and invite codes. Each method builds a service call with
 * createService and hands it to doHttp together with a BaseResponse whose onNext turns the reply
 * into callBack.onResult(success, data, message). Success means state "1", except for the invite
 * code, which uses isSuccess(). Some methods first read the user id from LoginUserHelper and stop
 * when it is empty. Successful login and info fetches are written to local storage through
 * LoginUserHelper, and submitting owner authentication posts an AuthInfoIsChangedEvent.
 */
package com.torroria.ddgt.module.login_register;

import com.torroria.ddgt.api.service.UserService;
import com.torroria.ddgt.db.OwnerUserInfoDb;
import com.torroria.ddgt.entity.InviteCodeBean;
import com.torroria.ddgt.event.AuthInfoIsChangedEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.login.ForgotBody;
import com.torroria.ddgt.model.login.LoginBody;
import com.torroria.ddgt.model.login.LoginDb;
import com.torroria.ddgt.model.login.RegisterGetCodeResult;
import com.torroria.ddgt.model.login.UserRegisterBody;
import com.torroria.ddgt.model.login.UserRegisterResult;
import com.torroria.ddgt.model.setting.PasswordUpdateBody;
import com.torroria.ddgt.module.authentication.AuthenticationDriverModel;
import com.torroria.ddgt.module.main.OwnerUserInfoResponseModel;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.LogUtils;
import com.lorvelin.util.StringUtil;

import okhttp3.RequestBody;

public class UserDataController extends BaseMImpl {

    /**
     * Used as the log tag when a method aborts for lack of a user id.
     */
    public static final String TAG = "UserDataController";

    public UserDataController() {
    }
    // ***************************login

    public void login(LoginBody body, final RequestResultCallBack<LoginDb> callBack) {
        // On state "1" the user is saved before the callback runs, so the callback can read the
        // stored login. On any other state the response object is still passed, along with its
        // message. A null response reports the fixed fallback text.
        doHttp(createService(UserService.class).login(body), new BaseResponse<LoginDb>() {
            @Override
            public void onNext(LoginDb response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            // 登录成功
                            LoginUserHelper.saveUserByLoginResult(response);
                            callBack.onResult(true, response, null);
                        } else {
                            callBack.onResult(false, response, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "访问失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    // ***************************修改密码

    public void updatePassword(PasswordUpdateBody body, final RequestResultCallBack<ResponseInfo> callBack) {
        // Unlike login, a failure here passes null data and only the server message.
        doHttp(createService(UserService.class).updatePassword(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            callBack.onResult(true, response, "提交成功，请耐心等待审核结果");
                        } else {
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    // ***************************getForgotCode
    public void getForgotCode(String phone, final RequestResultCallBack<ResponseInfo> callBack) {
        // Builds a JSON body whose keys pair with the values by position: "tel" gets the phone
        // number and "userType" gets LoginUserHelper.getUserPermission(). This is the same shape
        // getRegisterCode sends.
        doHttp(createService(UserService.class).getForgotCode(ParametersUtil.createJsonBody(new String[]{"tel", "userType"}, phone, LoginUserHelper.getUserPermission())), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            if (callBack != null) {
                                callBack.onResult(true, response, "提交成功，请耐心等待审核结果");
                            }
                        } else {
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    // ***************************register 注册
    public void register(UserRegisterBody body, final RequestResultCallBack<UserRegisterResult> callBack) {
        // Nothing is stored locally on success; the caller only receives the response, and it
        // decides what to show.
        doHttp(createService(UserService.class).userRegister(body), new BaseResponse<UserRegisterResult>() {
            @Override
            public void onNext(UserRegisterResult response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            callBack.onResult(true, response, null);
                        } else {
                            callBack.onResult(false, response, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "访问失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    public void getRegisterCode(String tel, final RequestResultCallBack<RegisterGetCodeResult> callBack) {
        // The "userType" value comes from the stored permission, so the code request matches the
        // user type that RegisterPresenter.register later puts in the body.
        doHttp(createService(UserService.class).registerGetCode(ParametersUtil.createJsonBody(new String[]{"tel", "userType"}, tel, LoginUserHelper.getUserPermission())), new BaseResponse<RegisterGetCodeResult>() {
            @Override
            public void onNext(RegisterGetCodeResult response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            callBack.onResult(true, response, null);
                        } else {
                            callBack.onResult(false, response, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "访问失败，请稍后再试");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    // ***************************获取个人认证信息

    /**
     * 司机获取认证信息，成功时保存到本地
     *
     * @param callBack 回调数据
     */
    public void driverGetUserInfo(final RequestResultCallBack<AuthenticationDriverModel> callBack) {
        // An empty user id logs a message and returns without calling the callback, so the caller
        // gets no result at all.
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            LogUtils.d(TAG, getClass().getName() + " method: getDriverInfo() userId is null");
            return;
        }
        doHttp(createService(UserService.class).driverGetUserInfo(userId), new BaseResponse<AuthenticationDriverModel>() {
            @Override
            public void onNext(AuthenticationDriverModel response) {
                // Here the null-callback check is made per branch rather than around the whole
                // body, so driver info is saved locally even when callBack is null.
                if (response != null) {
                    if ("1".equals(response.getState())) {
                        // 获取成功
                        // 如果获取成功 将个人信息保存到本地
                        LoginUserHelper.saveDriverInfo(response.getData());
                        if (callBack != null) {
                            callBack.onResult(true, response, response.getMessage());
                        }
                    } else {
                        // 获取失败
                        if (callBack != null) {
                            callBack.onResult(false, null, response.getMessage());
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    // ***************************ownerUpdateAuthenticationInfo
    public void ownerUpdateAuthenticationInfo(OwnerUserInfoDb db, final RequestResultCallBack<ResponseInfo> callBack) {
        // A null db or an empty user id returns silently: no request, no callback and no event.
        if (db == null) return;
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            LogUtils.d(TAG, getClass().getName() + " method: getDriverInfo() userId is null");
            return;
        }
        RequestBody requestBody;
        // Personal users send fbzType "1" and companies send "2". Keys and values are paired by
        // position, so the two lists must stay aligned; in the personal list, for example, the
        // third key "IdNO" takes db.getIdCard().
        if (db.isPersonalUser()) {
            // 个人
            requestBody = ParametersUtil.createJsonBody(new String[]{"fbzName", "fbzId", "IdNO", "fbzType", "city",
                            "district", "province", "iconImg", "danImg", "idImg1", "IdImg2"},
                    db.getName(),
                    userId,
                    db.getIdCard(),
                    "1",
                    db.getAddress(),
                    db.getDistrict(),
                    db.getProvince(),
                    db.getPhotoUrl(),
                    db.getDangerCertificationImg(),
                    db.getIdImage(),
                    db.getIdImgBackside()
            );
        } else {
            // 公司
            requestBody = ParametersUtil.createJsonBody(new String[]{"businessName", "fbzName", "fbzId", "fbzType",
                            "city", "district", "province", "iconImg", "idImg1", "IdImg2", "businessNumber",
                            "authorizeImg", "licenseImg", "IdNO"},
                    db.getBusinessName(),
                    db.getName(),
                    userId,
                    "2",
                    db.getAddress(),
                    db.getDistrict(),
                    db.getProvince(),
                    db.getPhotoUrl(),
                    db.getIdImage(),
                    db.getIdImgBackside(),
                    db.getBusinessNumber(),
                    db.getTrustInstrument(),
                    db.getBusinessImage(),
                    db.getIdCard()
            );
        }
        // All three outcomes post an AuthInfoIsChangedEvent before the callback, carrying true
        // only for state "1". Because this happens inside the callBack null check, a null callBack
        // also means no event is posted.
        doHttp(createService(UserService.class).ownerUpdateAuthenticationInfo(requestBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            // 验证信息提交成功
                            EventBusUtil.post(new AuthInfoIsChangedEvent(true));
                            callBack.onResult(true, response, "提交成功，请耐心等待审核结果");
                        } else {
                            // 验证信息提交失败
                            EventBusUtil.post(new AuthInfoIsChangedEvent(false));
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        EventBusUtil.post(new AuthInfoIsChangedEvent(false));
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    // ***************************ownerGetUserInfo


    /**
     * （货主）获取货主个人信息和审核信息，成功时保存到本地
     */
    public void ownerGetUserInfoAndAuthenticationInfo(final RequestResultCallBack<OwnerUserInfoResponseModel> callBack) {
        // As in driverGetUserInfo, an empty user id logs a message and returns without invoking
        // the callback.
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            LogUtils.d(TAG, getClass().getName() + " method: getDriverInfo() userId is null");
            return;
        }
        doHttp(createService(UserService.class)
                .ownerGetUserInfoAndAuthenticationInfo(userId), new BaseResponse<OwnerUserInfoResponseModel>() {
            @Override
            public void onNext(OwnerUserInfoResponseModel response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            // 获取成功
                            OwnerUserInfoDb db = response.getFbzInfo();
                            LoginUserHelper.saveOwnerInfo(db);
                            callBack.onResult(true, response, response.getMessage());
                        } else {
                            // 获取失败
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    // ***************************resetPassword
    public void resetPassword(ForgotBody body, final RequestResultCallBack<ResponseInfo> callBack) {
        // Success always reports the fixed reset message instead of the server message.
        doHttp(createService(UserService.class).resetPassword(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    if (response != null) {
                        if ("1".equals(response.getState())) {
                            callBack.onResult(true, response, "重置密码成功");
                        } else {
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }


    // ***************************邀请码获取

    public void getMyInviteCode(final RequestResultCallBack<String> callBack) {
        // Unlike the other user-id checks, this one reports the empty id to the callback as a
        // failure before returning.
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            if(callBack != null){
                callBack.onResult(false,null,"UserId为空");
            }
            return;
        }
        doHttp(createService(UserService.class).getMyInviteCode(userId), new BaseResponse<InviteCodeBean>() {
            @Override
            public void onNext(InviteCodeBean response) {
                if (callBack != null) {
                    if (response != null) {
                        // Success is judged by isSuccess() rather than state "1". Only the
                        // invite-code string is passed as data, which matches the
                        // RequestResultCallBack<String> type.
                        if (response.isSuccess()) {
                            callBack.onResult(true, response.getInvCode(), response.getMessage());
                        } else {
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
}
