/*
 * Sends an unbind request through WalletDataController. A success reaches the view as
 * onUnBindingBankResult(true, null), and the returned UnBindingResult is not passed on. A failure
 * shows the error's text as a toast and does not call the view, so a screen waiting on the
 * callback hears nothing in that case.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.bank_card.UnBindingBody;
import com.torroria.ddgt.model.bank_card.UnBindingResult;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class BankUnBindingPresenter extends BasePImpl<BankUnBindingContract.V> implements BankUnBindingContract.P{
    BankUnBindingPresenter(BankUnBindingContract.V v) {
        super(v);
        // Needed before unBindingBankCard runs, because that method casts getBindMImpl() to
        // WalletDataController.
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void unBindingBankCard(UnBindingBody unBindingBody) {
        ((WalletDataController)getBindMImpl()).unBindingBankCard(unBindingBody, new RequestResultCallBack<UnBindingResult>() {
            @Override
            public void onResult(boolean suc, UnBindingResult data, Object error) {
                if(suc){
                    if(getV()!=null){
                        getV().onUnBindingBankResult(suc,null);
                    }
                }else{
                    showToast(error.toString());
                }
            }
        });
    }
}
