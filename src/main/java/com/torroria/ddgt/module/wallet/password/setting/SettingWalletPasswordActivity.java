/*
 * Lets the user enter a wallet payment password twice and submit it to the presenter, then closes
 * on success. start stores a type in the intent; initToolbar reads it back and picks the title;
 * initView attaches the presenter. A button click runs checkEditCompleted, builds a SetPayPassBody
 * from the first field and calls setPayPassword, whose outcome returns through
 * onPayPassworddResult. The type only changes the title; the request is the same for both types.
 */
package com.torroria.ddgt.module.wallet.password.setting;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.pay_password.SetPayPassBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.CustomEditText;

public class SettingWalletPasswordActivity extends BaseActivity<SettingWalletPasswordContract.P>
        implements SettingWalletPasswordContract.V {

    /**
     * Also the fallback when the "TYPE" extra is absent, so a plain start without the extra shows
     * the set-password title.
     */
    public static final int TYPE_SET = 0;
    public static final int TYPE_MODIFY = 1;

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_password)
    CustomEditText etPassword;
    @BindView(R.id.et_password_again)
    CustomEditText etPasswordAgain;

    /**
     * Starts at 0, which equals TYPE_SET, so it stays on the set mode if the intent is null.
     */
    private int mType;

    /**
     * A null context is ignored. The type goes under the "TYPE" key that initToolbar reads back.
     */
    public static void start(Context context, int type) {
        if (context == null) return;
        context.startActivity(ActivityUtil.createIntent(context, SettingWalletPasswordActivity.class)
                .putExtra("TYPE", type));
    }

    @Override
    protected void initToolbar() {

        if (getIntent() != null) {
            mType = getIntent().getIntExtra("TYPE", TYPE_SET);
        }

        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any type other than the two constants leaves the toolbar without a title.
        switch (mType) {
            case TYPE_SET:
                toolbar.setTitle("设置钱包密码");
                break;
            case TYPE_MODIFY:
                toolbar.setTitle("修改钱包密码");
                break;
        }

    }

    @Override
    protected void initView() {
        setPresenter(new SettingWalletPasswordPresenter(this));
    }

    @OnClick({R.id.btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (!checkEditCompleted()) return;
                // Without a presenter the click is dropped with no message, even after validation
                // passed.
                if (getPresenter() != null) {
                    SetPayPassBody body = new SetPayPassBody();
                    // Only the first field is sent, trimmed; the second field is used just for the
                    // match check.
                    body.setPassword(etPassword.getText().toString().trim());
                    getPresenter().setPayPassword(body);
                }
                break;
        }
    }

    /**
     * Checks run in order, and only the first one that fails shows a toast: length of the first
     * field, then length of the second, then trimmed equality. Lengths count the raw text, so
     * "123456" and "123456 " both pass the length checks and then match after trimming.
     */
    private boolean checkEditCompleted() {
        String password = "" + etPassword.getText();
        if (password.length() < 6) {
            showToast("请输入6为数字密码");
        } else {
            String passwordAgain = "" + etPasswordAgain.getText();
            if (passwordAgain.length() < 6) {
                showToast("请再次输入6位数字密码");
            } else {
                if (etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
                    return true;
                } else {
                    showToast("两次输入密码不一致");
                }
            }
        }
        return false;
    }

    @Override
    public void onPayPassworddResult(boolean success, Object msg) {
        // On failure the message is shown with msg.toString(), so the caller must pass a non-null
        // msg in that case.
        if (success) {
            finish();
        } else {
            showToast(msg.toString());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wallet_setting_password;
    }

}
