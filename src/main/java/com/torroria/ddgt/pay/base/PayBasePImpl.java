/*
 * Loads the payment data a pay screen needs in two chained network requests and reports the
 * outcome to the view. getData fetches wallet info. On success it stores that info, compares the
 * balance with the view's amount, then fetches the bound bank cards, and only after that does
 * getPayWayRate call getDataResult(true, null). A failure at either request stops the chain and
 * reports getDataResult(false, message). The getters return the stored wallet, balance flag and
 * card list, which stay null or false until loading fills them.
 */
package com.torroria.ddgt.pay.base;

import android.annotation.SuppressLint;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.pay.PayDataController;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletInfoModel;
import com.lorvelin.mvp.presenter.BasePImpl;

import java.math.BigDecimal;
import java.util.List;

public class PayBasePImpl<V extends PayBaseContract.V> extends BasePImpl<V> implements PayBaseContract.P {

    /**
     * Set by compareToGoodsMoney once wallet data arrives; it stays false until then.
     */
    private boolean hasBalanceAndBiggerThanGoodsMoney;
    private WalletInfoModel mWalletInfoData;
    /**
     * Replaced only by a non-empty card list from the server, so an empty reply keeps the earlier
     * value, which is null at first.
     */
    private List<BindBankCardModel.BankDataBean> mBankList;

    protected ApolloBinder apolloBinder;

    public PayBasePImpl(V v) {
        super(v);
        // The controller must be registered here because both requests cast getBindMImpl() to
        // PayDataController.
        putBindMImpl(new PayDataController());
        this.apolloBinder = Apollo.bind(this);
    }

    @Override
    public void getData() {
        getWalletDataFormNet();
    }

    protected void getWalletDataFormNet() {
        //先从网络获取钱包余额等信息
        ((PayDataController) getBindMImpl()).getWalletInfo(new RequestResultCallBack<WalletInfoModel>() {
            @Override
            public void onResult(boolean success, WalletInfoModel s, Object message) {
                // The loading dialog is hidden as soon as the wallet reply arrives, whether or not
                // it succeeded.
                hideLoadingDialog();
                if (success) {
                    mWalletInfoData = s;
                    // Must run after mWalletInfoData is assigned, since it reads the amount from
                    // it.
                    compareToGoodsMoney();//是否余额大于商品金额
                    getBankListData();
                } else {
                    showToast("" + message);
                    getV().getDataResult(false, message);
                }
            }
        });
    }

    @Override
    public boolean checkHasPayPassword() {
        // True only when wallet data has loaded and its wallet state equals 1; before loading it
        // is false.
        return mWalletInfoData != null && mWalletInfoData.getWalletState() == 1;
    }

    @Override
    public boolean hasBalanceAndBiggerThanGoodsMoney() {
        return hasBalanceAndBiggerThanGoodsMoney;
    }

    @Override
    public List<BindBankCardModel.BankDataBean> getBankList() {
        return mBankList;
    }

    @Override
    public WalletInfoModel getWalletData() {
        return mWalletInfoData;
    }

    //是否余额大于商品金额
    private void compareToGoodsMoney() {
        // Example: an amount of 50 against a balance of 80 gives compareTo 1, so the flag is true;
        // an equal balance also counts as enough.
        BigDecimal needPay = new BigDecimal(getV().getMoney());//需要支付的金额
        BigDecimal balance = new BigDecimal(mWalletInfoData.getAmount());//余额
        if (balance.compareTo(needPay) >= 0) {//余额大于等于需要支付的金额
            hasBalanceAndBiggerThanGoodsMoney = true;
        } else {//余额小于需要的
            hasBalanceAndBiggerThanGoodsMoney = false;
        }
    }

    protected void getBankListData() {
        //从网络获取银行卡信息
        ((PayDataController) getBindMImpl()).getBankCardList(new RequestResultCallBack<BindBankCardModel>() {
            @Override
            public void onResult(boolean success, BindBankCardModel bindBankCardModel, Object msg) {
                if (success) {
                    if (bindBankCardModel != null && bindBankCardModel.getBankListVo().size() > 0)
                        mBankList = bindBankCardModel.getBankListVo();
                    // Reached on any successful reply, even one with no cards, so users without
                    // cards still get a success result.
                    getPayWayRate();
                } else {
                    getV().getDataResult(false, msg);
                }
            }
        });
    }

    /**
     * Last step of the chain; a subclass can override it to do more work before signalling
     * success, which happens at once here.
     */
    @SuppressLint("CheckResult")
    protected void getPayWayRate() {
        getV().getDataResult(true, null);
    }
}
