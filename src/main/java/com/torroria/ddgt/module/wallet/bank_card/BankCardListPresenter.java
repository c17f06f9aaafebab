/*
 * Fetches the bound card list through WalletDataController and relays it to the view. On success
 * the model's bank list is passed on. On failure the view still receives a success flag with an
 * empty list plus the error, so the list screen shows only its add-card row. The view is
 * null-checked because it may have detached before the response arrives.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

import java.util.ArrayList;

public class BankCardListPresenter extends BasePImpl<BankCardContract.V> implements BankCardContract.P{
    BankCardListPresenter(BankCardContract.V v) {
        super(v);
        // getBankCardList casts getBindMImpl() to WalletDataController, so this registration has
        // to happen in the constructor, before any fetch.
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getBankCardList() {
        ((WalletDataController)getBindMImpl()).getBankCardList(new RequestResultCallBack<BindBankCardModel>() {
            @Override
            public void onResult(boolean suc, BindBankCardModel data, Object error) {
                if(suc){
                    if(getV()!=null){
                        getV().getBankCardListResult(suc,data.getBankListVo(),error);
                    }
                }else{
                    if(getV()!=null){
                        getV().getBankCardListResult(true,new ArrayList<>(),error);
                    }
                }
            }
        });
    }
}
