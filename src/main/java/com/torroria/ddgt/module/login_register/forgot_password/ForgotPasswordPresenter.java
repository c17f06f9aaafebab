/*
 * Runs the reset flow for the screen, using a UserDataController bound as its model for the two
 * network calls. getForgotCode starts a 60-second countdown on success, checkInput turns the three
 * fields into a single error message that drives the submit button, and resetPassword posts the
 * filled ForgotBody. Rx subscriptions go into the getNet() container, and callbacks check getV()
 * because the view may already be gone when results arrive.
 */
package com.torroria.ddgt.module.login_register.forgot_password;

import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.login.ForgotBody;
import com.torroria.ddgt.module.login_register.UserDataController;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.RxUtil;
import com.lorvelin.util.StringUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

public class ForgotPasswordPresenter extends BasePImpl<ForgotPasswordContract.V> implements ForgotPasswordContract.P {

    public ForgotPasswordPresenter(ForgotPasswordContract.V view) {
        super(view);
        // Binds the model once here; getForgotCode and resetPassword read it back through
        // getBindMImpl and cast it.
        putBindMImpl(new UserDataController());
    }

    @Override
    public void getForgotCode(String phone) {
        showLoadingDialog();
        UserDataController userDataController = (UserDataController) getBindMImpl();
        userDataController.getForgotCode(phone, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuccess, ResponseInfo info, Object object) {
                hideLoadingDialog();
                // The loading dialog is hidden before this check, so it closes even when the view
                // is already gone; in that case no countdown starts.
                if (getV() == null) return;
                if (isSuccess) {
                    countDownTime();
                    showToast("获取验证码成功，请注意查收");
                } else {
                    //获取失败，取消60秒计时
                    getV().countDownTimeResult(true, 0);
                }
            }
        });
    }

    @Override
    public void countDownTime() {
        // Counts from 60 toward 0 in one-second steps; each value reaches the view, and only a
        // value of 0 marks the countdown finished and restores the button.
        getNet().addSubscribe(RxUtil.rxCountDown(60, 0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long remaining) throws Exception {
                        if (getV() != null) {
                            getV().countDownTimeResult(remaining == 0, remaining);
                        }
                    }
                }));
    }

    /**
     * 错误信息提示
     */
    private String mBtnErrorMsg;

    @Override
    public void checkInput(EditText etPhone,EditText etCode, EditText etPassword) {
        // If any field is missing, no watcher is installed and the submit button keeps whatever
        // state it already has.
        if (etPhone == null || etPassword == null||etCode == null) {
            return;
        }

        getNet().addSubscribe(RxUtil.check3EditTextCompleted(new Function3<CharSequence, CharSequence,CharSequence, String>() {
            @Override
            public String apply(CharSequence phone, CharSequence code,CharSequence password) throws Exception {
                // Recomputed on every change: rules are tried in order (phone, then code length,
                // then password length) and the first failure wins, e.g. a valid phone with a
                // 4-character code gives the code message; an empty result means every rule
                // passed.
                mBtnErrorMsg = "";
                if (!RegexUtils.isMobileExact(phone)) {
                    mBtnErrorMsg = "请输入正确的手机号";
                } else if(code.length()<6){
                    mBtnErrorMsg = "验证码错误";
                }else if (password.length() < 6) {
                    mBtnErrorMsg = "验证码错误";
                }
                return mBtnErrorMsg;
            }
        }, new Consumer<String>() {
            @Override
            public void accept(String error) throws Exception {
                // An empty message enables the submit button, and any message disables it.
                if (getV() != null) getV().checkInputResult(StringUtil.isEmpty(error), error);
            }
        }, etPhone,etCode,etPassword));
    }

    @Override
    public void resetPassword(ForgotBody forgotBody) {
        showLoadingDialog();
        UserDataController userDataController = (UserDataController) getBindMImpl();
        userDataController.resetPassword(forgotBody, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuccess, ResponseInfo info, Object object) {

                hideLoadingDialog();
                // The server's message is toasted for both outcomes before the view is told the
                // result.
                showToast(object + "");
                if (getV() != null) {
                    if (isSuccess) {
                        getV().resetPasswordResult(isSuccess, info, object);
                    } else {
                        getV().resetPasswordResult(isSuccess, info, object);
                    }
                }
            }
        });
    }
}
