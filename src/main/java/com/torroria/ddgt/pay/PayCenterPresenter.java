/*
 * Presenter for the payment screen. It picks a default pay way, checks it, and then runs either a
 * wallet payment or a LianLian secure-pay flow. startPay branches on the view's pay type (CZ_DGT
 * or YUN_FEI_DGT) and on the selected pay way. The bank-card paths ask PayDataController for a
 * gateway URL and open SecurePayService, which reports back through onResult(JSONObject) on this
 * object. Results go out through Apollo "EVENT_PAY_SUCCESS", EventBus PayResultEvent and, for
 * wallet payments, a TorroRiaPay broadcast. mSelectPayWayModel is the shared state: it is written
 * by getPayWayRate or the view and read by the validation and bank-card paths.
 */
package com.torroria.ddgt.pay;

import android.annotation.SuppressLint;
import android.util.Log;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.pay.TorroRiaPay;
import com.torroria.ddgt.event.PayResultEvent;

import com.google.gson.Gson;
import com.lianlian.base.OnResultListener;
import com.lianlian.securepay.token.SecurePayService;
import com.lorsalix.apollo.core.Apollo;
import com.scx.base.net.ApiModel;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.EventBusUtil;
import com.scx.base.util.NumberUtil;
import com.lorvelin.util.StringUtil;
import com.torroria.ddgt.R;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.pay.PayDataController;
import com.torroria.ddgt.pay.base.PayBasePImpl;
import com.torroria.ddgt.pay.contants.PayTypeCommon;
import com.torroria.ddgt.pay.model.LianLianPayResultModel;
import com.torroria.ddgt.pay.model.PayFreightRequestBody;
import com.torroria.ddgt.pay.model.PayRechargeRequestBody;
import com.torroria.ddgt.pay.model.PayResult;
import com.torroria.ddgt.pay.model.PocketChargeAsyReq;
import com.torroria.ddgt.pay.util.BankUtils;
import com.torroria.ddgt.pay.way.PayCenterWayAdapter;

import java.math.RoundingMode;

import org.json.JSONObject;

public class PayCenterPresenter extends PayBasePImpl<PayCenterContract.V> implements PayCenterContract.P, OnResultListener {
    public PayCenterPresenter(PayCenterContract.V v) {
        super(v);
    }

    /**
     * Null until the first non-null bean is set. While it is null, checkCanStartPay returns false,
     * so no payment can start. Once set it can only be replaced, never cleared.
     */
    private PayCenterWayAdapter.Bean mSelectPayWayModel;

    @Override
    public void startPay() {
        // Validation must come first. For BANK_CARD_PAY it guarantees getBankModel() is non-null,
        // and payOrder and llPayCreatePocketRechargeData dereference it directly.
        if (!checkCanStartPay()) {
            return;
        }
        // Any pay type or pay way without a case here does nothing. For example, CZ_DGT with
        // POCKET_MONEY_PAY returns silently. A null pay-type string would throw
        // NullPointerException in this String switch.
        switch (getV().getPayTypeStr()) {
            case PayTypeCommon.CZ_DGT:
                switch (getSelectPayWayModel().getPayWay()) {
                    case BANK_CARD_PAY:
                        // Type 0 is the only type getLianLianPayPermission acts on. It starts the
                        // wallet top-up with automatic SMS fetch on.
                        getLianLianPayPermission(0, null);
                        break;
                }
                break;
            case PayTypeCommon.YUN_FEI_DGT:
                switch (getSelectPayWayModel().getPayWay()) {
                    case BANK_CARD_PAY:
                        payOrder(getV().getOrderId());
                        break;
                    case POCKET_MONEY_PAY:
                        payPocketMoneyForGoods();
                        break;
                }
                break;
        }
    }
    //支付订单
    protected void payOrder( String orderId) {
        // Freight order by bank card. The server creates the payment for this order and card, and
        // the returned gateway URL is opened with SMS auto-fetch off. The loading dialog is hidden
        // in the callback on both outcomes.
        showLoadingDialog();
        PayFreightRequestBody requestBody = new PayFreightRequestBody();
        requestBody.setOrderId(orderId);
        requestBody.setBankCardId(mSelectPayWayModel.getBankModel().getAccountNumber());
        ((PayDataController) getBindMImpl()).payOrder(requestBody, new RequestResultCallBack<PayResult>() {
            @Override
            public void onResult(boolean isSuccessful, PayResult payResult, Object errMsg) {
                hideLoadingDialog();
                if (isSuccessful) {
                    // On success, payResult.getData() is dereferenced without a null check.
                    startLianLianPay(payResult.getData().getGateway_url(), false);
                } else {
                    showToast("创建失败");
                }
            }
        });
    }

    private void payPocketMoneyForGoods() {
        // Wallet payment sends the order id and the typed password. checkCanStartPay has already
        // required the password to have at least six characters.
        showLoadingDialog();
        ((PayDataController) getBindMImpl()).payByWallet(getV().getOrderId(), getV().getInputPayPassword(), new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuccessful, ResponseInfo responseInfo, Object errMsg) {
                hideLoadingDialog();
                if (isSuccessful) {
                    // The controller reports success only for state "0", a paid order.
                    payResultOfPocketMoney(isSuccessful, errMsg);
                } else {
                    // String concatenation turns a null errMsg into the text "null".
                    showToast(errMsg + "");
                }
            }
        });
    }

    @Override
    public void payResultOfPocketMoney(boolean isSuccess, Object msg) {
        showToast(msg + "");
        if (isSuccess) {
            Apollo.emit("EVENT_PAY_SUCCESS");
            EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, msg + ""));
            TorroRiaPay.sendBroadcast(PayWay.POCKET_MONEY_PAY, getV().getPayModel(), true, "", msg + "");
        }
    }

    @Override
    public void getLianLianPayPermission(int type, String phoneNum) {
        // Any type other than 0 returns with no effect, and phoneNum is not read.
        if (type == 0) {
            llPayCreatePocketRechargeData(true);
        }
    }

    protected void llPayCreatePocketRechargeData(final boolean isAutoGetSms) {
        // Wallet top-up. The amount is sent as the String.valueOf text of getV().getMoney(), and
        // the card is the selected bank model's account number. A successful response opens
        // LianLian with the caller's SMS flag.
        showLoadingDialog();
        PayRechargeRequestBody requestBody = new PayRechargeRequestBody();
        requestBody.setAmount(String.valueOf(getV().getMoney()));
        requestBody.setBankCardId(mSelectPayWayModel.getBankModel().getAccountNumber());
        ((PayDataController) getBindMImpl()).topUpWallet(requestBody, new RequestResultCallBack<PayResult>() {
            @Override
            public void onResult(boolean isSuccessful, PayResult payResult, Object errMsg) {
                hideLoadingDialog();
                if (isSuccessful) {
                    startLianLianPay(payResult.getData().getGateway_url(), isAutoGetSms);
                } else {
                    showToast("创建失败");
                }
            }
        });
    }

    protected void startLianLianPay(String gateway_url, boolean isAutoGetSms) {
        Log.e("连连支付", "--------------" + gateway_url);
        // Passing this as the listener routes the SDK result into onResult(JSONObject) below.
        SecurePayService.securePay(getContext(), gateway_url, 1, this, isAutoGetSms);
    }

    @Override
    public boolean checkCanStartPay() {
        // Checks run in this order: a selection exists, it is effective, then pay-way-specific
        // input. The placeholder from createSelectPayWayItem fails the effective check and shows
        // its "请选择支付方式" message.
        if (getSelectPayWayModel() == null) {
            return false;
        }
        if (!getSelectPayWayModel().isEffective()) {
            showToast(getSelectPayWayModel().getEffectiveNotMessage());
            return false;
        }
        switch (getSelectPayWayModel().getPayWay()) {
            case POCKET_MONEY_PAY:
                if (StringUtil.isEmpty(getV().getInputPayPassword())) {
                    showToast("请先输入支付密码");
                    return false;
                }
                // Only a minimum length is checked. For example, "12345" (5 characters) is
                // rejected and "123456" passes.
                if (getV().getInputPayPassword().length() < 6) {
                    showToast("请先输入正确的支付密码");
                    return false;
                }
                return true;
            // Case order in a switch does not affect matching, so BANK_CARD_PAY still reaches its
            // own case below.
            default:
                return true;
            case BANK_CARD_PAY:
                if (getSelectPayWayModel().getBankModel() == null) {
                    showToast("银行卡信息不存在");
                    return false;
                }
                return true;
        }
    }

    @Override
    public void setSelectPayWayModel(PayCenterWayAdapter.Bean bean) {
        // A null bean is ignored, so the previous selection stays in place.
        if (bean != null) {
            mSelectPayWayModel = bean;
        }
    }

    @Override
    public PayCenterWayAdapter.Bean getSelectPayWayModel() {
        return mSelectPayWayModel;
    }

    @Override
    protected void getPayWayRate() {
        // After the base implementation runs, a default pay way is built for the two supported pay
        // types and pushed to the view.
        super.getPayWayRate();
        if (getV().getPayTypeStr().equals(PayTypeCommon.CZ_DGT) || getV().getPayTypeStr().equals(PayTypeCommon.YUN_FEI_DGT)) {
            setSelectPayWayModel(createData());
            getV().setView(getSelectPayWayModel());
        }
    }

    @Override
    public void onResult(JSONObject cbJsonObj) {
        LianLianPayResultModel data;
        // A null callback becomes ret_code "-1" so that it falls to the default branch. For
        // CZ_DGT, that reaches payResultOfLianLianPay with data.isSuccess().
        if (cbJsonObj == null) {
            data = new LianLianPayResultModel();
            data.setRet_code("-1");
            data.setRet_msg("支付回调返回空");
        } else {
            Gson gson = new Gson();
            data = gson.fromJson(cbJsonObj.toString(), LianLianPayResultModel.class);
        }
        switch (data.getRet_code()) {
            // 这两个返回码不做处理
            case "LE0001":
            case "LE1006":
                return;
            // "0000" and "2008" lead to a server sync. For freight by bank card, a success event
            // is posted first, then the sync runs with scene 1. For a top-up, the sync runs with
            // scene 0. Any other combination does nothing.
            case "0000":
            case "2008":
                if (getV().getPayTypeStr().equals(PayTypeCommon.YUN_FEI_DGT) && getSelectPayWayModel().getPayWay().equals(PayWay.BANK_CARD_PAY)) {
                    EventBusUtil.post(new PayResultEvent(true, PayWay.POCKET_MONEY_PAY, ""));
                    checkLianLianPayServiceResult(1, data);
                } else if (getV().getPayTypeStr().equals(PayTypeCommon.CZ_DGT)) {
                    checkLianLianPayServiceResult(0, data);
                }
                break;
            default:
                // For freight, only an event carrying data.isSuccess() is posted. All other pay
                // types go through payResultOfLianLianPay.
                if (getV().getPayTypeStr().equals(PayTypeCommon.YUN_FEI_DGT)) {
                    EventBusUtil.post(new PayResultEvent(data.isSuccess(), PayWay.POCKET_MONEY_PAY, ""));
                } else {
                    payResultOfLianLianPay(data.isSuccess(), data);
                }
                break;
        }
    }

    protected void payResultOfLianLianPay(boolean isPaySuccess, LianLianPayResultModel data) {
        // A failure toast is shown only when ret_msg is non-empty. The event is always posted with
        // the full result model attached.
        if (!isPaySuccess) {
            if (!StringUtil.isEmpty(data.getRet_msg())) {
                showToast(data.getRet_msg());
            }
        }
        EventBusUtil.post(new PayResultEvent(isPaySuccess, PayWay.BANK_CARD_PAY, data.getRet_msg(), data));
        if (isPaySuccess) {
            Apollo.emit("EVENT_PAY_SUCCESS");
        }
    }

    @SuppressLint("CheckResult")
    private void checkLianLianPayServiceResult(final int type, final LianLianPayResultModel data) {
        //同步到服务器
        showLoadingDialog();
        PocketChargeAsyReq reqBean = new PocketChargeAsyReq();
        reqBean.setBank_code(data.getBank_code());
        reqBean.setDt_order(data.getDt_order());
        reqBean.setInfo_order(data.getInfo_order());
        reqBean.setMoney_order(data.getMoney_order());
        reqBean.setNo_agree(data.getNo_agree());
        reqBean.setNo_order(data.getNo_order());
        reqBean.setOid_partner(data.getOid_partner());
        reqBean.setOid_paybill(data.getOid_paybill());
        reqBean.setPay_type(data.getPay_type());
        reqBean.setRet_code(data.getRet_code());
        reqBean.setRet_msg(data.getRet_msg());
        reqBean.setSettle_date(data.getSettle_date());
        reqBean.setSign(data.getSign());
        reqBean.setSign_type(data.getSign_type());
        reqBean.setPayScene(type);
        ((PayDataController) getBindMImpl()).pocketChargeAsyData(reqBean, new RequestResultCallBack<ApiModel>() {
            @Override
            public void onResult(boolean isSuccessful, ApiModel responseInfo, Object errMsg) {
                hideLoadingDialog();
                if (isSuccessful) {
                    Apollo.emit("EVENT_PAY_SUCCESS");
                } else {
                    // On failure the message is read from responseInfo, so that response object
                    // must be present.
                    showToast(responseInfo.getMessage());
                }
                EventBusUtil.post(new PayResultEvent(isSuccessful, PayWay.BANK_CARD_PAY, responseInfo.getMessage()));
            }
        });
    }

    private PayCenterWayAdapter.Bean createData() {
        // Chooses the default in this order. It throws if the view supports no pay way at all.
        // With no pay password set, it returns the placeholder. Next comes pocket money when
        // supported and the balance covers the goods. Then comes the first bank card when
        // supported and the list is non-empty. Otherwise it returns the placeholder.
        PayCenterWayAdapter.Bean payItem0 = new PayCenterWayAdapter.Bean();

        if (!getV().isSupportPocketMoneyPay() && !getV().isSupportBankCardPay() && !getV().isSupportWeChatPay() && !getV().isSupportAliPay()) {
            throw new IllegalArgumentException("You must set more than one pay way");
        }
        if (!checkHasPayPassword()) {
            return createSelectPayWayItem();
        }

        if (getV().isSupportPocketMoneyPay() && hasBalanceAndBiggerThanGoodsMoney()) {
            // The balance in the label is rounded to two decimals with HALF_DOWN, so an exact half
            // in the third decimal rounds down.
            payItem0.setPayWayName("零钱（剩余￥" + NumberUtil.roundByRoundingMode(getWalletData().getAmount(), 2, RoundingMode.HALF_DOWN) + "）");
            payItem0.setImgResId(R.mipmap.pay_ic_pocket_money);
            payItem0.setServiceCharge(0);
            payItem0.setPayWay(PayWay.POCKET_MONEY_PAY);
            return payItem0;
        }

        if (getV().isSupportBankCardPay()) {
            // Only the first card in the list is used. Its icon is looked up from the bank name.
            if (!CheckUtil.checkListIsEmpty(getBankList())) {
                payItem0.setPayWayName(getBankList().get(0).getBankName());
                payItem0.setImgResId(BankUtils.getBankIconResId(getBankList().get(0).getBankName()));
                payItem0.setServiceCharge(0);
                payItem0.setBankModel(getBankList().get(0));
                payItem0.setPayWay(PayWay.BANK_CARD_PAY);
                return payItem0;
            } else {
                return createSelectPayWayItem();
            }
        }
        return createSelectPayWayItem();
    }

    private PayCenterWayAdapter.Bean createSelectPayWayItem() {
        // Placeholder that is marked not effective and has no pay way or bank model. It makes
        // checkCanStartPay stop before any payment starts.
        PayCenterWayAdapter.Bean payItem1 = new PayCenterWayAdapter.Bean();
        payItem1.setEffective(false);
        payItem1.setEffectiveNotMessage("请选择支付方式");
        payItem1.setImgResId(R.mipmap.pay_ic_no_pay_way);
        return payItem1;
    }
}
