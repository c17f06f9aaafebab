/*
 * Host presenter with no behaviour of its own; it only hands the view to BasePImpl.
 */
package com.torroria.ddgt.module.login_register;

import com.lorvelin.mvp.presenter.BasePImpl;

public class LoginAPresenter extends BasePImpl<LoginAContract.V> implements LoginAContract.P {
    public LoginAPresenter(LoginAContract.V v) {
        super(v);
    }
}
