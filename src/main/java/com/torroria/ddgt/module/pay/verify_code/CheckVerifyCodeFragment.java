/*
 * Shows the phone-verification screen shared by five flows: recharge, adding a bank card, order
 * payment, wallet-password reset and oil-card order payment. The factory methods store a
 * CheckVerifyCodeType and one Parcelable request body in the fragment arguments. initView reads
 * them back, attaches a CheckVerifyCodePresenter and requests a first code. From then on mType
 * picks which presenter method runs, both for fetching a code and for submitting the entered one.
 * The CheckVerifyCodeContract.V methods update the countdown button, hand out the entered code and
 * request bodies, and react to each flow's result.
 */
package com.torroria.ddgt.module.pay.verify_code;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.BankCardEvent;
import com.torroria.ddgt.event.PayPasswordEvent;
import com.torroria.ddgt.model.pay_password.PayResetCodeBody;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.pay.CheckVerifyCodeType;
import com.torroria.ddgt.module.pay.verify_code.oil.PayFromOilOrderGetCodeRequestBody;
import com.torroria.ddgt.module.wallet.password.setting.SettingWalletPasswordActivity;
import com.torroria.ddgt.util.MatcherUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.CustomEditText;

public class CheckVerifyCodeFragment extends BaseFragment<CheckVerifyCodeContract.P> implements CheckVerifyCodeContract.V {
    /**
     * Argument keys. Each factory stores its body under one of the five body keys, but initView
     * reads all five, so four of them come back null.
     */
    private static final String BIND_CARD_BODY = "BIND_CARD_BODY";
    private static final String RECHARGE_BODY = "RECHARGE_BODY";
    private static final String ORDER_PAY_BODY = "ORDER_PAY_BODY";
    private static final String RESET_PASSWORD_BODY = "RESET_PASSWORD_BODY";
    private static final String TYPE = "TYPE";
    private static final String OIL_ORDER_PAY_BODY = "OIL_ORDER_PAY_BODY";
    private static final String IS_FORGET_PWD = "IS_FORGET_PWD";

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R.id.phone)
    TextView tvPhone;

    @BindView(R.id.et_verify_code)
    CustomEditText etVerifyCode;

    @BindView(R.id.btn_get_verify_code)
    TextView btnGetCode;

    /**
     * 参数
     * 充值为  RechargeGetCodeRequestBody
     * 绑定银行卡 CheckVerifyCodeBindBankCardRequestModel
     * 订单支付 PayFromOrderGetCodeRequestBody
     * 重置密码 PayResetCodeBody
     */
    private CheckVerifyCodeBindBankCardRequestModel mBindCardRequestBody;// 绑定银行卡请求参数的包装类
    private RechargeGetCodeRequestBody mRechargeRequestBody;// 获取充值验证码参数的包装类
    private PayFromOrderGetCodeRequestBody mOrderPayRequestBody; // 获取订单支付验证码参数的包装类
    private PayResetCodeBody mPayResetCodeBody;// 获取重置密码验证码参数包装类
    /**
     * Set from the TYPE argument that every factory stores. The switches below branch on it, so it
     * must be non-null before they run.
     */
    private CheckVerifyCodeType mType;
    /**
     * Only the bind-card factory sets this. When it is true, a successful binding also opens the
     * wallet-password settings screen.
     */
    private boolean isForgetPwd;

    private PayFromOilOrderGetCodeRequestBody mPayFromOilOrderGetCodeRequestBody;//获取油卡验证码参数包装类

    public static CheckVerifyCodeFragment newInstanceFromResetPassword(PayResetCodeBody payResetCodeBody) {
        return newInstance(payResetCodeBody, RESET_PASSWORD_BODY, CheckVerifyCodeType.TYPE_RESET_PASSWORD);
    }

    /**
     * Written out in full instead of using newInstance because it also stores IS_FORGET_PWD. As in
     * newInstance, a null body is simply left out of the arguments.
     */
    public static CheckVerifyCodeFragment newInstanceFromBindBankCard(CheckVerifyCodeBindBankCardRequestModel body, boolean isForgetPwd) {
        CheckVerifyCodeFragment fragment = new CheckVerifyCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FORGET_PWD, isForgetPwd);
        args.putSerializable(TYPE, CheckVerifyCodeType.TYPE_ADD_NEW_BANK_CARD);
        if (body != null) {
            args.putParcelable(BIND_CARD_BODY, body);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static CheckVerifyCodeFragment newInstanceFromRecharge(RechargeGetCodeRequestBody body) {
        return newInstance(body, RECHARGE_BODY, CheckVerifyCodeType.TYPE_RECHARGE);
    }

    public static CheckVerifyCodeFragment newInstanceFromOrderPay(PayFromOrderGetCodeRequestBody body) {
        return newInstance(body, ORDER_PAY_BODY, CheckVerifyCodeType.TYPE_PAY_FROM_ORDER);
    }

    public static CheckVerifyCodeFragment newInstanceFromOilOrderPay(PayFromOilOrderGetCodeRequestBody body) {
        return newInstance(body, OIL_ORDER_PAY_BODY, CheckVerifyCodeType.TYPE_OIL_TYPE);
    }

    /**
     * Stores the flow type under TYPE and the body under the given key. A null body is skipped,
     * which leaves every body empty, so initView later closes the fragment.
     */
    private static CheckVerifyCodeFragment newInstance(Parcelable parcelableObject, String tag, CheckVerifyCodeType type) {
        CheckVerifyCodeFragment fragment = new CheckVerifyCodeFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        if (parcelableObject != null) {
            args.putParcelable(tag, parcelableObject);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initToolbar(View baseView) {
        // Styles the status bar and pads the top bar to sit below it; the back button pops this
        // fragment.
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        toolbar.setTitle("手机验证");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View baseView) {
        if (getArguments() != null) {
            mBindCardRequestBody = getArguments().getParcelable(BIND_CARD_BODY);
            mRechargeRequestBody = getArguments().getParcelable(RECHARGE_BODY);
            mOrderPayRequestBody = getArguments().getParcelable(ORDER_PAY_BODY);
            mPayResetCodeBody = getArguments().getParcelable(RESET_PASSWORD_BODY);
            mPayFromOilOrderGetCodeRequestBody = getArguments().getParcelable(OIL_ORDER_PAY_BODY);
            isForgetPwd = getArguments().getBoolean(IS_FORGET_PWD, false);
            mType = (CheckVerifyCodeType) getArguments().getSerializable(TYPE);
        }
        setPresenter(new CheckVerifyCodePresenter(this));
        // With no body there is nothing to send, so the fragment leaves before setPhoneViewData
        // would read from a null body.
        if (mBindCardRequestBody == null && mRechargeRequestBody == null &&
                mOrderPayRequestBody == null && mPayResetCodeBody == null && mPayFromOilOrderGetCodeRequestBody == null) {
            backFragment();
            return;
        }
        setPhoneViewData();
        // The first request after opening is sent automatically, 300 ms after this call.
        getVerifyCode(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard on the code field, with a delay of 500, each time the screen resumes;
        // onPause hides it again.
        QMUIKeyboardHelper.showKeyboard(etVerifyCode, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        QMUIKeyboardHelper.hideKeyboard(this.toolbar);
    }

    @Override
    public void onDestroy() {
        // Clears the remaining body and type references before the base class tears down.
        mBindCardRequestBody = null;
        mRechargeRequestBody = null;
        mOrderPayRequestBody = null;
        mType = null;
        super.onDestroy();
    }

    @OnClick({R.id.btn,
            R.id.btn_get_verify_code})
    void onClick(View view) {
        // The confirm button submits only when the code field is non-empty. The get-code button
        // re-requests a code with no delay.
        switch (view.getId()) {
            case R.id.btn:
                if (!checkEditCompleted()) return;
                doSureAction();
                break;
            case R.id.btn_get_verify_code:
                getVerifyCode(false);
                break;
        }
    }

    /**
     * Each case reads the phone number from the body that matches mType, so that body must be
     * present for the active type. The number goes through MatcherUtil.insteadUntilLast4Position
     * before it is shown.
     */
    private void setPhoneViewData() {
        switch (mType) {
            case TYPE_RECHARGE:
                tvPhone.setText(MatcherUtil.insteadUntilLast4Position(mRechargeRequestBody.getTel()));
                break;
            case TYPE_ADD_NEW_BANK_CARD:
                tvPhone.setText(MatcherUtil.insteadUntilLast4Position(mBindCardRequestBody.getPhoneNumber()));
                break;
            case TYPE_PAY_FROM_ORDER:
                tvPhone.setText(MatcherUtil.insteadUntilLast4Position(mOrderPayRequestBody.getTel()));
                break;
            case TYPE_RESET_PASSWORD:
                tvPhone.setText(MatcherUtil.insteadUntilLast4Position(mPayResetCodeBody.getTel()));
                break;
            case TYPE_OIL_TYPE:
                tvPhone.setText(MatcherUtil.insteadUntilLast4Position(mPayFromOilOrderGetCodeRequestBody.getTel()));
                break;
        }
    }

    /**
     * Posts the request on the top bar's handler, 300 ms later on first load and immediately on
     * taps. Nothing is posted when toolbar is null. The runnable checks the presenter again
     * because it runs later, possibly after teardown.
     */
    private void getVerifyCode(boolean isFirst) {
        if (toolbar != null)
            toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getPresenter() != null) {
                        switch (mType) {
                            case TYPE_RECHARGE:
                                getPresenter().getVerifyCodeForRecharge(mRechargeRequestBody);
                                break;
                            case TYPE_ADD_NEW_BANK_CARD:
                                getPresenter().getVerifyCodeForBindBankCard(mBindCardRequestBody);
                                break;
                            case TYPE_PAY_FROM_ORDER:
                                getPresenter().getVerifyCodeForOrderPay(mOrderPayRequestBody);
                                break;
                            case TYPE_RESET_PASSWORD:
                                getPresenter().getVerifyCodeForResetPassword(mPayResetCodeBody);
                                break;
                            case TYPE_OIL_TYPE:
                                getPresenter().getVerifyCodeForOilPay(mPayFromOilOrderGetCodeRequestBody);
                                break;
                        }
                    }
                }
            }, isFirst ? 300 : 0);
    }

    /**
     * Each flow has its own presenter action. The entered code is not passed here; the presenter
     * reaches it through getVerifyCode().
     */
    private void doSureAction() {
        if (getPresenter() != null) {
            switch (mType) {
                case TYPE_RECHARGE:
                    getPresenter().rechargeAction();
                    break;
                case TYPE_ADD_NEW_BANK_CARD:
                    getPresenter().bindBankCardAction();
                    break;
                case TYPE_PAY_FROM_ORDER:
                    getPresenter().orderPayAction();
                    break;
                case TYPE_RESET_PASSWORD:
                    getPresenter().resetPasswordAction();
                    break;
                case TYPE_OIL_TYPE:
                    getPresenter().verifyCodeForOilPayAction();
                    break;
            }
        }
    }

    /**
     * Only an empty field is rejected with a toast; length and format are not checked, and
     * getVerifyCode trims the text before handing it out.
     */
    private boolean checkEditCompleted() {
        String content = etVerifyCode.getText() + "";
        if (content.length() == 0) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void countDownTimeResult(boolean isTimeOut, long timeRest) {
        // Ignores ticks once the view fields are unbound, the fragment is detached or isActive is
        // false, because countdown callbacks can arrive after the screen is gone.
        if (btnGetCode != null && isAdded() && isActive) {
            // While counting, for example with timeRest 42, the label shows 42 in brackets and the
            // button is disabled. On timeout the button is re-enabled and its label reset.
            if (!isTimeOut) {
                btnGetCode.setText("重新获取(" + timeRest + ")");
                btnGetCode.setEnabled(false);
            } else {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("获取验证码");
            }
        }
    }

    @Override
    public String getVerifyCode() {
        // Returns an empty string rather than null after the views are unbound, so callers can
        // always treat the result as text.
        if (etVerifyCode != null)
            return etVerifyCode.getText().toString().trim();
        else return "";
    }

    @Override
    public void bindBankCardActionResult(boolean isSuccess) {
        // On success this posts BankCardEvent, opens the wallet-password settings in modify mode
        // only on the forgotten-password path, then pops this fragment. On failure the screen
        // stays open for another try.
        if (isSuccess) {
            EventBusUtil.post(new BankCardEvent());
            if (isForgetPwd)
                SettingWalletPasswordActivity.start(getHostContext(), SettingWalletPasswordActivity.TYPE_MODIFY);
            backFragment();
        }
    }

    @Override
    public void rechargeActionResult(boolean isSuccess) {
        // Recharge and order payment close the whole host activity on success, not just this
        // fragment.
        if (isSuccess) {
            getHostActivity().finish();
        }
    }

    @Override
    public void orderPayActionResult(boolean isSuccess) {
        if (isSuccess) {
            getHostActivity().finish();
        }
    }

    @Override
    public PayFromOrderGetCodeRequestBody getOrderPayGetCodeRequestBody() {
        return mOrderPayRequestBody;
    }

    @Override
    public void resetPasswordActionResult(boolean isSuccess) {
        // Unlike binding, every successful reset opens the settings screen, after posting
        // PayPasswordEvent.
        if (isSuccess) {
            EventBusUtil.post(new PayPasswordEvent());
            SettingWalletPasswordActivity.start(getHostContext(), SettingWalletPasswordActivity.TYPE_MODIFY);
            backFragment();
        }
    }

    @Override
    public PayResetCodeBody getPayResetCodeBody() {
        return mPayResetCodeBody;
    }

    @Override
    public void oilOrderPayActionResult(boolean isSuccess) {
        // Pops the fragment and then emits two named events through Apollo.emit; nothing happens
        // on failure.
        if (isSuccess) {
            backFragment();
            Apollo.emit("third_party_payment_payment_order_succeed");
            Apollo.emit("EVENT_PAY_SUCCESS");
        }

    }

    @Override
    public String getOrderId() {
        // Reads the order ID from the oil-card body, so it must only be called in the oil-card
        // flow, where that body exists.
        return mPayFromOilOrderGetCodeRequestBody.getOrderId();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_wallet_check_verify_code;
    }
}
