/*
 * Contract for the registration fragment: the presenter validates input, requests a code with a
 * countdown, locates the device and submits, and reports back through the three view callbacks.
 */
package com.torroria.ddgt.module.login_register;

import android.widget.EditText;

import com.torroria.ddgt.model.login.UserRegisterBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface RegisterContract {
    // view层
    interface V extends SV {
        void checkInputResult(boolean isSuccess, String errorMessage);

        /**
         * isFinish true means the countdown has ended; otherwise countDownTime is the value to
         * display.
         */
        void countDownTimeResult(boolean isFinish, long countDownTime);

        void onRegisterSuccess();
    }

    //presenter层
    interface P extends SP {
        void countDownTime();

        double getLat();

        double getLng();

        void register(UserRegisterBody userRegisterBody);

        void checkInput(EditText phone, EditText code, EditText password);

        void getRegisterCode(String tel);

        void startLocation();
    }
}
