/*
 * Runs the pay-way screen's network requests through a PayDataController registered in the
 * constructor. When a response arrives, each request hides the loading dialog, shows the message
 * as a toast on failure and then passes the outcome on. The bank card query sends a Boolean to the
 * caller's consumer. Wallet payment sends the success flag to the view's payByWalletResult.
 */
package com.torroria.ddgt.module.pay.select_pay_way;

import android.support.v4.util.Consumer;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.pay.PayBasePresenter;
import com.torroria.ddgt.module.pay.PayDataController;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.util.CheckUtil;

import java.util.List;

public class SelectPayWayPresenter extends PayBasePresenter<SelectPayWayContract.V>
        implements SelectPayWayContract.P {

    SelectPayWayPresenter(SelectPayWayContract.V v) {
        super(v);
        // It is registered here so getBindMImpl returns it for both requests.
        putBindMImpl(new PayDataController());
    }

    @Override
    public void getBindBankCardList(final Consumer<Boolean> callBack) {
        WalletDataController model = getBindMImpl();
        model.getBindBankCardFromZhongJin(new RequestResultCallBack<BindBankCardModel>() {
            @Override
            public void onResult(boolean success, BindBankCardModel result, Object msg) {
                hideLoadingDialog();
                List<BindBankCardModel.CpcnBankMessageBean> list = null;
                if (!success) {
                    showToast(msg + "");
                } else {
                    // The result is read only on success, so a failed request leaves list null.
                    list = result.getCpcnBankMessage();
                }
                // The consumer receives CheckUtil's check of the list, which is null after a
                // failure. A null consumer is skipped.
                if (callBack != null) callBack.accept(CheckUtil.checkListIsEmpty(list));
            }
        });
    }

    @Override
    public void payByWallet(String payPwd) {
        // No request is sent once the view is gone.
        if (getV() == null) return;

        showLoadingDialog("支付中...");

        ((PayDataController) getBindMImpl()).payByWallet(getV().getOrderId(), payPwd,
                new RequestResultCallBack<ResponseInfo>() {
                    @Override
                    public void onResult(boolean isSuccess, ResponseInfo jb, Object msg) {
                        hideLoadingDialog();
                        if (isSuccess) {
                            showToast(msg + "");
                        } else {
                            showToast(msg + "");
                        }
                        // If the view is destroyed before the response arrives, the result is
                        // dropped.
                        if (getV() != null) getV().payByWalletResult(isSuccess);
                    }
                });
    }

}
