/*
 * Sends the pay-password body through WalletDataController and passes the outcome back to the
 * view. The constructor registers the controller with putBindMImpl, and setPayPassword reads it
 * back with getBindMImpl and casts it.
 */
package com.torroria.ddgt.module.wallet.password.setting;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.pay_password.SetPayPassBody;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class SettingWalletPasswordPresenter extends BasePImpl<SettingWalletPasswordContract.V> implements
        SettingWalletPasswordContract.P {

    SettingWalletPasswordPresenter(SettingWalletPasswordContract.V v) {
        super(v);
        // Must run before any setPayPassword call, since that method casts whatever getBindMImpl
        // returns to WalletDataController.
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void setPayPassword(SetPayPassBody body) {
        ((WalletDataController) getBindMImpl()).setPayPassword(body, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean success, ResponseInfo result, Object error) {
                // Hides the loading dialog for both outcomes, before any view callback or toast.
                hideLoadingDialog();
                if (success) {
                    // A detached view gets nothing; the result is dropped.
                    if (getV() != null) {
                        // On success the error object is passed as msg.
                        getV().onPayPassworddResult(success, error);
                    }
                } else {
                    // Failures are toasted here and not forwarded to the view, so error must be
                    // non-null to call toString.
                    showToast(error.toString());
                }
            }
        });
    }

}
