/*
 * Handles the add-card screen's requests through the WalletDataController installed in the
 * constructor: it submits the card together with identity data and requests an SMS code. A
 * successful code request starts a countdown that feeds the remaining seconds back to the view.
 * View calls are guarded by getV() != null because the screen may close before a response arrives.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.login.RegisterGetCodeResult;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AddBankCardPresenter extends BasePImpl<AddBankCardContract.V> implements AddBankCardContract.P {

    AddBankCardPresenter(AddBankCardContract.V view) {
        super(view);
        // Every request casts getBindMImpl() back to WalletDataController, so this registration
        // must come first.
        putBindMImpl(new WalletDataController());
    }


    @Override
    public void addNewBankCard() {
        // Form values are read from the view at submit time, after the activity has validated
        // them; the callback hides the dialog whatever the outcome.
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).addBankCarAndCheckIdentity(getV().getName(), getV().getPhone(), getV().getBankCardNo(), getV().getVCode(), getV().getIdNo(), new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuccess, ResponseInfo responseInfo, Object bean) {
                hideLoadingDialog();
                if (getV() != null) {
                    getV().addNewBankCardResult(isSuccess, bean);
                }
                if (isSuccess) {
                    showToast("设置密码和新增银行卡成功");
                } else {
                    showToast(bean + "");
                }
            }
        });
    }

    @Override
    public void getVerifyCode(String phone) {
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getVerifyCode(phone, new RequestResultCallBack<RegisterGetCodeResult>() {
            @Override
            public void onResult(boolean isSuccess, RegisterGetCodeResult registerGetCodeResult, Object bean) {
                hideLoadingDialog();
                if (getV() != null) {
                    if (isSuccess) {
                        countDownTime();
                        showToast("获取验证码成功，请注意查收");
                    } else {
                        // A failed request reports true with 0, which the view treats as the end
                        // of the countdown and uses to re-enable the code button.
                        getV().countDownTimeResult(true, 0);
                    }

                }
            }
        });
    }

    @Override
    public void countDownTime() {
        // Each value emitted by rxCountDown goes to the view and is marked finished only when it
        // equals 0; the subscription is handed to getNet().
        getNet().addSubscribe(RxUtil.rxCountDown(60, 0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        if (getV() != null) {
                            getV().countDownTimeResult(time == 0, time);
                        }
                    }
                }));
    }
}
