/*
 * Shows a payment-password dialog: it inflates its layout, binds views with ButterKnife, sizes the
 * panel to the screen, shows the formatted amount and opens the keyboard on the password field.
 * When the field reports completion, the text goes to the caller's finish listener. The forgot
 * link either defers to a caller listener or fetches bound bank cards and routes to password-reset
 * authentication or card binding. setMoney and the listeners must be set before show(), because
 * onCreate reads money once and onDismiss clears the activity, money, listeners and controller.
 */
package com.torroria.ddgt.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.torroria.ddgt.R;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.torroria.ddgt.module.wallet.bank_card.BindBankCardZhongJinFragment;
import com.torroria.ddgt.module.wallet.password.forget.PasswordForgetAuthActivity;
import com.lorvelin.mvp.ui.MVPActivity;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.LogUtils;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ToastUtil;

/**
 * 支付密码弹窗
 *
 * @see #setFinishListener(PayPwdEditText.OnTextFinishListener)
 * @see #setInputPasswordListener(InputPasswordListener)
 */
public class InputPasswordDialog extends Dialog implements PayPwdEditText.OnTextFinishListener, DialogInterface.OnDismissListener {

    /**
     * These fields are filled by ButterKnife.bind in init and set back to null on unbind, so they
     * are usable only between onCreate and dismissal or detach.
     */
    @BindView(R.id.input_pwd_et)
    PayPwdEditText mEt;
    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(R.id.pay_money)
    TextView tvMoney;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    /**
     * Receives the entered password; the dialog only hides the keyboard on completion, so closing
     * it is left to this listener.
     */
    private PayPwdEditText.OnTextFinishListener finishListener;
    private InputPasswordListener inputPasswordListener;

    public interface InputPasswordListener {
        void onForgetListener();
    }

    private Unbinder unbinder;
    /**
     * Host used for the loading indicator and fragment navigation; cleared on dismiss.
     */
    private MVPActivity mActivity;
    private String money;
    private WalletDataController mWalletDataController;

    public InputPasswordDialog(MVPActivity activity) {
        this(activity, R.style.BottomInAndOutD);
    }

    private InputPasswordDialog(@NonNull MVPActivity context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mActivity = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset keep a later unbind in onDismiss from repeating it, since the
        // binding throws once already cleared.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_input_pay_paypwd, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        if (layoutParams != null) {
            // Panel is screen width minus 30dp, e.g. a 1080px screen at density 3 gives 1080 - 90
            // = 990px.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
        }
        mRootView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams editLayoutParams = mEt.getLayoutParams();
        // Integer division runs first, so 1080 gives 270 * 3 = 810 and 1081 also gives 810.
        if (editLayoutParams != null) editLayoutParams.width = ScreenUtils.getScreenWidth() / 4 * 3;
        mEt.setLayoutParams(editLayoutParams);
        mEt.initStyle(R.drawable.bg_input_pay_password, 6, .33f, R.color.divider_background, R.color.text_content_color, 30);
        mEt.setOnTextFinishListener(this);
        setViewData();
        QMUIKeyboardHelper.showKeyboard(mEt.getEditText(), 200);
        // Registers the dialog as its own dismiss listener so cleanup runs however it closes; a
        // caller's later setOnDismissListener would replace it and skip that cleanup.
        setOnDismissListener(this);

    }

    @SuppressLint("SetTextI18n")
    private void setViewData() {
        // A null or non-numeric money makes parseDouble throw; the exception is only logged and
        // the layout's text stays.
        if (tvMoney != null)
            try {
                String amount = StringUtil.formatCountF(2, Double.parseDouble(money));
                tvMoney.setText("￥" + amount + "元");
            } catch (Exception e) {
                LogUtils.e(getClass().getSimpleName(), e.getMessage());
            }
    }

    @OnClick({R.id.input_pwd_close, R.id.tv_forget})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.input_pwd_close:
                // Hides the keyboard before dismissing so it does not stay up over the activity.
                QMUIKeyboardHelper.hideKeyboard(mEt);
                dismiss();
                break;
            // A caller listener replaces the default reset flow entirely; the dialog dismisses
            // either way, in the default flow once its request returns.
            case R.id.tv_forget:
                QMUIKeyboardHelper.hideKeyboard(mEt);
                if (inputPasswordListener != null) {
                    inputPasswordListener.onForgetListener();
                    dismiss();
                } else {
                    forgetMethod();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFinish(String text) {
        if (finishListener != null) {
            finishListener.onFinish(text);
        }
        QMUIKeyboardHelper.hideKeyboard(mEt);
    }


    private void forgetMethod() {
        // The controller is created lazily and only for the default forgot flow; the loading
        // dialog is shown only while the host is available.
        if (mWalletDataController == null) mWalletDataController = new WalletDataController();
        if (!CheckUtil.checkContextNull(mActivity)) mActivity.showLoadingDialog(null);
        mWalletDataController.getBindBankCardFromZhongJin(new RequestResultCallBack<BindBankCardModel>() {
            @Override
            public void onResult(boolean isSuccess, BindBankCardModel model, Object msg) {
                if (!CheckUtil.checkContextNull(mActivity)) {
                    mActivity.hideLoadingDialog();
                }
                if (isSuccess) {
                    // With bound card data, opens password-reset authentication; otherwise pushes
                    // BindBankCardZhongJinFragment built with true onto the host.
                    if (!CheckUtil.checkListIsEmpty(model.getCpcnBankMessage())) {
                        PasswordForgetAuthActivity.start(InputPasswordDialog.this.getContext());
                    } else {
                        if (!CheckUtil.checkContextNull(mActivity)) {
                            mActivity.addFragmentNormalAnimation(BindBankCardZhongJinFragment.newInstance(true));
                        }
                    }
                } else {
                    // Failure shows msg as text; a null msg shows "null".
                    ToastUtil.show("" + msg);
                }
                // Dismisses in every outcome, which triggers onDismiss and destroys the
                // controller's tasks.
                InputPasswordDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mActivity = null;
        money = null;
        finishListener = null;
        inputPasswordListener = null;
        // Stops the controller's tasks and drops it so a new one is created if needed.
        if (mWalletDataController != null) {
            mWalletDataController.destroyAllTask();
            mWalletDataController = null;
        }
        // onDetachedFromWindow may also unbind; the null check avoids a second call, and any
        // exception from unbind is swallowed.
        try {
            if (unbinder != null) unbinder.unbind();
            unbinder = null;
        } catch (Exception ignore) {
        }
    }

    /**
     * 金额
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public void setFinishListener(PayPwdEditText.OnTextFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setInputPasswordListener(InputPasswordListener inputPasswordListener) {
        this.inputPasswordListener = inputPasswordListener;
    }
}
