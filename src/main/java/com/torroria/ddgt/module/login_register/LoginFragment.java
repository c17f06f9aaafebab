/*
 * Login screen fragment. A LoginPresenter watches the phone and password fields to enable the
 * login button, and a click builds a LoginBody for the presenter to send. A register tap goes
 * through the host view, which swaps in the registration fragment, while forgot-password and the
 * agreement open other activities. Back, from either the toolbar or the key, finishes the host
 * activity instead of popping a fragment.
 */
package com.torroria.ddgt.module.login_register;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.login.LoginBody;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.login_register.forgot_password.ForgotPasswordActivity;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.CustomEditText;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment<LoginContract.P> implements LoginContract.V, View.OnClickListener {
    /**
     * LoginFragment_ViewBinding fills these fields and nulls them on unbind, so code that can run
     * afterwards checks them for null.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_phone)
    CustomEditText etPhone;
    @BindView(R.id.et_password)
    CustomEditText etPassword;
    @BindView(R.id.btn_login)
    QMUIRoundButton btn;
    @BindView(R.id.cb)
    CheckBox cb;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected void initToolbar(View rootView) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // Back closes the whole host activity, not just this fragment.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHostActivity().finish();
            }
        });
    }

    @Override
    protected void initView(View rootView) {
        // The presenter must be set first, because checkInput is reached through getPresenter and
        // would otherwise be skipped.
        setPresenter(new LoginPresenter(this));
        if (getPresenter() != null)
            getPresenter().checkInput(etPhone, etPassword);
        ViewUtil.editTextBanSpace(etPassword, etPhone);
    }

    @OnClick({R.id.register, R.id.forgot_password, R.id.btn_login, R.id.agreement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                // The host view is cast to LoginAContract.V, which LoginRegisterMainActivity
                // satisfies by returning itself; with no host link the click does nothing.
                if (mFragmentActivityShip != null)
                    ((LoginAContract.V) mFragmentActivityShip.getHostView()).showRegisterFragment();
                break;
            case R.id.forgot_password:
                ForgotPasswordActivity.start(getHostContext());
                break;
            case R.id.btn_login:
                // The agreement box is tested before anything else, and with no presenter the tap
                // is silently ignored.
                boolean checked = cb.isChecked();
                if (checked) {
                    if (getPresenter() != null) {
                        String phone = etPhone.getText().toString().trim();
                        // This only checks that the trimmed phone is exactly 11 characters long;
                        // for example, a 10-digit entry shows the toast and sends nothing.
                        if (phone.length() != 11) {
                            showToast("请输入正确的电话号码");
                        } else {
                            LoginBody loginBody = new LoginBody();
                            loginBody.setTel(phone);
                            loginBody.setPassword(etPassword.getText().toString().trim());
                            // The user type comes from LoginUserHelper, not from anything on this
                            // screen.
                            loginBody.setUserType(LoginUserHelper.getUserPermission());
                            getPresenter().login(loginBody);
                        }
                    }
                } else
                    showToast("请先阅读并同意《用户协议》");
                break;
            case R.id.agreement:
                WebViewActivity.start(getHostContext(), "file:////android_asset/dangrous_agreement.html");
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_mine_login;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) finishes the host and is consumed; repeats
        // from a held key fall through to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                getHostActivity().finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void checkInputResult(boolean isSuccess, String errorMessage) {
        // Only the button's enabled state reflects validity, and the message is ignored.
        if (btn != null)
            btn.setEnabled(isSuccess);
    }


}
