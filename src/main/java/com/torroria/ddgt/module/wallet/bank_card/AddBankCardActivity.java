/*
 * Screen for adding a bank card: it collects name, card number, phone, an optional ID number and
 * an SMS code, and hands the network work to AddBankCardPresenter. Clicks are routed through
 * onViewClicked. The next button validates the form in checkEditCompleted before asking the
 * presenter to submit, and the presenter then reads the values back through the V getters. The
 * code button's enabled state is shared with the presenter, which restores it through
 * countDownTimeResult.
 */
package com.torroria.ddgt.module.wallet.bank_card;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.BankCardFormatEdit;

public class AddBankCardActivity extends BaseActivity<AddBankCardContract.P> implements AddBankCardContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout mToolbar;
    @BindView(R.id.et_veriCode)
    EditText etVeriCode;
    @BindView(R.id.tv_get_veriCode)
    TextView tvTimer;
    @BindView(R.id.et_user_name)
    EditText mUserNameEt;
    @BindView(R.id.et_car_no)
    BankCardFormatEdit mCarNoEt;
    @BindView(R.id.et_tel)
    EditText mTelEt;

    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.ll_id_card_divider)
    View llIdCardDivider;

    /**
     * Filled by checkEditCompleted for validation; the getters read the views again instead of
     * returning these, though getBankCardNo also rewrites mBankNoStr.
     */
    private String mUserNameStr = "";
    private String mBankNoStr = "";
    private String mTel = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bank_card_add_new;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), mToolbar);
        mToolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.setTitle("添加银行卡");
    }

    @Override
    protected void initView() {
        // The presenter must be set here before any click, because addBankCard and getVerifyCode
        // do nothing while getPresenter() is null.
        setPresenter(new AddBankCardPresenter(this));
    }

    @OnClick({R.id.tv_next, R.id.tv_get_veriCode, R.id.agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (!checkEditCompleted())
                    return;
                addBankCard();
                break;
            case R.id.tv_get_veriCode:
                // Disabling first stops repeat taps from sending a second code request; the button
                // comes back on through the empty-phone branch below or through
                // countDownTimeResult.
                tvTimer.setEnabled(false);
                getVerifyCode();
                break;
            case R.id.agreement:
                WebViewActivity.start(getHostContext(),"file:////android_asset/dangrous_agreement.html");
                break;
        }
    }

    //---获取验证码
    private void getVerifyCode() {
        // Only a completely empty field is rejected here; the text is trimmed before it is sent.
        if ((mTelEt.getText() + "").length() == 0) {
            showToast("请输入手机号码");
            tvTimer.setEnabled(true);
            return;
        }
        if (getPresenter() != null) {
            getPresenter().getVerifyCode(mTelEt.getText().toString().trim());
        }
    }

    //---新增银行卡
    private void addBankCard() {
        if (getPresenter() != null) {
            getPresenter().addNewBankCard();
        }
    }

    //------------------------其他方法
    private boolean checkEditCompleted() {
        mUserNameStr = (mUserNameEt.getText() + "").trim();
        // Spaces are stripped, so "6222 0212 3456" is checked as "622202123456"; getBankCardNo
        // applies the same rule.
        mBankNoStr = mCarNoEt.getText().toString().trim().replace(" ", "");
        mTel = mTelEt.getText() + "";

        //身份证号
        String idNo = etIdNo.getText() + "";

        // Checks stop at the first failure, so the user gets one toast for the first missing item
        // in this order: name, card number, phone, agreement box, ID number, code.
        if (mUserNameStr.isEmpty()) {
            ToastUtils.show("请输入姓名");
            return false;
        }
        if (mBankNoStr.isEmpty()) {
            ToastUtils.show("请输入银行卡号");
            return false;
        }
        if (mTel.isEmpty()) {
            ToastUtils.show("请输入电话号码");
            return false;
        }
        if (!cb.isChecked()) {
            ToastUtils.show("请同意用户协议");
            return false;
        }
        // The ID number is required only while its row is visible; with the row hidden an empty
        // value passes.
        if (llIdCard.getVisibility() == View.VISIBLE && idNo.isEmpty()) {
            ToastUtils.show("请输入身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(etVeriCode.getText().toString())) {
            ToastUtils.show("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        // Returns "" once unbind has cleared the field, otherwise the trimmed text; getPhone,
        // getVCode and getIdNo follow the same pattern.
        return mUserNameEt != null ? mUserNameEt.getText().toString().trim() : "";
    }

    @Override
    public String getBankCardNo() {
        mBankNoStr = mCarNoEt.getText().toString().trim().replace(" ", "");
        return mBankNoStr != null ? mBankNoStr : "";
    }

    @Override
    public String getPhone() {
        return mTelEt != null ? mTelEt.getText().toString().trim() : "";
    }

    @Override
    public String getVCode() {
        return etVeriCode != null ? etVeriCode.getText().toString().trim() : "";
    }

    @Override
    public String getIdNo() {
        return etIdNo != null ? etIdNo.getText().toString().trim() : "";
    }

    @Override
    public void addNewBankCardResult(boolean isSuccess, Object bean) {
        // On failure the form stays open with its input, and the presenter shows the message.
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void countDownTimeResult(boolean isSuccess, long time) {
        // isSuccess true means the countdown ended or the request failed, so the button is
        // restored; false carries the seconds left, e.g. 42 shows "重新获取(42)" and keeps the button
        // disabled.
        if (tvTimer != null) {
            if (!isSuccess) {
                tvTimer.setText("重新获取(" + time + ")");
                tvTimer.setEnabled(false);
            } else {
                tvTimer.setEnabled(true);
                tvTimer.setText("获取验证码");
            }
        }
    }
}
