/*
 * Drives the registration screen: it validates the mobile, code and password fields, requests an
 * SMS code, runs a countdown, and submits the registration body. It binds a UserDataController as
 * its main model for network calls. It also registers a LocationM under the key "LOCATION" and
 * passes itself as that model's location callback. The first successful fix is cached in mLocation
 * and later read by register, getLat and getLng. Every result goes back through getV(), which is
 * null-checked each time so a detached view receives nothing.
 */
package com.torroria.ddgt.module.login_register;

import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.RegexUtils;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.login.RegisterGetCodeResult;
import com.torroria.ddgt.model.login.UserRegisterBody;
import com.torroria.ddgt.model.login.UserRegisterResult;
import com.torroria.ddgt.module.location.LocationM;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.RxUtil;
import com.lorvelin.util.StringUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

public class RegisterPresenter extends BasePImpl<RegisterContract.V> implements RegisterContract.P, LocationM.LocationResult {

    /**
     * Set only by a successful location callback. Until then it is null, which makes register send
     * fixed fallback coordinates and makes getLat/getLng return 0.
     */
    protected AMapLocation mLocation; // 初次定位返回对象
    /**
     * Rewritten on every validation pass; an empty string means every check passed.
     */
    private String mBtnErrorMsg; // 验证错误信息


    public RegisterPresenter(RegisterContract.V v) {
        super(v);
        putBindMImpl(new UserDataController());
        // The "LOCATION" key must match the key that getLocationController looks up, or its cast
        // will receive the wrong model.
        putMImpl(new LocationM(getContext(), this), "LOCATION");
    }
    // ***************************register

    @Override
    public void register(UserRegisterBody body) {
        // Returns before the loading dialog is shown, so a null body leaves no dialog open.
        if (body == null) return;
        showLoadingDialog();
        // 设置注册身份
        body.setUserType(LoginUserHelper.getUserPermission());
        // 设置定位
        if (mLocation != null) {
            // Coordinates are sent as strings by appending "", so a latitude of 39.9 becomes
            // "39.9".
            body.setRegisterLatitude(mLocation.getLatitude() + "");
            body.setRegisterLongitude(mLocation.getLongitude() + "");
        } else {
            // 定位失败时填入默认坐标
            body.setRegisterLatitude("39.90469");
            body.setRegisterLongitude("116.40717");
        }
        // 注册地址留空
        body.setRegisterAddress("");
        body.setRegisterAddressCode("");

        ((UserDataController) getBindMImpl()).register(body, new RequestResultCallBack<UserRegisterResult>() {
            @Override
            public void onResult(boolean toObject, UserRegisterResult response, Object responseCode) {
                // The dialog is hidden before the branch so it closes on both success and failure.
                hideLoadingDialog();
                if (toObject) {
                    showToast("注册成功");
                    // 注册成功
                    if (getV() != null) {
                        getV().onRegisterSuccess();
                    }
                } else {
                    // On failure responseCode carries the controller's message (the server message
                    // or its fallback text); a null value would be shown as "null".
                    showToast(responseCode + "");
                }
            }
        });
    }
    // ***************************button

    @Override
    public void checkInput(EditText etMobileView, EditText etCodeView, EditText etPasswordView) {
        // If any view is null, nothing is subscribed and the view never gets a checkInputResult
        // call.
        if (etMobileView == null || etPasswordView == null || etCodeView == null) return;
        // The subscription is added to getNet(), which tracks it with the presenter's other
        // subscriptions.
        getNet().addSubscribe(RxUtil.check3EditTextCompleted(new Function3<CharSequence, CharSequence, CharSequence, String>() {
            @Override
            public String apply(CharSequence mobile, CharSequence code, CharSequence password) throws Exception {
                mBtnErrorMsg = "";
                // Checks run in order and the first failure wins; for example, a valid mobile with
                // a 4-character code yields the code message, and the password is not checked. The
                // code and the password each need at least 6 characters.
                if (!RegexUtils.isMobileExact(mobile)) {
                    mBtnErrorMsg = "请输入正确的手机号";
                } else if (code.length() < 6) {
                    mBtnErrorMsg = "验证码错误";
                } else if (password.length() < 6) {
                    mBtnErrorMsg = "验证码错误";
                }
                return mBtnErrorMsg;
            }
        }, new Consumer<String>() {
            @Override
            public void accept(String msg) {
                // The button is enabled only when the apply step produced an empty message.
                boolean canClick = StringUtil.isEmpty(msg);
                if (getV() != null) {
                    getV().checkInputResult(canClick, msg);
                }
            }
        }, etMobileView, etCodeView, etPasswordView));
    }
    // ***************************getCode

    @Override
    public void getRegisterCode(String phone) {
        showLoadingDialog();
        ((UserDataController) getBindMImpl()).getRegisterCode(phone, new RequestResultCallBack<RegisterGetCodeResult>() {
            @Override
            public void onResult(boolean toObject, RegisterGetCodeResult response, Object responseCode) {
                hideLoadingDialog();
                if (getV() != null) {
                    if (toObject) {
                        // 开始倒数
                        countDownTime();
                        showToast("获取验证码成功，请注意查收");
                    } else {
                        getV().countDownTimeResult(true, 0L);
                    }
                }
            }

        });
    }
    // ***************************countDown

    @Override
    public void countDownTime() {
        // Counts from 60 toward 0 in one-second steps; the view's finished flag is true only when
        // the remaining value equals 0.
        getNet().addSubscribe(RxUtil.rxCountDown(60L, 0L, 1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long remaining) throws Exception {
                        if (getV() != null) {
                            getV().countDownTimeResult(remaining == 0, remaining);
                        }
                    }
                }));
    }
    // ***************************location相关
    // 开始定位

    @Override
    public void startLocation() {
        // Once a fix is cached, further calls do nothing, so locating is not restarted.
        if (mLocation == null) {
            getLocationController().startLocation();
        }
    }



    LocationM getLocationController() {
        return (LocationM) getMImpl("LOCATION");
    }

    @Override
    public double getLat() {
        return mLocation != null ? mLocation.getLatitude() : 0;
    }

    @Override
    public double getLng() {
        return mLocation != null ? mLocation.getLongitude() : 0;
    }
    // ***************************

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after the base teardown so the last validation message is not kept.
        mBtnErrorMsg = null;
    }

    @Override
    public void locationResult(boolean isSuccess, AMapLocation aMapLocation, String msg) {
        // 定位
        if (isSuccess && aMapLocation != null) {
            // Failed or null results are ignored, so an earlier cached fix stays in place.
            mLocation = aMapLocation;

        }
    }


}
