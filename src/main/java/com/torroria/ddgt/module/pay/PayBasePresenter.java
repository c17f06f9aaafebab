/*
 * Base presenter for views that implement the payment contract. On construction it passes a new
 * WalletDataController to putBindMImpl.
 */
package com.torroria.ddgt.module.pay;

import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class PayBasePresenter<V extends PayBaseContract.V>
        extends BasePImpl<V>
        implements PayBaseContract.P {

    public PayBasePresenter(V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }
}
