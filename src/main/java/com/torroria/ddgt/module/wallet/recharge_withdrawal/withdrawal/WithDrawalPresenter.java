/*
 * Presenter for the withdrawal screen: it loads the user's bound bank cards, keeps them in a list
 * with a placeholder entry appended, and tracks which card is selected. It submits bank-card and
 * WeChat withdrawals, checks the pay password, and checks or binds the user's WeChat account
 * through ShareSDK authorization. Every server call goes through the bound WalletDataController,
 * and each result is passed back to the view through WithDrawalContract.V. getData must finish
 * before the card list, label array and default selection mean anything. onWechatLogin starts the
 * authorization that ends in onComplete, which sends the bind request.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.withdrawal;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.pay_password.PayPasswordResult;
import com.torroria.ddgt.model.withdrawal.WXInfoBody;
import com.torroria.ddgt.model.withdrawal.WXInfoResult;
import com.torroria.ddgt.model.withdrawal.WithdrawResult;
import com.torroria.ddgt.model.withdrawal.WithdrawWxBody;
import com.torroria.ddgt.model.withdrawal.WxBindModel;
import com.torroria.ddgt.model.withdrawal.WxBindResult;
import com.torroria.ddgt.model.withdrawal.WxWithdrawResult;
import com.torroria.ddgt.module.pay.PayBasePresenter;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.torroria.ddgt.pay.model.WithDrawalRequestBody;
import com.lorvelin.util.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the ShareSDK PlatformActionListener, so the outcome of onWechatLogin returns
 * through onComplete, onError or onCancel on this same instance.
 */
public class WithDrawalPresenter extends PayBasePresenter<WithDrawalContract.V> implements WithDrawalContract.P, PlatformActionListener {
    /**
     * Holds the server's cards followed by one placeholder entry, which has only its bank name
     * set. It is null before the first result and again after destroy.
     */
    private List<BindBankCardModel.BankDataBean> mBindBankCardList;
    /**
     * Set automatically only while nothing is selected, and afterwards changed only through
     * setSelectModel. destroy does not clear it.
     */
    private BindBankCardModel.BankDataBean mSelectBankModel;

    WithDrawalPresenter(WithDrawalContract.V v) {
        super(v);
    }

    @Override
    public void getData() {
        // With no model bound the request is skipped entirely, so no loading dialog appears and
        // the view gets no callback.
        if (getBindMImpl() != null) {
            showLoadingDialog();
            // 获取绑定银行卡列表
            ((WalletDataController) getBindMImpl()).getBankCardList(new RequestResultCallBack<BindBankCardModel>() {
                @Override
                public void onResult(boolean success, BindBankCardModel model, Object o) {
                    hideLoadingDialog();
                    // On failure the list keeps its previous cards, without the "new card" entry
                    // appended earlier. A null value is replaced by an empty list, so the append
                    // below never hits null.
                    if (!success) {
                        showToast("" + o);
                        if (mBindBankCardList != null && !mBindBankCardList.isEmpty()
                                && "使用新的银行卡".equals(mBindBankCardList.get(mBindBankCardList.size() - 1).getBankName())) {
                            mBindBankCardList.remove(mBindBankCardList.size() - 1);
                        }
                    } else {
                        // A successful result replaces the whole list, which drops the placeholder
                        // left by an earlier call before a fresh one is appended.
                        mBindBankCardList = model.getBankListVo();
                    }
                    if (mBindBankCardList == null) {
                        mBindBankCardList = new ArrayList<>();
                    }

                    // This runs before the placeholder is appended, so the automatic pick comes
                    // from the listed cards and not the placeholder. For example, a first load
                    // returning cards A and B selects A and shows A's bank name followed by its
                    // last four digits.
                    if (!CheckUtil.checkListIsEmpty(mBindBankCardList)) {
                        if (mSelectBankModel == null) {
                            mSelectBankModel = mBindBankCardList.get(0);
                            if (getV() != null) {
                                getV().setSelectBankCardText(mSelectBankModel.getBankName() + mSelectBankModel.getAccountNumberLast4Number());
                            }
                        }
                    }
                    // The placeholder is appended on success and failure alike, so the view always
                    // gets at least one entry; two cards yield three entries, with "使用新的银行卡" last.
                    BindBankCardModel.BankDataBean add = new BindBankCardModel.BankDataBean();
                    add.setBankName("使用新的银行卡");
                    mBindBankCardList.add(add);
                    if (getV() != null) {
                        // The view receives this presenter's own list object, so later changes
                        // here show up in what the view holds.
                        getV().getBindBankCardListResult(success, mBindBankCardList, o);
                    }
                }
            });
        }
    }

    @Override
    public List<BindBankCardModel.BankDataBean> getBindBankCardList() {
        return mBindBankCardList;
    }

    @Override
    public String[] getBindBankCardArray() {
        // Labels follow list order, so index i matches getBindBankCardList().get(i), and the
        // placeholder's label comes last. The method returns null before the first load and after
        // destroy.
        if (mBindBankCardList != null) {
            String[] array = new String[mBindBankCardList.size()];
            for (int i = 0; i < mBindBankCardList.size(); i++) {
                array[i] = mBindBankCardList.get(i).getBankName();
            }
            return array;
        } else {
            return null;
        }
    }

    @Override
    public void setSelectModel(BindBankCardModel.BankDataBean bankDataBean) {
        // A null argument is ignored, so this method can never clear the selection.
        if (bankDataBean != null) {
            mSelectBankModel = bankDataBean;
        }
    }

    @Override
    public BindBankCardModel.BankDataBean getSelectModel() {
        return mSelectBankModel;
    }

    @Override
    public void theWalletWithdrawal(WithDrawalRequestBody body) {
        if (getBindMImpl() != null) {
            ((WalletDataController) getBindMImpl()).theWalletWithdrawal(body, new RequestResultCallBack<WithdrawResult>() {
                @Override
                public void onResult(boolean success, WithdrawResult withdrawResult, Object o) {
                    // A failure shows the message as a toast, and the view is still told, with
                    // false, so it can reset its own state.
                    if (!success) {
                        showToast(o.toString());
                    }
                    if (getV() != null) {
                        getV().theWalletWithdrawalResult(success);
                    }
                }
            });
        }
    }

    @Override
    public void onWechatLogin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // An existing valid authorization is removed first, so each call runs a fresh WeChat
        // authorization rather than reusing the stored account.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        // Requests the authorized user's own profile; the result arrives asynchronously in
        // onComplete, onError or onCancel.
        platform.showUser(null);
    }

    @Override
    public void checkHasWeChatInfo() {
        if (getBindMImpl() != null) {
            // The lookup is keyed by the logged-in user's ID and permission, both read from
            // LoginUserHelper when the call is made.
            WXInfoBody body = new WXInfoBody.Builder()
                    .apptype(LoginUserHelper.getUserPermission())
                    .userId(LoginUserHelper.getUserId())
                    .build();
            ((WalletDataController) getBindMImpl()).checkHasWeChatInfo(body, new RequestResultCallBack<WXInfoResult>() {
                @Override
                public void onResult(boolean success, WXInfoResult wxInfoResult, Object o) {
                    if (!success) {
                        showToast(o.toString());
                    }
                    if (getV() != null) {
                        getV().checkHasWeChatResult(success, wxInfoResult);
                    }
                }
            });
        }
    }

    @Override
    public void doWeChatWithdrawalAction(WithdrawWxBody body) {
        if (getBindMImpl() != null) {
            ((WalletDataController) getBindMImpl()).doWeChatWithdrawalAction(body, new RequestResultCallBack<WxWithdrawResult>() {
                @Override
                public void onResult(boolean success, WxWithdrawResult wxWithdrawResult, Object o) {
                    if (!success) {
                        showToast(o.toString());
                    }
                    if (getV() != null) {
                        // Reports through the same view callback as the bank-card withdrawal, so
                        // the view cannot tell from the callback which path finished.
                        getV().theWalletWithdrawalResult(success);
                    }
                }
            });
        }
    }

    @Override
    public void checkPwd(String password, String validateFlag) {
        // The dialog is hidden in the callback on both success and failure; validateFlag is passed
        // to the controller unchanged.
        showLoadingDialog("校验中...");
        ((WalletDataController) getBindMImpl()).checkPassword(password, validateFlag, new RequestResultCallBack<PayPasswordResult>() {
            @Override
            public void onResult(boolean success, PayPasswordResult payPasswordResult, Object o) {
                hideLoadingDialog();
                if (!success) {
                    showToast("" + o);
                }
                if (getV() != null) {
                    getV().checkPwdResult(success, o);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Only the card list is released here; the selected card reference stays set.
        mBindBankCardList = null;
        super.destroy();
    }

    /**
     * Called by ShareSDK after authorization succeeds; it turns the platform profile into a bind
     * request. Gender "1" maps to "0", and every other value, null included, maps to "1". Region
     * fields are joined with "", so a missing key is sent as the text "null".
     */
    @Override
    public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
        // 用户微信的唯一标识（openId）
        WxBindModel wxBindModel = new WxBindModel.Builder()
                .userId(LoginUserHelper.getUserId())
                .openId(plat.getDb().getUserId())
                .nickName(plat.getDb().getUserName())
                .avatarUrl(plat.getDb().getUserIcon())
                .gender("1".equals(plat.getDb().getUserGender()) ? "0" : "1")
                .country(hashMap.get("country") + "")
                .province(hashMap.get("province") + "")
                .city(hashMap.get("city") + "")
                .language(hashMap.get("language") + "")
                .apptype(LoginUserHelper.getUserPermission())
                .build();
        ((WalletDataController) getBindMImpl()).bindWXInfo(wxBindModel, new RequestResultCallBack<WxBindResult>() {
            @Override
            public void onResult(boolean success, WxBindResult wxBindResult, Object o) {
                if (!success) {
                    showToast(o.toString());
                }
                if (getV() != null) {
                    getV().bindWxResult(success, wxBindResult);
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Authorization failure and cancellation are only logged; the view gets no bind result in
        // these cases.
        Log.e("登录失败", platform.toString() + "code" + i + "错误" + throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e("登录失败", platform.toString() + "code" + i + "错误");
    }
}
