/*
 * Hosts the mall screen: when its view is set up it attaches a MallPresenter, asks it for the IM
 * account, and puts a MallMainFragment into the mall_root container. It also listens for events
 * and repeats the IM account request after a LoginSuccessEvent. Because of this, a user who logs
 * in after the page was built still gets signed into IM.
 */
package com.torroria.ddgt.module.main;

import android.view.View;

import com.torroria.ddgt.R;
import com.torroria.ddgt.event.LoginSuccessEvent;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.main.mall.MallMainFragment;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;

/**
 * 商城
 */
public class MallFragment extends BaseFragment<MallContract.P> implements MallContract.V {
    public final static String TAG = "MallFragment";
    private static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initToolbar(View view) {
        StatusBarUtil.darkMode(getHostActivity());
        // Pads the root view rather than a toolbar, so the whole mall page sits below the status
        // bar.
        StatusBarUtil.setPaddingSmart(getHostActivity(), mRootView);
    }

    @Override
    protected void initView(View view) {
        // The presenter must be set before initIM, because initIM skips the request while
        // getPresenter() returns null.
        setPresenter(new MallPresenter(this));
        initIM();
        getChildFragmentManager().beginTransaction().replace(
                R.id.mall_root,
                new MallMainFragment(),
                MallMainFragment.TAG
        ).commit();
    }


    @Override
    public void subscribeEvent(BaseEvent baseEvent) {
        super.subscribeEvent(baseEvent);
        if (baseEvent instanceof LoginSuccessEvent) {
            //登录 IM
            initIM();
        }
    }

    private void initIM() {
        if (getPresenter() != null) {
            getPresenter().getIMAccount();
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
