/*
 * Registration screen fragment. A RegisterPresenter watches the phone, code and password fields to
 * enable the register button, fetches a verification code, and drives the code button's countdown
 * through countDownTimeResult. Location starts on each resume once permission is held, and the
 * form is sent as a UserRegisterBody. On success the host is asked to show the login fragment, and
 * toolbar back goes through backFragment instead of finishing the activity.
 */
package com.torroria.ddgt.module.login_register;

import android.Manifest;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.login.UserRegisterBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.lorvelin.util.PermissionUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.CustomEditText;

import io.reactivex.functions.Consumer;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment<RegisterContract.P> implements RegisterContract.V {


    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_phone)
    CustomEditText etPhone;
    @BindView(R.id.et_code)
    CustomEditText etCode;
    @BindView(R.id.et_password)
    CustomEditText etPassword;
    @BindView(R.id.et_invite_code)
    CustomEditText etInviteCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn)
    QMUIRoundButton btnRegister;
    @BindView(R.id.cb)
    CheckBox cbRegister;
    /**
     * Lives only as long as this fragment instance, so a newly created fragment asks again.
     */
    private boolean mPermissionRequested;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_mine_register;
    }


    @Override
    protected void initToolbar(View rootView) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike LoginFragment, back here goes through backFragment rather than finishing
                // the host activity.
                backFragment();
            }
        });
        toolbar.setTitle("注册");
    }

    @Override
    protected void initView(View rootView) {
        // Set first, since checkEditText reaches the presenter through getPresenter.
        setPresenter(new RegisterPresenter(this));

        checkEditText();
        filterSpace();
    }

    @OnClick({R.id.btn_get_code, R.id.btn, R.id.agreement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Disabled at once so repeated taps cannot request several codes. In this class
                // only the empty-phone path and a finished countdown enable it again.
                btnGetCode.setEnabled(false);
                getVerifyCode();
                break;
            case R.id.btn:
                register();
                break;
            case R.id.agreement:
                WebViewActivity.start(getHostContext(), "file:////android_asset/dangrous_agreement.html");
                break;
        }
    }

    //检查输入框正确性
    @Override
    public void checkInputResult(boolean isSuccess, String errorMessage) {
        if (btnRegister != null)
            btnRegister.setEnabled(isSuccess);
    }

    //倒计时结果返回
    @Override
    public void countDownTimeResult(boolean isFinish, long countDownTime) {
        // Updates are skipped once the view is unbound or the fragment is detached or inactive.
        // For example, countDownTime 45 shows the retry label with 45 and keeps the button
        // disabled.
        if (btnGetCode != null && isAdded() && isActive) {
            if (!isFinish) {
                btnGetCode.setText("重新获取(" + countDownTime + ")");
                btnGetCode.setEnabled(false);
            } else {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("获取验证码");
            }
        }
    }

    @Override
    public void onRegisterSuccess() {
        // The host view is cast to LoginAContract.V, which LoginRegisterMainActivity provides.
        if (mFragmentActivityShip != null) {
            ((LoginAContract.V) mFragmentActivityShip.getHostView()).showLoginFragment();
        }
    }

    //检查输入框
    private void checkEditText() {
        // The invite code is not among the watched fields.
        if (getPresenter() != null)
            getPresenter().checkInput(etPhone, etCode, etPassword);
    }

    //过滤空格
    private void filterSpace() {
        ViewUtil.editTextBanSpace(etCode, etInviteCode, etPassword, etPhone);
    }

    //获取验证码
    private void getVerifyCode() {
        // Concatenating with an empty string always gives a String; an empty field yields length 0
        // and shows the toast.
        if (("" + etPhone.getText()).length() == 0) {
            btnGetCode.setEnabled(true);
            showToast("请输入手机号码");
            return;
        }
        if (getPresenter() != null)
            getPresenter().getRegisterCode(etPhone.getText().toString().trim());
    }

    //注册
    private void register() {
        // Checks return at the first failure, in this order: phone present, phone format, code
        // present, agreement accepted. Password and invite code are not checked here.
        if (getPresenter() == null) {
            return;
        }
        if (("" + etPhone.getText()).length() == 0) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(etPhone.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (("" + etCode.getText()).length() == 0) {
            showToast("请输入验证码");
            return;
        }
        if (!cbRegister.isChecked()) {
            showToast("请同意用户协议");
            return;
        }
        UserRegisterBody userRegisterBody = new UserRegisterBody();
        // Values are sent untrimmed; only the format check above used a trimmed copy of the phone.
        userRegisterBody.setTel(etPhone.getText().toString());
        userRegisterBody.setPassword(etPassword.getText().toString());
        userRegisterBody.setVcode(etCode.getText().toString());
        userRegisterBody.setInvatiCode(etInviteCode.getText().toString());
        getPresenter().register(userRegisterBody);
    }

    //权限判断 获取当前位置
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so location restarts whenever the screen returns. Permission
        // is asked once per screen, so a denial is not followed by the same prompt on each resume.
        if (PermissionUtil.checkPermission(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else if (!mPermissionRequested) {
            mPermissionRequested = true;
            getPermission();
        }
    }


    /**
     * The consumer receives the grant result. On denial the host is cast to BaseActivity to show
     * the dialog, so this fragment needs that kind of host.
     */
    private void getPermission() {
        PermissionUtil.locationRequest(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    startLocation();
                } else {
                    ((BaseActivity) getHostActivity()).showPermissionDialog("请打开定位权限后重试!");
                }
            }
        });
    }

    //获取当前位置
    protected void startLocation() {
        // Does nothing without a presenter.
        if (getPresenter() != null)
            getPresenter().startLocation();
    }

}
