/*
 * Submits a payment password to WalletDataController in a single call, together with the phone,
 * bank-card number, ID number and name read from the view. It then reports the outcome to the view
 * and by toast.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.StringUtil;

public class HoldCardPersonalInfoPresenter extends BasePImpl<HoldCardPersonalInfoContract.V>
        implements HoldCardPersonalInfoContract.P {


    HoldCardPersonalInfoPresenter(HoldCardPersonalInfoContract.V view) {
        super(view);
        putBindMImpl(new WalletDataController());
    }
    @Override
    public void setPayPasswordAddFirstBankCard(String payPassword) {
        // Nothing is sent, and no loading dialog appears, for an empty password or when the view
        // is gone.
        if (StringUtil.isEmpty(payPassword) || getV() == null) {
            return;
        }
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).setPayPasswordAddFirstBankCard(payPassword,getV().getPhone(),getV().getBankCardNo(),getV().getIdCardNo(),getV().getName(),
                new RequestResultCallBack<ResponseInfo>() {
                    @Override
                    public void onResult(boolean success, ResponseInfo result, Object message) {
                        hideLoadingDialog();
                        if (getV() != null) {
                            // The view gets the result before the toast; on success the activity
                            // finishes.
                            getV().setPayPasswordAddFirstBankCardResult(success, message);
                        }
                        if (success) {
                            showToast("设置密码和新增银行卡成功");

                        } else {
                            // "" + message turns a null message into text.
                            showToast("" + message);
                        }
                    }
                });
    }
}
