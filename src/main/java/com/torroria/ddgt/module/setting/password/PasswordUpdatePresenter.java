/*
 * Forwards a password change to UserDataController and passes the callback's flag, info and object
 * unchanged to the view's onUpdatePasswordResult.
 */
package com.torroria.ddgt.module.setting.password;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.setting.PasswordUpdateBody;
import com.torroria.ddgt.module.login_register.UserDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class PasswordUpdatePresenter extends BasePImpl<PasswordUpdateContract.V> implements PasswordUpdateContract.P {

    public PasswordUpdatePresenter(PasswordUpdateContract.V v) {
        super(v);
        // The controller is bound once here and fetched again by getBindMImpl on each
        // updatePassword call.
        putBindMImpl(new UserDataController());
    }

    @Override
    public void updatePassword(PasswordUpdateBody body) {
        UserDataController userDataController = getBindMImpl();
        userDataController.updatePassword(body, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean result, ResponseInfo info, Object obj) {
                // When getV returns null, the result is dropped instead of delivered.
                if (getV() != null) {
                    getV().onUpdatePasswordResult(result, info, obj);
                }
            }
        });
    }
}
