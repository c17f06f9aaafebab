/*
 * Declares the view/presenter pair for the reset screen: V receives countdown ticks, submit-button
 * enablement and the reset outcome, and P requests a code, runs the countdown, watches the three
 * inputs and submits the reset.
 */
package com.torroria.ddgt.module.login_register.forgot_password;

import android.widget.EditText;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.login.ForgotBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface ForgotPasswordContract {

    interface V extends SV {
        /**
         * isfinish true means the code button should be usable again; time is the remaining count
         * shown in its label.
         */
        void countDownTimeResult(boolean isfinish, long time);

        /**
         * isEnable is true exactly when btnErrorMsg is empty.
         */
        void checkInputResult(boolean isEnable, String btnErrorMsg);

        void resetPasswordResult(boolean isSuccess, ResponseInfo info, Object object);
    }

    interface P extends SP {
        void getForgotCode(String phone);

        void countDownTime();

        void checkInput(EditText etPhone,EditText etCode,EditText etPassword);

        void resetPassword(ForgotBody forgotBody);
    }
}
