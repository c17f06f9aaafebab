/*
 * Login presenter. It turns the phone and password fields into a live validity signal for the
 * view, and sends the login request through a bound UserDataController. On success it posts
 * LoginSuccessEvent and finishes the host activity; on failure it shows the error as a toast.
 */
package com.torroria.ddgt.module.login_register;

import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.torroria.ddgt.event.LoginSuccessEvent;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.login.LoginBody;
import com.torroria.ddgt.model.login.LoginDb;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.RxUtil;
import com.lorvelin.util.StringUtil;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePImpl<LoginContract.V> implements LoginContract.P {
    /**
     * Holds the latest validation message; it is reset on each input change and cleared in
     * destroy.
     */
    private String mBtnErrorMsg;

    public LoginPresenter(LoginContract.V v) {
        super(v);
        // login casts getBindMImpl back to UserDataController, so this must be the bound model.
        putBindMImpl(new UserDataController());
    }

    @Override
    public void checkInput(EditText phone, EditText password) {
        if (phone == null || password == null) {
            return;
        }

        // The subscription is added through getNet so it can be disposed with the presenter; a
        // null field skips watching altogether.
        getNet().addSubscribe(RxUtil.check2EditTextCompleted(
                new BiFunction<CharSequence, CharSequence, String>() {
                    @Override
                    public String apply(CharSequence cSPhone, CharSequence cSPwd) throws Exception {
                        // Checks stop at the first failure, and an empty result means valid. For
                        // example, a valid phone with a five-character password gives the
                        // short-password message, and the view disables the button.
                        mBtnErrorMsg = "";
                        if (!RegexUtils.isMobileExact(cSPhone)) {
                            mBtnErrorMsg = "请输入正确的手机号";
                        } else if (cSPwd.length() < 6) {
                            mBtnErrorMsg = "验证码错误";
                        }
                        return mBtnErrorMsg;
                    }
                },
                new Consumer<String>() {
                    @Override
                    public void accept(String errorMessage) throws Exception {
                        if (getV() != null) {
                            getV().checkInputResult(StringUtil.isEmpty(errorMessage), errorMessage);
                        }
                    }
                },
                phone, password)
        );
    }

    @Override
    public void login(LoginBody loginBody) {
        if (getV() == null) {
            return;
        }
        // The callback hides this dialog first, for both success and failure.
        showLoadingDialog("登录中...");
        ((UserDataController)getBindMImpl()).login(loginBody, new RequestResultCallBack<LoginDb>() {
            @Override
            public void onResult(boolean isSuc, LoginDb loginDb, Object error) {
                hideLoadingDialog();
                if (isSuc) {
                    showToast("登录成功");
                    // Other screens hear of the login through this event before the host activity
                    // closes.
                    EventBusUtil.post(new LoginSuccessEvent());
                    if (getV().getHostActivity() != null) {
                        getV().getHostActivity().finish();
                    }
                    return;
                }
                showToast("" + error);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        this.mBtnErrorMsg = null;
    }
}
