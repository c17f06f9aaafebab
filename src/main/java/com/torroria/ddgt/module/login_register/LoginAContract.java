/*
 * Pairs a host view that switches between the login and registration fragments with a presenter
 * that adds nothing.
 */
package com.torroria.ddgt.module.login_register;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface LoginAContract {
    interface V extends SV {
        void showLoginFragment();

        void showRegisterFragment();
    }

    interface P extends SP {

    }
}
