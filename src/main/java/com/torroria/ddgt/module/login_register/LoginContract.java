/*
 * Contract for the login fragment. The presenter watches the phone and password fields and sends
 * the login body, and the view learns whether the input is valid through checkInputResult.
 */
package com.torroria.ddgt.module.login_register;

import android.widget.EditText;

import com.torroria.ddgt.model.login.LoginBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface LoginContract {
    // view层
    interface V extends SV {
        void checkInputResult(boolean isSuccess, String errorMessage);
    }

    //presenter层
    interface P extends SP {
        void login(LoginBody loginBody);

        void checkInput(EditText phone, EditText password);
    }
}
