/*
 * Host activity for login and registration. It reads a TYPE extra to choose the first fragment,
 * and it is the host view that the fragments cast to LoginAContract.V to switch between login and
 * register.
 */
package com.torroria.ddgt.module.login_register;

import android.content.Context;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.mvp.interface_.FragmentActivitySVP;

public class LoginRegisterMainActivity extends BaseActivity<LoginAContract.P>
        implements LoginAContract.V, FragmentActivitySVP<LoginAContract.V, LoginAContract.P> {
    /**
     * 0 shows login and 1 shows register, and any other value adds no fragment; it defaults to 0
     * when the extra is absent.
     */
    private int mDefaultShowType;

    @Override
    protected void initToolbar() {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setPresenter(new LoginAPresenter(this));
        if (getIntent() != null) {
            mDefaultShowType = getIntent().getIntExtra("TYPE", 0);
        }
        switch (mDefaultShowType) {
            case 0:
                showLoginFragment();
                break;
            case 1:
                showRegisterFragment();
                break;
        }
    }

    /**
     * Being static, it outlives any one activity; destroyAllView resets it to null.
     */
    public static String InputCurrentPhone;

    /**
     * A null context returns without starting anything.
     */
    public static void start(Context context, int defaultShowType) {
        if (context == null) {
            return;
        }
        context.startActivity(ActivityUtil.createIntent(context, LoginRegisterMainActivity.class)
                .putExtra("TYPE", defaultShowType));
    }

    /**
     * Equivalent to start(context, 0).
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(ActivityUtil.createIntent(context, LoginRegisterMainActivity.class)
                .putExtra("TYPE", 0));
    }

    @Override
    public void destroyAllView() {
        InputCurrentPhone = null;
        super.destroyAllView();
    }

    @Override
    public LoginAContract.P getHostPresenter() {
        return getPresenter();
    }

    @Override
    public void showLoginFragment() {
        // Login is added without animation and registration with the normal one.
        addFragmentNoAnimation(LoginFragment.newInstance());
    }

    @Override
    public void showRegisterFragment() {
        addFragmentNormalAnimation(RegisterFragment.newInstance());
    }

    @Override
    public LoginAContract.V getHostView() {
        return this;
    }
}
