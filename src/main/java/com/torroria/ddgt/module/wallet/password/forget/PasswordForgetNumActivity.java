/*
 * Second step of the reset flow. It collects a bank card number and its reserved phone number and
 * builds a PayResetCodeBody with the logged-in user's id. It then opens CheckVerifyCodeFragment on
 * top of this activity to continue. No presenter is involved, and initView has nothing to set up.
 * Like the auth screen, it finishes when a PayPasswordEvent arrives on the event bus.
 */
package com.torroria.ddgt.module.wallet.password.forget;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.PayPasswordEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.pay_password.PayResetCodeBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.pay.verify_code.CheckVerifyCodeFragment;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;

public class PasswordForgetNumActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_bank_card)
    CustomEditText etBankCard;
    @BindView(R.id.et_tel)
    CustomEditText etTel;

    // static method
    public static void start(Context context) {
        // A null context is ignored.
        if (context == null) return;
        ActivityUtil.startActivity(context, PasswordForgetNumActivity.class);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("填写银行卡信息");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wallet_forget_password_num;
    }

    @OnClick({R.id.btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn: {
                next();
                break;
            }
        }
    }

    private void next() {
        // The card number is validated before the phone number, so an empty form reports only the
        // card.
        String bankCardNo = "" + etBankCard.getText();
        String tel = "" + etTel.getText();
        if (StringUtil.isEmpty(bankCardNo)) {
            showToast("请输入银行卡号");
            return;
        }
        if (StringUtil.isEmpty(tel)) {
            showToast("请输入银行卡预留手机号");
            return;
        }
        PayResetCodeBody body = new PayResetCodeBody();
        body.setBankNo(bankCardNo);
        body.setTel(tel);
        // The user id comes from the login helper, not from any field on this screen.
        body.setUserId(LoginUserHelper.getUserId());
        // The body goes to the verify-code fragment through its reset-password factory, which
        // hands the next step to that fragment.
        addFragmentNormalAnimation(CheckVerifyCodeFragment.newInstanceFromResetPassword(body));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Finishing here as well as in PasswordForgetAuthActivity removes both reset screens once
        // the event fires.
        if (event instanceof PayPasswordEvent) finish();
    }
}
