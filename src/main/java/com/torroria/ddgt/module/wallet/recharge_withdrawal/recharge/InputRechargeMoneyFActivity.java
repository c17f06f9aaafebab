/*
 * Recharge screen where the user types an amount and is sent to PayCenterActivity with a PayModel.
 * At start the presenter loads the available payment methods and the keyboard opens on the amount
 * field. Presenter callbacks hand WeChat order data to the WeChat SDK and Alipay order data to
 * PayTask on a background thread. The screen closes on the Apollo "EVENT_PAY_SUCCESS" message, an
 * Alipay "9000" status, or a successful PayResultEvent. The Apollo binder made in initToolbar is
 * released in onDestroy.
 */
package com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.PayResultEvent;
import com.torroria.ddgt.model.recharge.WalletALiPayResult;
import com.torroria.ddgt.model.recharge.WalletWechatPayResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.pay.PayCenterActivity;
import com.torroria.ddgt.pay.contants.PayTypeCommon;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.util.PickerViewUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.CustomEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class InputRechargeMoneyFActivity extends BaseActivity<RechargeContract.P> implements
        RechargeContract.V {

    /**
     * Used for creating the IWXAPI, registering the app and filling PayReq.appId, so all three use
     * the same id.
     */
    public static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_money)
    CustomEditText etMoney;
    @BindView(R.id.tv_pay_select)
    TextView tvPaySelect;

    /**
     * Set by Apollo.bind in initToolbar; the null check in onDestroy covers the case where binding
     * never happened.
     */
    private ApolloBinder mBinder;

    public static void start(Context context) {
        if (context == null) return;
        ActivityUtil.startActivity(context, InputRechargeMoneyFActivity.class);
    }

    @Override
    protected void initToolbar() {
        mBinder = Apollo.bind(this);
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setTitle("充值");
    }

    @Override
    protected void initView() {
        // The presenter must be set before getPayVisible, which fills the payment list
        // asynchronously.
        setPresenter(new RechargePresenter(this));
        getPresenter().getPayVisible();
        //获取焦点并打开输入键盘
        QMUIKeyboardHelper.showKeyboard(etMoney, 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen pauses so it does not stay open over the next screen.
        QMUIKeyboardHelper.hideKeyboard(toolbar);
    }

    @OnClick({R.id.btn, R.id.tv_pay_select})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The empty check runs first, then parsing. Text such as "." or "abc" passes the
                // empty check, fails parsing and shows the same toast. "12.5" parses to 12.5.
                if (!checkEditCompleted()) return;
                double money;
                try {
                    money = Double.parseDouble(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入充值金额");
                    return;
                }
                // Bank card payment is on, pocket-money payment is off, and the amount goes
                // through as parsed.
                PayCenterActivity.enterPayCenter(this, new PayModel().setMoney(money)
                        .setSupportBankCardPay(true).setSupportPocketMoneyPay(false)
                        .setPayTypeStr(PayTypeCommon.CZ_DGT).setPayType(PayType.YLGJ_FBZ_PAY_FREIGHT));
                break;
            case R.id.tv_pay_select:
                // Tapping the payment selector only hides the keyboard.
                QMUIKeyboardHelper.hideKeyboard(toolbar);
                break;
        }
    }

    /**
     * Only rejects empty text. The raw text is checked, so a lone space passes here and is then
     * caught by the parse in onClick.
     */
    private boolean checkEditCompleted() {
        String money = "" + etMoney.getText();
        if (money.length() == 0) {
            showToast("请输入充值金额");
            return false;
        }
        return true;
    }

    /**
     * options1 indexes getPresenter().getPayList() for both the label and the selection. The list
     * must not be replaced between showing the picker and the choice, or the index can point at a
     * different entry.
     */
    private void showBankListDialog() {
        if (getPresenter() == null) return;
        PickerViewUtil.showPickerView(getHostActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvPaySelect.setText(getPresenter().getPayList().get(options1).getPickerViewText());
                getPresenter().setSelectModel(getPresenter().getPayList().get(options1));
            }
        }, "请选择支付方式", getPresenter().getPayList());
    }

    @Override
    public void onWechatPayResult(boolean success, WalletWechatPayResult result) {
        if (success) {
            // Builds a PayReq from the server's order fields. The timestamp is turned into a
            // string by concatenation, and the package value is fixed to "Sign=WXPay". A failed
            // result does nothing here because the presenter already shows a toast.
            IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_PAY_ID, false);
            api.registerApp(WECHAT_PAY_ID);
            PayReq req = new PayReq();
            req.appId = WECHAT_PAY_ID;
            req.partnerId = result.getPartnerid();
            req.prepayId = result.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = result.getNoncestr();
            req.timeStamp = result.getTimestamp() + "";
            req.sign = result.getSign();
            api.sendReq(req);
        }
    }

    /*
    * 交易成功事件接收
    * */
    @Receive("EVENT_PAY_SUCCESS")
    public void paySuccessResult() {
        // Shows a toast, then closes the screen when the Apollo "EVENT_PAY_SUCCESS" message
        // arrives.
        showToast("交易成功");
        finish();
    }


    @Override
    public void onWalletAliPayResult(boolean success, WalletALiPayResult result) {
        // Failures are ignored here because the presenter already shows a toast for them.
        if (success) {
            openALiPay(result);
        }
    }

    private void openALiPay(WalletALiPayResult model) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and not on
        // the main thread.
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(InputRechargeMoneyFActivity.this);
                Map<String, String> result = alipay.payV2(model.getData(), true);
                String resultStatus = result.get("resultStatus");
                // Only two statuses are handled. "9000" posts a success event and closes the
                // screen; "6001" posts a failure event; any other status posts nothing.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBusUtil.post(new PayResultEvent(true));
                    finish();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    EventBusUtil.post(new PayResultEvent(false));
                }

            }
        };
        Thread thread = new Thread(task);
        thread.start();
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Only a successful PayResultEvent closes the screen; a failed one leaves the amount in
        // place for another try.
        if (event instanceof PayResultEvent) {
            if (((PayResultEvent) event).isSuccess()) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the Apollo binding before the base teardown runs.
        if (mBinder != null)
            mBinder.unbind();
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wallet_input_recharge_money;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
