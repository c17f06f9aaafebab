/*
 * Builds the list of payment methods and sends recharge orders for the selected one. getPayVisible
 * asks WalletDataController which methods are available and rebuilds payTypeList, always ending
 * with bank card. pay shows a loading dialog and routes by the selected type to a WeChat or Alipay
 * order request; each request path hides the dialog again, either on an empty user id or in its
 * callback. Successful orders go to the view; failures become toasts.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.recharge.PayType;
import com.torroria.ddgt.model.recharge.PayVisibleResult;
import com.torroria.ddgt.model.recharge.WalletALiPayBody;
import com.torroria.ddgt.model.recharge.WalletALiPayResult;
import com.torroria.ddgt.model.recharge.WalletWechatPayBody;
import com.torroria.ddgt.model.recharge.WalletWechatPayResult;
import com.torroria.ddgt.module.pay.PayBasePresenter;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.lorvelin.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargePresenter extends PayBasePresenter<RechargeContract.V> implements
        RechargeContract.P {

    /**
     * Defaults to bank card (type 0), so pay has a selection before the user picks one.
     */
    private PayType mPayType = new PayType("银行卡支付", 0);
    /**
     * Null until getPayVisible runs and after destroy.
     */
    private List<PayType> payTypeList;

    RechargePresenter(RechargeContract.V v) {
        super(v);
    }

    @Override
    public void destroy() {
        // Both fields are cleared before the base teardown, so any later getSelectModel call
        // returns null.
        payTypeList = null;
        mPayType = null;

        super.destroy();
    }

    @Override
    public List<PayType> getPayList() {
        // While the list is null a new empty list is returned and not stored, so anything added to
        // it is lost.
        return payTypeList == null ? new ArrayList<PayType>() : payTypeList;
    }

    @Override
    public void getPayVisible() {

        // Reset before the request so callers see an empty list, not a stale one, while the reply
        // is pending.
        payTypeList = new ArrayList<>();

        ((WalletDataController) getBindMImpl()).getPayVisible(new
                RequestResultCallBack<PayVisibleResult>() {
            @Override
            public void onResult(boolean success, PayVisibleResult result, Object error) {

                payTypeList = new ArrayList<>();

                if (success) {
                    List<PayVisibleResult.DataBean> list = result.getData();
                    if (list != null) {

                        for (PayVisibleResult.DataBean bean : list) {
                            // Each entry is tested for both names, so one entry whose name holds
                            // both adds both types. Example: names "支付宝" and "微信" produce
                            // Alipay(2), WeChat(1), then bank card(0).
                            if (bean.getName().contains("支付宝")) {
                                payTypeList.add(new PayType("支付宝", 2));
                            }
                            if (bean.getName().contains("微信")) {
                                payTypeList.add(new PayType("微信支付", 1));
                            }
                        }
                    }
                    // Bank card is appended last whether or not the data list was null.
                    payTypeList.add(new PayType("银行卡支付", 0));
                } else {
                    // On failure the list holds only bank card.
                    payTypeList.add(new PayType("银行卡支付", 0));
                }
            }
        });
    }

    @Override
    public void setSelectModel(PayType selected) {
        // A null selection is ignored and the previous one is kept.
        if (selected != null) {
            this.mPayType = selected;
        }
    }

    @Override
    public PayType getSelectModel() {
        return mPayType;
    }

    @Override
    public void pay(double money) {
        // Each branch below is responsible for hiding this dialog again.
        showLoadingDialog();

        switch (mPayType.getType()) {
            // Bank card only closes the dialog here; no request is sent.
            case 0: {
                hideLoadingDialog();
                break;
            }
            case 1: {
                // Permission "3" goes to the walletWechatPay endpoint; any other value goes to
                // walletShipperWechatPay.
                if (LoginUserHelper.getUserPermission().equals("3")) {
                    walletWechatPay(money);
                } else {
                    walletShipperWechatPay(money);
                }
                break;
            }
            case 2: {
                walletAliPay(money);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void walletWechatPay(double money) {
        final String uid = LoginUserHelper.getUserId();
        // With no user id the dialog is hidden and no request is made, so no callback reaches the
        // view.
        if (StringUtil.isEmpty(uid)) {
            hideLoadingDialog();
            return;
        }

        WalletWechatPayBody body = new WalletWechatPayBody();
        body.setAmount(money);
        body.setUserId(uid);

        ((WalletDataController) getBindMImpl()).walletWechatPay(body, new
                RequestResultCallBack<WalletWechatPayResult>() {
            @Override
            public void onResult(boolean success, WalletWechatPayResult result, Object error) {

                // The dialog is hidden for both outcomes.
                hideLoadingDialog();

                if (success) {
                    if (getV() != null) {
                        getV().onWechatPayResult(success, result);
                    }
                } else {
                    // The concatenation turns a null error into the text "null".
                    showToast("" + error);
                }
            }
        });
    }

    @Override
    public void walletShipperWechatPay(double money) {
        final String uid = LoginUserHelper.getUserId();
        // Same early return as walletWechatPay: no user id means the dialog is hidden and no
        // request is sent.
        if (StringUtil.isEmpty(uid)) {
            hideLoadingDialog();
            return;
        }

        WalletWechatPayBody body = new WalletWechatPayBody();
        body.setAmount(money);
        body.setUserId(uid);

        ((WalletDataController) getBindMImpl()).walletShipperWechatPay(body, new
                RequestResultCallBack<WalletWechatPayResult>() {
            @Override
            public void onResult(boolean success, WalletWechatPayResult result, Object error) {

                // Success and failure are handled as in walletWechatPay; only the controller
                // endpoint differs.
                hideLoadingDialog();

                if (success) {
                    if (getV() != null) {
                        getV().onWechatPayResult(success, result);
                    }
                } else {
                    showToast("" + error);
                }
            }
        });
    }

    @Override
    public void walletAliPay(double money) {
        final String uid = LoginUserHelper.getUserId();
        // Same early return: the dialog is hidden and no request is sent when there is no user id.
        if (StringUtil.isEmpty(uid)) {
            hideLoadingDialog();
            return;
        }

        WalletALiPayBody body = new WalletALiPayBody();
        body.setAmount(money);
        body.setUserId(uid);

        ((WalletDataController) getBindMImpl()).walletAliPay(body, new
                RequestResultCallBack<WalletALiPayResult>() {
            @Override
            public void onResult(boolean success, WalletALiPayResult result, Object error) {

                hideLoadingDialog();

                if (success) {
                    if (getV() != null) {
                        // The Alipay order data goes to the view's onWalletAliPayResult, which
                        // hands it to PayTask.
                        getV().onWalletAliPayResult(success, result);
                    }
                } else {
                    showToast("" + error);
                }
            }
        });
    }

}
