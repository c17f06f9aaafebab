/*
 * Drives a phone-based password reset screen: the user types a phone number, requests an SMS code,
 * then enters the code and a new password and submits them. initView attaches a
 * ForgotPasswordPresenter and starts input watching, and from then on the presenter reports back
 * through countDownTimeResult (code-button countdown), checkInputResult (submit-button enablement)
 * and resetPasswordResult (outcome). Both buttons funnel into onClick, which routes by view id to
 * getCode or resetPassword. View fields are filled and later cleared by
 * ForgotPasswordActivity_ViewBinding, so the callbacks guard against them being null.
 */
package com.torroria.ddgt.module.login_register.forgot_password;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.login.ForgotBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;

/**
 * ForgotPasswordActivity
 * <p>
 * 忘记密码
 */

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordContract.P> implements ForgotPasswordContract.V {
    public static ForgotPasswordActivity newInstance() {
        return new ForgotPasswordActivity();
    }

    /**
     * Filled by ForgotPasswordActivity_ViewBinding and set to null again by its unbind, which is
     * why the presenter callbacks check btnGetCode and btnRegister for null before using them.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_phone)
    CustomEditText etPhone;
    @BindView(R.id.et_code)
    CustomEditText etCode;
    @BindView(R.id.et_password)
    CustomEditText etPassword;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn)
    QMUIRoundButton btnRegister;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_mine_forgot;
    }

    @Override
    protected void initToolbar() {
        //初始化状态栏
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("重置密码");
    }

    @Override
    protected void initView() {
        // The presenter must be set first, because checkEditText reaches it through getPresenter()
        // and does nothing if it is still null.
        setPresenter(new ForgotPasswordPresenter(this));
        //检查输入框 方法在返回结果回调中
        checkEditText();
    }

    @OnClick({R.id.btn_get_code, R.id.btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn:
                resetPassword();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Concatenating with an empty string turns the Editable into a String without calling
        // toString on it.
        String mobile = "" + etPhone.getText();
        // Only the length is checked here, so any 11 characters pass; the stricter mobile-number
        // regex is applied only in resetPassword.
        if (StringUtil.isEmpty(mobile) || mobile.length()!=11) {
            showToast("请输入正确手机号码");
            return;
        }
        // Disabled before the request so repeated taps cannot send more code requests; it is
        // re-enabled only by countDownTimeResult(true, ...), either when the countdown ends or
        // when the presenter reports a failed request.
        btnGetCode.setEnabled(false);
        if (getPresenter() != null) getPresenter().getForgotCode(mobile);
    }

    @Override
    public void countDownTimeResult(boolean isfinish, long time) {
        if (btnGetCode != null) {
            // While counting, the remaining seconds appear in the label, e.g. time 42 shows
            // "重新获取(42)".
            if (!isfinish) {
                btnGetCode.setText("重新获取(" + time + ")");
                btnGetCode.setEnabled(false);
            } else {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("获取验证码");
            }
        }
    }

    @Override
    public void checkInputResult(boolean isEnable, String msg) {
        // The message is not shown here; only the enabled state follows the presenter's
        // validation, so the submit button stays disabled until all three fields pass.
        if (btnRegister != null) {
            btnRegister.setEnabled(isEnable);
        }
    }

    @Override
    public void resetPasswordResult(boolean isSuccess, ResponseInfo info, Object message) {
        // On success the screen closes; on failure the presenter's message object is shown as
        // text.
        if (isSuccess) {
            showToast("重置密码成功");
            finish();
        } else {
            showToast(message.toString());
        }
    }

    private void checkEditText() {
        // Registers the watcher once; results keep arriving through checkInputResult as the user
        // types.
        if (getPresenter() != null) getPresenter().checkInput(etPhone, etCode, etPassword);
    }

    private void resetPassword() {
        if (getPresenter() != null) {
            // Checks run in order (empty phone, exact mobile-number regex on the trimmed text,
            // empty code), and the first failure shows its toast and stops; the password is not
            // checked here and relies on checkInput having enabled the button.
            if ((etPhone.getText() + "").length() == 0) {
                showToast("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileExact(etPhone.getText().toString().trim())) {
                showToast("请输入正确的手机号码");
                return;
            }
            if ((etCode.getText() + "").length() == 0) {
                showToast("请输入验证码");
                return;
            }
            // The body carries the field text as typed, with the phone number untrimmed even
            // though the regex check used the trimmed value.
            ForgotBody forgotBody = new ForgotBody();
            forgotBody.setTel(etPhone.getText() + "");
            forgotBody.setPassword(etPassword.getText() + "");
            forgotBody.setValidateCode(etCode.getText() + "");
            if (getPresenter() != null) getPresenter().resetPassword(forgotBody);
        }
    }

    public static void start(Context context) {
        // A null context returns without starting the screen.
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, ForgotPasswordActivity.class);
    }
}
