/*
 * Lets a logged-in user change the password. The submit handler checks the three text fields,
 * builds a PasswordUpdateBody with the stored phone number and hands it to the presenter, whose
 * callback arrives in onUpdatePasswordResult. A successful change clears the stored login data,
 * posts LoginOutEvent and closes the screen.
 */
package com.torroria.ddgt.module.setting.password;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.LoginOutEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.setting.PasswordUpdateBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.ToastUtil;
import com.lorvelin.widget.CustomEditText;

public class PasswordUpdateActivity extends BaseActivity<PasswordUpdateContract.P> implements PasswordUpdateContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.et_old_password)
    CustomEditText mOldPasswordEt;
    @BindView(R.id.et_password_new)
    CustomEditText mPasswordNewEt;
    @BindView(R.id.et_password_second)
    CustomEditText mPasswordSecondEt;

    /**
     * A null context is ignored.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, PasswordUpdateActivity.class);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("修改密码");
    }

    @Override
    protected void initView() {
        // The presenter is set here, and a submit tap sends nothing until this runs, because
        // onClick checks getPresenter first.
        setPresenter(new PasswordUpdatePresenter(this));
    }

    @OnClick(R.id.btn_submit)
    void onClick(View v) {
        String oldPassword = mOldPasswordEt.getText().toString();
        String newPassword = mPasswordNewEt.getText().toString();
        String secondPassword = mPasswordSecondEt.getText().toString();
        // Checks run in order and stop at the first failure with one toast. For example, old
        // password "x", new "ab" and repeat "ac" pass the three emptiness checks and stop at the
        // mismatch. Text is not trimmed, so a field holding only spaces counts as filled.
        if (oldPassword.isEmpty()) {
            ToastUtil.show("请输入旧密码");
            return;
        }
        if (newPassword.isEmpty()) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (secondPassword.isEmpty()) {
            ToastUtil.show("请再次输入新密码");
            return;
        }
        if (!newPassword.equals(secondPassword)) {
            ToastUtil.show("两次密码不匹配");
            return;
        }
        // Without a presenter the tap is dropped silently after validation.
        if (getPresenter() != null) {
            PasswordUpdateBody body = new PasswordUpdateBody();
            // The account is identified by the stored phone number, not by a field on this screen.
            body.setTel(LoginUserHelper.getUserPhone());
            body.setNewPassword(newPassword);
            body.setOldPassword(oldPassword);
            getPresenter().updatePassword(body);
        }
    }

    @Override
    public void onUpdatePasswordResult(boolean success, ResponseInfo info, Object result) {
        if (success) {
            ToastUtil.show("修改成功");
            // Success ends the session: stored login data is cleared, and LoginOutEvent tells
            // subscribed screens, such as settings, to close.
            LoginUserHelper.clearLoginUserData();
            EventBusUtil.post(new LoginOutEvent());
            finish();
        } else {
            // On failure the toast shows the result object's toString, not anything from the
            // ResponseInfo.
            ToastUtil.show(result.toString());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_password_update;
    }
}
