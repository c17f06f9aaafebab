/*
 * Loads wallet info through WalletDataController, caches it in a static field and pushes the
 * formatted balance and recharge text to the view. The cached model also backs the static
 * checkHasBankCard, which the activity calls to gate wallet actions; destroy clears it.
 */
package com.torroria.ddgt.module.wallet;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.util.TorroriaStringUtlis;
import com.lorvelin.mvp.presenter.BasePImpl;

public class WalletMainPresenter extends BasePImpl<WalletMainContract.V> implements WalletMainContract.P {
    WalletMainPresenter(WalletMainContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    /**
     * Static, so it is shared by every presenter instance and read without one; it holds the last
     * successful result and is reset to null by destroy.
     */
    private static WalletInfoModel model;

    public static boolean checkHasBankCard() {
        // Returns true only for a cached model whose wallet state is 1.
        return model != null && model.getWalletState() == 1;
    }

    @Override
    public void getWalletInfo() {
        // The loading dialog is hidden on every result, success or failure.
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getWalletInfo(new RequestResultCallBack<WalletInfoModel>() {
            @Override
            public void onResult(boolean success, WalletInfoModel data, Object error) {
                hideLoadingDialog();
                if (success) {
                    // The model is cached even if the view has gone, so the gate still reflects
                    // the latest fetch.
                    model = data;
                    if (getV() != null) {
                        // The amount is formatted by TorroriaStringUtlis.doubleToString before the
                        // view gets it.
                        getV().setBalanceText(TorroriaStringUtlis.doubleToString(data.getAmount()));
                        getV().setRechargeText(data.getRechargeText());
                    }
                } else {
                    // On failure the view is left unchanged and the error is shown as a toast; a
                    // null error is shown as "null".
                    showToast("" + error);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The static cache is cleared so the gate fails until the next successful fetch.
        model = null;
        super.destroy();
    }


}
