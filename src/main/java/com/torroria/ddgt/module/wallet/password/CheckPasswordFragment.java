/*
 * Screen that asks for a password, sends it to the presenter for checking, and closes itself once
 * the check succeeds. newInstance stores the type in the arguments Bundle, and initView reads it
 * back and creates the presenter. initView calls getArguments() without a null check, so the
 * fragment needs arguments, which newInstance supplies. A successful result reaches
 * checkPwdResult, which hands the trimmed text to the DismissListener before going back. The
 * forget link calls onForget and goes back without checking anything. The listener is optional and
 * has to be set by the caller before either event.
 */
package com.torroria.ddgt.module.wallet.password;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.CustomEditText;

public class CheckPasswordFragment extends BaseFragment<CheckPasswordContract.P> implements CheckPasswordContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_password)
    CustomEditText etPassword;

    private DismissListener onDismissListener;
    private int pwType;

    /**
     * The int type travels through the arguments Bundle under the key "pwType", which initView
     * reads with a default of 0.
     */
    public static CheckPasswordFragment newInstance(int pwType) {
        CheckPasswordFragment fragment = new CheckPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pwType", pwType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Callbacks to the host: onForget when the forget link is tapped, and onDismiss with the
     * entered password after a successful check.
     */
    public interface DismissListener {
        void onForget();

        void onDismiss(String password);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_wallet_check_password;
    }

    @Override
    protected void initToolbar(View view) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        toolbar.setTitle("校验密码");
    }

    @Override
    protected void initView(View viewRoot) {
        setPresenter(new CheckPasswordPresenter(this));
        pwType = getArguments().getInt("pwType", 0);
        // Opens the soft keyboard on the password field after a 350 ms delay; onPause hides it
        // again.
        QMUIKeyboardHelper.showKeyboard(etPassword, 350);
    }

    @Override
    public void onPause() {
        QMUIKeyboardHelper.hideKeyboard(toolbar);
        super.onPause();
    }

    @OnClick({R.id.btn, R.id.tv_forget})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn: {
                // Stops before any request when fewer than six characters are entered.
                if (!checkEditCompleted()) return;
                if (getPresenter() != null)
                    getPresenter().checkPwd(etPassword.getText().toString().trim(), pwType + "");
                break;
            }
            case R.id.tv_forget: {
                // The listener is notified first and the fragment pops afterwards, so the host can
                // react before this screen is gone.
                if (onDismissListener != null) onDismissListener.onForget();
                backFragment();
                break;
            }
        }
    }

    private boolean checkEditCompleted() {
        // Length counts the raw text before trimming; "12345" gives 5, so the toast shows and the
        // method returns false.
        String pwd = "" + etPassword.getText();
        if (pwd.length() < 6) {
            showToast("请输入6为数字密码");
            return false;
        }
        return true;
    }

    @Override
    public void checkPwdResult(boolean success, Object msg) {
        // Failures need no handling here, because the presenter has already shown the message as a
        // toast.
        if (success) setBackListener();
    }

    private void setBackListener() {
        // etPassword is null once bindings are cleared, so the password is passed on only while
        // the view still exists.
        if (onDismissListener != null && etPassword != null)
            onDismissListener.onDismiss(etPassword.getText().toString().trim());
        backFragment();
    }

    public void setOnDismissListener(DismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
