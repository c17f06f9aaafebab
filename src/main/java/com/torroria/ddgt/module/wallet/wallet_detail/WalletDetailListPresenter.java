/*
 * Loads pages of wallet transaction history through a WalletDataController that it binds to itself
 * at construction. It hands each page, or the failure message, to the view.
 */
package com.torroria.ddgt.module.wallet.wallet_detail;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class WalletDetailListPresenter extends BasePImpl<WalletDetailListContract.V> implements WalletDetailListContract.P {

    WalletDetailListPresenter(WalletDetailListContract.V view) {
        super(view);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getData(int page) {
        if (getBindMImpl() != null) {
            (((WalletDataController) getBindMImpl())).getWalletDetailList(page, new RequestResultCallBack<WalletDetailListModel>() {
                @Override
                public void onResult(boolean success, WalletDetailListModel model, Object message) {
                    if(!success) {
                        showToast(message + "");
                    }
                    if (getV() != null) {
                        // On failure the message is shown as a toast and also passed to the view,
                        // which uses it for the list's error state.
                        getV().getDataResult(success, model.getData(), message);
                    }
                }
            });
        }
    }
}
