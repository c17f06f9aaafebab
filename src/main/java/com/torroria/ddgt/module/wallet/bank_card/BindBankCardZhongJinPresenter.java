/*
 * Drives a bank-card binding screen through a WalletDataController. It fetches and caches the list
 * of banks, hands that list to the view for a picker dialog, remembers which bank the user picked,
 * and checks an entered card against that pick. getAllBankData fills mBankList once, and later
 * calls reuse it; getBankArray derives a name array from the same list. verificationBankCard reads
 * mSelectBankModel, so setSelectBankModel must run before it, and destroy clears all three cached
 * fields.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.bank_card.ValidateBankInfoBody;
import com.torroria.ddgt.model.bank_card.ValidateBankInfoResult;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.CheckUtil;

import java.util.List;

public class BindBankCardZhongJinPresenter extends BasePImpl<BindBankCardZhongJinContract.V>
        implements BindBankCardZhongJinContract.P {
    /**
     * Bank list from the last successful fetch; null until then, and set back to null by destroy.
     */
    private List<BindBankCardZhongJinModel.CpcnBankListBean> mBankList;
    /**
     * Bank names in the same order as mBankList, built lazily by getBankArray and kept afterwards.
     */
    private String[] mBankArray;
    private BindBankCardZhongJinModel.CpcnBankListBean mSelectBankModel;

    BindBankCardZhongJinPresenter(BindBankCardZhongJinContract.V view) {
        super(view);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getAllBankData() {
        // Only a missing or empty list triggers a request; a cached list skips the network and
        // opens the dialog straight away.
        if (CheckUtil.checkListIsEmpty(mBankList)) {
            showLoadingDialog();
            ((WalletDataController) getBindMImpl())
                    .getAllBankListFromZhongJin(new RequestResultCallBack<BindBankCardZhongJinModel>() {
                        @Override
                        public void onResult(boolean success, BindBankCardZhongJinModel result, Object message) {
                            hideLoadingDialog();
                            if (success) {
                                // The list is stored before the view is checked, so it stays
                                // cached even if the view is gone when the reply arrives.
                                mBankList = result.getCpcnBankList();
                                if (getV() != null) {
                                    getV().showBankListDialog(getBankList());
                                }
                            } else {
                                // Concatenating with "" turns a null message into the text "null"
                                // instead of failing.
                                showToast("" + message);
                            }
                        }
                    });
        } else {
            if (getV() != null) {
                getV().showBankListDialog(getBankList());
            }
        }
    }

    @Override
    public List<BindBankCardZhongJinModel.CpcnBankListBean> getBankList() {
        return mBankList;
    }

    @Override
    public String[] getBankArray() {
        // The array is built once and reused as is on later calls; while no list has been fetched
        // it stays null. Example: a list of three banks gives an array of length 3 whose index 1
        // holds the second bank's name.
        if (mBankArray == null && mBankList != null) {
            mBankArray = new String[mBankList.size()];
            for (int i = 0; i < mBankList.size(); i++) {
                mBankArray[i] = mBankList.get(i).getBankName();
            }
            return mBankArray;
        }
        return mBankArray;
    }

    @Override
    public void setSelectBankModel(BindBankCardZhongJinModel.CpcnBankListBean model) {
        // A null model is ignored, so the previous selection stays in place.
        if (model != null) {
            mSelectBankModel = model;
        }
    }

    @Override
    public BindBankCardZhongJinModel.CpcnBankListBean getSelectBankModel() {
        return mSelectBankModel;
    }

    @Override
    public void verificationBankCard(String userName, String phone, String bankCardNo) {
        // The request combines the form values with the logged-in user's id from LoginUserHelper.
        ValidateBankInfoBody body = new ValidateBankInfoBody();
        body.setBankNo(bankCardNo);
        body.setTel(phone);
        body.setUserId(LoginUserHelper.getUserId());
        body.setUserName(userName);
        ((WalletDataController) getBindMImpl()).verificationBankCard(body,
                new RequestResultCallBack<ValidateBankInfoResult>() {
                    @Override
                    public void onResult(boolean success, ValidateBankInfoResult result, Object message) {
                        hideLoadingDialog();
                        if (success) {
                            // The reply carries the card's issuing bank id as text. The selected
                            // bank's id is made a string with + "" so both sides compare as
                            // strings, e.g. 102 becomes "102".
                            if (result.getBankId() != null) {
                                if (result.getBankId()
                                        .equals(getSelectBankModel().getBankId() + "")) {
                                    if (getV() != null) {
                                        getV().verificationBankCardResult(success);
                                    }
                                } else {
                                    // A card that passes verification but belongs to a different
                                    // bank than the one picked only gets a fixed toast; the view
                                    // is not told of any result.
                                    showToast("您选择的银行卡与输入银行卡开户行不匹配");

                                }
                            } else {
                                // Both a missing bank id and a failed request end in a toast of
                                // the server message.
                                showToast("" + message);
                            }
                        } else {
                            showToast("" + message);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        // Cached data is dropped before the base class tears down, so the bank list would be
        // fetched again afterwards.
        mBankList = null;
        mBankArray = null;
        mSelectBankModel = null;
        super.destroy();
    }

}
