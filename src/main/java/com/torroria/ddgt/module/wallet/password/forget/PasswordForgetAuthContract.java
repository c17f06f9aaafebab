/*
 * Contract for the identity check: the presenter takes an AuthCheckBody, and the view receives the
 * result together with its message.
 */
package com.torroria.ddgt.module.wallet.password.forget;

import com.torroria.ddgt.model.pay_password.AuthCheckBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface PasswordForgetAuthContract {
    interface V extends SV {
        void onAuthCheckResult(boolean success, Object msg);
    }

    interface P extends SP {
        void sendAuthCheck(AuthCheckBody body);
    }
}
