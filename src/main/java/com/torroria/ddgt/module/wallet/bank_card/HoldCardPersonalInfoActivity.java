/*
 * Collects the cardholder's name, ID-card number, bank-card number and phone, and passes them with
 * a payment password to its presenter, which sets that password and adds a first bank card in one
 * request. The password arrives as an intent extra from start, is held in mWalletPassword, and is
 * saved and restored across instance state under the same "PASSWORD" key. The submit button first
 * runs checkEditCompleted, and the presenter is called only when every field passes. The presenter
 * then reads the values back through the getters, and the screen closes only on a successful
 * result.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;

public class HoldCardPersonalInfoActivity extends BaseActivity<HoldCardPersonalInfoContract.P>
        implements HoldCardPersonalInfoContract.V{
    /** 密码 */
    private String mWalletPassword;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_name)
    CustomEditText etName;
    @BindView(R.id.et_id_card)
    CustomEditText etIdCard;
    @BindView(R.id.et_bank_card)
    CustomEditText etBankCard;
    @BindView(R.id.et_phone)
    CustomEditText etPhone;
    /**
     * 跳转
     *  @param context 上下文
     * @param password 支付密码
     */
    public static void start(Context context, String password) {
        // A null context is ignored and nothing is started.
        if (context == null) {
            return;
        }
        // The "PASSWORD" key must match the one read in initView and used for instance state.
        context.startActivity(ActivityUtil.createIntent(context, HoldCardPersonalInfoActivity.class)
                .putExtra("PASSWORD", password));
    }
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bank_card_hold_card_personal_info;
    }
    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        toolbar.setTitle("持卡人信息");
    }
    @Override
    protected void initView() {
        if (getIntent() != null) {
            // Without the extra, getStringExtra yields null, and the presenter then skips the
            // request because the password is empty.
            mWalletPassword = getIntent().getStringExtra("PASSWORD");
        }
        setPresenter(new HoldCardPersonalInfoPresenter(this));
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only a non-empty saved value replaces the password, so the value taken from the intent
        // survives an empty saved state.
        if (savedInstanceState != null && !StringUtil.isEmpty(savedInstanceState.getString("PASSWORD"))) {
            mWalletPassword = savedInstanceState.getString("PASSWORD");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PASSWORD", mWalletPassword);

    }
    /**
     * Clicks reach this through the view binding, which debounces them.
     */
    @OnClick(R.id.btn)
    void onClick(View view){
        if (!checkEditCompleted()) {
            return;
        }
        addBankCard();
    }
    private void addBankCard() {
        if (getPresenter() != null) {
            getPresenter().setPayPasswordAddFirstBankCard(mWalletPassword);
        }
    }

    /**
     * 检测信息是否填写完毕
     *
     */
    private boolean checkEditCompleted() {
        // The checks run in order and stop at the first failure, with one toast for it; "" +
        // getText() guards against null text. The ID number must match an exact 18-character
        // ID-card pattern and the phone an exact mobile pattern, both after trimming, while name
        // and card number only need to be non-empty.
        if (("" + etName.getText()).length() == 0) {
            showToast("请填写持卡人姓名");
        } else if (("" + etIdCard.getText()).length() == 0) {
            showToast("请填写身份证号码");
        }else if (!RegexUtils.isIDCard18Exact(etIdCard.getText().toString().trim())) {
            showToast("请填写正确的身份证号码");
        } else if(("" + etBankCard.getText()).length() == 0){
            showToast("请填写银行卡卡号");
        }else if(("" + etPhone.getText()).length() == 0){
            showToast("请填写银行预留手机号码");
        }else if(!RegexUtils.isMobileExact(etPhone.getText().toString().trim())){
            showToast("请填写正确的手机号码");
        }else {
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        // Returns "" before the views are bound, otherwise the trimmed text.
        return etName != null ? etName.getText().toString().trim() : "";
    }

    @Override
    public String getIdCardNo() {
        return etIdCard != null ? etIdCard.getText().toString().trim() : "";
    }

    @Override
    public String getBankCardNo() {
        return etBankCard != null ? etBankCard.getText().toString().trim() : "";
    }

    @Override
    public String getPhone() {
        return etPhone != null ? etPhone.getText().toString().trim() : "";
    }
    @Override
    public void setPayPasswordAddFirstBankCardResult(boolean success, Object result) {
        // A failure leaves the screen open; the presenter has already shown the error toast.
        if (success) {
            finish();
        }
    }
}
