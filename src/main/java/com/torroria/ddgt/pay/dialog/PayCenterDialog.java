/*
 * Shows the payment sheet: a description, the amount, the chosen pay way and, for pocket-money
 * pay, a password field. From it the user can close the sheet, change the pay way, pay, or recover
 * the password. Almost all data and host actions are forwarded to the host view mV, while paying
 * goes through the presenter's startPay. The dialog stays hidden until getDataResult(true, …)
 * calls show(). Picking a pay way clears the password, passes the model to the presenter and
 * redraws through setView; destroyAllView drops the bindings and references, after which the
 * delegating methods must not be called.
 */
package com.torroria.ddgt.pay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayWay;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.util.MoneyUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.scx.base.widget.edittext.PasswordEditText;
import com.torroria.ddgt.R;
import com.torroria.ddgt.pay.PayCenterContract;
import com.torroria.ddgt.pay.PayCenterPresenter;
import com.torroria.ddgt.pay.contants.PayTypeCommon;
import com.torroria.ddgt.pay.way.PayCenterPayWayDialog;
import com.torroria.ddgt.pay.way.PayCenterWayAdapter;
import com.lorvelin.mvp.presenter.SP;

/**
 * 支付中心对话框
 **/
public class PayCenterDialog extends QMUIDialog implements PayCenterContract.V, PayCenterPayWayDialog.PayWaySelectListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.etPassword)
    PasswordEditText etPassword;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvPayWayBrief)
    TextView tvPayWayBrief;

    @BindView(R.id.btn)
    TextView btn;
    private Unbinder unbinder;

    /**
     * Notified when the user closes the dialog with the close icon or the back key.
     */
    private OnPayDismissListener onPayDismissListener;
    private PayCenterContract.V mV;
    private PayCenterContract.P mPImpl;
    /**
     * Last password reported by etPassword when input finishes; cleared whenever the pay way
     * changes.
     */
    private String mPassword;

    public PayCenterDialog(Context context, PayCenterContract.V mV, PayCenterContract.P mPImpl) {
        super(context);
        // mV must be set before init(), because init fills the description from getPayModel(),
        // which reads through mV.
        this.mV = mV;
        // The presenter is stored through setPresenter, which casts it to PayCenterPresenter.
        this.setPresenter(mPImpl);
        init();
    }


    private void init() {
        setCanceledOnTouchOutside(false);
        // The content view is set before ButterKnife.bind so that the bound views exist.
        setContentView(R.layout.pay_dialog_pay_center);
        unbinder = ButterKnife.bind(this, this);
        // Only inputFinished is used, to keep the finished password; the two compare callbacks do
        // nothing.
        etPassword.setComparePassword(new PasswordEditText.onPasswordListener() {

            @Override
            public void inputFinished(String password) {
                mPassword = password;
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }
        });
        setDefaultTvDescriptionText();
    }

    @NonNull
    @Override
    public Bundle onSaveInstanceState() {
        // Saves only the password in a new bundle, which onRestoreInstanceState reads back.
        Bundle bundle = new Bundle();
        bundle.putString("mPassword", mPassword);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPassword = savedInstanceState.getString("mPassword");
    }

    @OnClick({R.id.ivClose, R.id.llSelectPayWay, R.id.btn, R.id.tvForgetPassword})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            startListenerDismiss();
        } else if (id == R.id.llSelectPayWay) {
            showSelectPayWayDialog();
        } else if (id == R.id.btn) {
            // The pay button does nothing once destroyAllView has released the presenter.
            if (getPresenter() != null)
                getPresenter().startPay();
        } else if (id == R.id.tvForgetPassword) {
            doForgetPayPasswordFunction();
        }
    }

    @Override
    public String getInputPayPassword() {
        // Returns the trimmed field text, or an empty string when the field has no text.
        return etPassword.getText() != null ? etPassword.getText().toString().trim() : "";
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setView(PayCenterWayAdapter.Bean model) {
        // A null model leaves the sheet unchanged.
        if (model == null)
            return;
        // The brief is shown only when it is non-empty and the pay way is usable.
        ViewUtil.setVisibility(tvPayWayBrief, !StringUtil.isEmpty(model.getPayBrief()) && model.isEffective());
        tvPayWayBrief.setText("" + model.getPayBrief());
        String money = getMoneyString();
        //需要显示手续费时,金额加上手续费
        if (showCost() && model.getServiceCharge() > 0 && getCostBiggerCount() - getCostCurrentCount() > 0) {
            money = MoneyUtil.formatToStringUp((getMoney() + (getMoney() * model.getServiceCharge())), 2);
        }
        tvMoney.setText("￥" + money);

        if (model.isEffective()) {
            tvPayWay.setText(model.getPayWayName());
            ivIcon.setImageResource(model.getImgResId());
        } else {
            tvPayWay.setText("");
            tvPayWay.setHint(model.getEffectiveNotMessage());
            ivIcon.setImageResource(R.mipmap.pay_ic_no_pay_way);
        }
        // The password field fades in only for pocket-money pay and fades out for every other way.
        if (model.getPayWay() != PayWay.POCKET_MONEY_PAY) {
            //如果不是余额支付,输入密码不显示
            doAnimationForPayPasswordEditText(false);
        } else {//余额支付
            doAnimationForPayPasswordEditText(true);
        }

    }

    @Override
    public void showSelectPayWayDialog() {
        // This dialog closes first, then the host view opens the pay-way list.
        dismiss();
        mV.showSelectPayWayDialog();
    }

    @Override
    public void showPayPasswordIsWrongDialog() {
        mV.showPayPasswordIsWrongDialog();
    }

    @Override
    public void doForgetPayPasswordFunction() {
        mV.doForgetPayPasswordFunction();
    }

    @Override
    public void doRechargeDialog() {
        mV.doRechargeDialog();
    }

    @Override
    public PayCenterDialog getPayCenterDialog() {
        return mV.getPayCenterDialog();
    }

    @Override
    public void getDataResult(boolean success, Object o) {
        // The dialog is shown only after a successful data load; a failure leaves it hidden.
        if (success)
            show();
    }

    @Override
    public PayModel getPayModel() {
        return mV.getPayModel();
    }

    @Override
    public double getMoney() {
        return mV.getMoney();
    }

    @Override
    public PayType getPayType() {
        return mV.getPayType();
    }

    @Override
    public String getMoneyString() {
        return mV.getMoneyString();
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mV.isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mV.isSupportBankCardPay();
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mV.isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mV.isSupportAliPay();
    }

    @Override
    public boolean showCost() {
        return mV.showCost();
    }

    @Override
    public int getCostCurrentCount() {
        return mV.getCostCurrentCount();
    }

    @Override
    public int getCostBiggerCount() {
        return mV.getCostBiggerCount();
    }

    @Override
    public String getPayTypeStr() {
        return mV.getPayTypeStr();
    }

    @Override
    public String getOrderId() {
        return mV.getOrderId();
    }

    @Override
    public void setPresenter(SP sp) {
        // Throws ClassCastException for any presenter that is not a PayCenterPresenter.
        this.mPImpl = (PayCenterPresenter) sp;
    }

    @Override
    public PayCenterContract.P getPresenter() {
        return mPImpl;
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return mV.getHostActivity();
    }

    @Override
    public void showLoadingDialog() {
        mV.showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String message) {
        mV.showLoadingDialog(message);
    }

    @Override
    public void hideLoadingDialog() {
        mV.hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        mV.showToast(msg);
    }

    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean model, int position) {
        // Ignored once the presenter is released. The password is cleared first so that one typed
        // for the previous way is not kept under the new one.
        if (getPresenter() != null) {
            //置空密码
            etPassword.cleanPsd();
            mPassword = null;
            getPresenter().setSelectPayWayModel(model);
            setView(model);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the first back press (repeat count 0) dismisses the dialog and notifies the
        // listener; the key is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismiss();
            if (onPayDismissListener != null) onPayDismissListener.onDismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void destroyAllView() {
        // Exceptions from unbind are swallowed so the references below are still dropped; nulling
        // unbinder makes a repeat call skip unbinding.
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        } catch (Exception e) {
        }
        mV = null;
        mPImpl = null;
        mPassword = null;
    }

    private void setDefaultTvDescriptionText() {
        String str = getPayModel().getGoodsDescription();
        // The null check keeps a null string out of the switch. Without a description, only the
        // freight and recharge types get a fixed label, and any other type leaves the text as it
        // was read.
        if (StringUtil.isEmpty(str) && getPayModel().getPayTypeStr() != null) {
            String payType = getPayModel().getPayTypeStr();
            switch (payType) {
                case PayTypeCommon.YUN_FEI_DGT:
                    str = "支付运费";
                    break;
                case PayTypeCommon.CZ_DGT:
                    str = "充值";
                    break;
            }
        }
        tvDescription.setText(str);
    }

    private void doAnimationForPayPasswordEditText(boolean showAnimation) {
        // Both directions fade over 250 ms through QMUIViewHelper.
        if (showAnimation) {
            QMUIViewHelper.fadeIn(etPassword, 250, null, true);
        } else {
            QMUIViewHelper.fadeOut(etPassword, 250, null, true);
        }
    }

    /**
     * The close-icon path dismisses the dialog, then tells the listener.
     */
    private void startListenerDismiss() {
        dismiss();
        if (onPayDismissListener != null) onPayDismissListener.onDismiss();
    }

    public void setOnPayDismissListener(OnPayDismissListener onPayDismissListener) {
        this.onPayDismissListener = onPayDismissListener;
    }

    public interface OnPayDismissListener {
        void onDismiss();
    }
}
