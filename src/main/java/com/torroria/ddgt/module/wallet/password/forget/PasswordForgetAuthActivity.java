/*
 * First step of resetting the password. The user confirms a name, prefilled from LoginUserHelper,
 * and an ID card number, and both go to the presenter as an AuthCheckBody. A successful check
 * opens PasswordForgetNumActivity and leaves this screen open behind it. The activity subscribes
 * to the event bus and finishes on a PayPasswordEvent. PasswordForgetNumActivity does the same, so
 * one event closes both screens.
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
import com.torroria.ddgt.model.pay_password.AuthCheckBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.CustomEditText;

public class PasswordForgetAuthActivity extends BaseActivity<PasswordForgetAuthContract.P> implements PasswordForgetAuthContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tv_user_name)
    CustomEditText tvUserNmae;
    @BindView(R.id.et_id_num)
    CustomEditText etIdNum;

    // static method
    public static void start(Context context) {
        // A null context returns without starting anything.
        if (context == null) return;
        ActivityUtil.startActivity(context, PasswordForgetAuthActivity.class);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wallet_forget_passwrod_auth;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("验证本人身份");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setPresenter(new PasswordForgetAuthPresenter(this));
        initUi();
    }

    private void initUi() {
        // onAuthCheck reads the field's current text, not the stored user name.
        tvUserNmae.setText(LoginUserHelper.getUserName());
    }

    @OnClick({R.id.btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn: {
                onAuthCheck();
                break;
            }
        }
    }

    private void onAuthCheck() {
        // Concatenating with "" turns the Editable into a String. The name is checked before the
        // ID number, so only the first empty field is reported.
        String idCard = "" + etIdNum.getText();
        String userName = "" + tvUserNmae.getText();
        if (StringUtil.isEmpty(userName)) {
            showToast("请输入姓名");
            return;
        }
        if (StringUtil.isEmpty(idCard)) {
            showToast("请输入身份证号码");
            return;
        }
        AuthCheckBody body = new AuthCheckBody();
        body.setIdCard(idCard);
        body.setUserName(userName);
        // Without a presenter the tap is ignored.
        if (getPresenter() != null) {
            getPresenter().sendAuthCheck(body);
        }
    }

    @Override
    public void onAuthCheckResult(boolean success, Object msg) {
        // The presenter calls this only on success and toasts errors itself, so there is no
        // failure branch.
        if (success) {
            PasswordForgetNumActivity.start(getHostContext());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // super runs first so the base event handling still takes place.
        if (event instanceof PayPasswordEvent) finish();
    }
}
