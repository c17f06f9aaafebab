/*
 * Sends the identity check through a WalletDataController set up in the constructor. Only
 * successful results reach the view. On failure the message is shown as a toast and the view is
 * not called.
 */
package com.torroria.ddgt.module.wallet.password.forget;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.pay_password.AuthCheckBody;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class PasswordForgetAuthPresenter extends BasePImpl<PasswordForgetAuthContract.V> implements PasswordForgetAuthContract.P {

    PasswordForgetAuthPresenter(PasswordForgetAuthContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void sendAuthCheck(AuthCheckBody body) {
        ((WalletDataController) getBindMImpl()).sendAuthCheck(body, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean success, ResponseInfo data, Object msg) {
                // No loading dialog is shown here, unlike the password check, so there is nothing
                // to hide on either path.
                if (success) {
                    if (getV() != null) getV().onAuthCheckResult(success, msg);
                } else {
                    showToast(msg.toString());
                }
            }
        });
    }
}
