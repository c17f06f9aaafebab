/*
 * Sends the password check through a WalletDataController created in the constructor and reports
 * the outcome back to the view. A loading dialog covers the request and is hidden when the
 * callback arrives. Failures are shown as a toast before the view is told.
 */
package com.torroria.ddgt.module.wallet.password;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.pay_password.PayPasswordResult;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class CheckPasswordPresenter extends BasePImpl<CheckPasswordContract.V> implements CheckPasswordContract.P {

    CheckPasswordPresenter(CheckPasswordContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void checkPwd(String password, String pwType) {
        showLoadingDialog("校验中...");
        ((WalletDataController) getBindMImpl()).checkPassword(password, pwType, new RequestResultCallBack<PayPasswordResult>() {
            @Override
            public void onResult(boolean success, PayPasswordResult data, Object msg) {
                hideLoadingDialog();
                if (!success) {
                    showToast(msg + "");
                }
                if (getV() != null) {
                    getV().checkPwdResult(success, msg);
                }
            }
        });
    }
}
