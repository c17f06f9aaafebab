/*
 * Shows the personal-center page: a profile header, wallet balance, order count and a menu list,
 * all inside a pull-to-refresh layout. Profile data is requested through the presenter's
 * getAuthenticationInfo, either from onRefresh or directly in onResume. The presenter fills the
 * header through the MineContract.V setters and stops the spinner through
 * getAuthenticationInfoResult. Events rebuild the menu when permissions change, refresh the page
 * after login or a flagged auth change, and reset the header on logout. Menu items and header
 * buttons need a login first, except the settings button.
 */
package com.torroria.ddgt.module.main;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.entity.NormalListBean;
import com.torroria.ddgt.event.AuthInfoIsChangedEvent;
import com.torroria.ddgt.event.ChangeUserPermissionEvent;
import com.torroria.ddgt.event.LoginOutEvent;
import com.torroria.ddgt.event.LoginSuccessEvent;
import com.torroria.ddgt.helper.LoginHelper;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.authentication.AuthenticationMainActivity;
import com.torroria.ddgt.module.carriage_apply.CarriageApplyActivity;
import com.torroria.ddgt.module.comment.CommentManageActivity;
import com.torroria.ddgt.module.driver.MyDriverListActivity;
import com.torroria.ddgt.module.insurance.WarrantyListActivity;
import com.torroria.ddgt.module.loan.LoanMainActivity;
import com.torroria.ddgt.module.message_center.MessageCenterActivity;
import com.torroria.ddgt.module.often_run_route.OftenRunRouteActivity;
import com.torroria.ddgt.module.oil_card.main.OilCardMainActivity;
import com.torroria.ddgt.module.order.MyOrderActivity;
import com.torroria.ddgt.module.public_use.NormalResourceListHolder;
import com.torroria.ddgt.module.setting.SettingActivity;
import com.torroria.ddgt.module.source.source_record.SourceRecordActivity;
import com.torroria.ddgt.module.wallet.WalletMainActivity;
import com.torroria.ddgt.util.GlideUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.List;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment<MineContract.P> implements MineContract.V, View.OnClickListener, OnRefreshListener {


    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.user_state)
    TextView tvUserState;
    @BindView(R.id.to_authentication)
    ImageView ivAuthentication;
    @BindView(R.id.balance)
    TextView tvBalance;
    @BindView(R.id.order)
    TextView tvOrderCount;
    @BindView(R.id.coupon)
    TextView tvCouponCount;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Row holder used for every menu item. It is built in initRv with two null arguments and
     * dropped in destroyAllView.
     */
    private BItemView<NormalListBean, ?, ?> mHolder;
    /**
     * The menu list from the last checkAndCreateListData call, replaced as a whole on each call.
     */
    private List<NormalListBean> mData;
    private CommonAdapter<NormalListBean> mAdapter;

    public MineFragment() {
    }

    /**
     * 返回实例
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initToolbar(View view) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("个人中心");
        //setting
        toolbar.addRightImageButton(R.mipmap.ic_setting_black, R.id.topbar_right_id_1).setOnClickListener(this);

    }

    @Override
    protected void initView(View view) {
        setPresenter(new MinePresenter(this));
        // Registered before refreshData, so that the autoRefresh it starts reaches onRefresh and
        // loads the profile.
        mRefreshLayout.setOnRefreshListener(this);
        // initRv runs first so the adapter exists when the menu data is first built.
        initRv();
        refreshData();
    }

    @Override
    public void destroyAllView() {
        // Released before the base teardown. checkAndCreateListData tests mAdapter for null, so a
        // later permission or logout event only rebuilds mData.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        super.destroyAllView();
    }

    @Override
    public void subscribeEvent(BaseEvent baseEvent) {
        super.subscribeEvent(baseEvent);
        if (baseEvent != null) {
            // Permission changes only rebuild the menu. Login triggers a full refresh, logout
            // clears the header and rebuilds the menu, and an auth event refreshes only when its
            // flag is set.
            if (baseEvent instanceof ChangeUserPermissionEvent) {
                //权限改变，重建列表数据
                checkAndCreateListData();
            } else if (baseEvent instanceof LoginSuccessEvent) {
                //登录成功 刷新页面
                refreshData();
            } else if (baseEvent instanceof AuthInfoIsChangedEvent) {
                //auth信息改变刷新数据
                if (((AuthInfoIsChangedEvent) baseEvent).isChanged()) {
                    // A false isChanged flag is ignored, so no request is made.
                    refreshData();
                }
            } else if (baseEvent instanceof LoginOutEvent) {
                //退出登录清除页面数据
                resetViewData();
                //table rv 数据初始化
                checkAndCreateListData();
            }
        }
    }

    private void initRv() {
        // Nested scrolling is turned off so that the list does not handle scroll gestures on its
        // own inside the refresh layout.
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mHolder = new NormalResourceListHolder(null, null);
        mAdapter = new CommonAdapter<>(getHostActivity(), mHolder);
        mAdapter.setOnItemClickListener(new OnItemClickListener<NormalListBean, RViewHolder<NormalListBean>>() {
            @Override
            public void onItemClick(View view, RViewHolder<NormalListBean> holder, NormalListBean item, int position) {
                // A click while logged out is dropped here, before any page is opened.
                boolean login = LoginHelper.isLogin(getHostActivity());
                if (!login) {
                    return;
                }
                // Items are dispatched by their display text, so these labels must match the text
                // set by NormalListBean.createMineFragmentPageData exactly. For example, "我的主驾"
                // and "我的副驾" both open the driver list, and an unmatched label falls to default
                // and does nothing.
                switch (item.getText()) {
                    //我的司机
                    case "我的主驾":
                    case "我的副驾":
                        MyDriverListActivity.start(getHostContext());
                        break;
                    case "承运申请":
                        CarriageApplyActivity.start(getHostContext());
                        break;
                    //评价管理
                    case "评价管理":
                        CommentManageActivity.start(getHostContext());
                        break;
                    //常跑路线
                    case "常跑路线":
                        OftenRunRouteActivity.start(getHostContext());
                        break;
                    //我的助⼿
                    case "我的助手":
                        break;
                    //我的保单
                    case "我的保单":
                        WarrantyListActivity.start(getHostContext());
                        break;
                    //消息中心
                    case "消息中心":
                        MessageCenterActivity.start(getHostContext());
                        break;
                    //我的油卡
                    case "我的油卡":
                        OilCardMainActivity.start(getHostActivity());
                        break;
                    //货源记录
                    case "货源记录":
                        SourceRecordActivity.start(getHostContext());
                        break;
                    case "我要贷款":
                        LoanMainActivity.start(getHostContext());
                        break;
                    default:
                        break;
                }
            }
        });
        mRv.setAdapter(mAdapter);
        checkAndCreateListData();
    }

    /**
     * Butter Knife wires the four header views listed here to this method. The settings button
     * added in initToolbar also calls it.
     */
    @OnClick({R.id.to_authentication, R.id.wallet_ll, R.id.order_ll, R.id.user_name})
    @Override
    public void onClick(View v) {
        //判断是否登录
        if (v.getId() != R.id.topbar_right_id_1) {
            // Every id except the settings button needs a login, so settings opens even when the
            // user is logged out.
            boolean login = LoginHelper.isLogin(getHostActivity());
            if (!login) {
                return;
            }
        }
        switch (v.getId()) {
            case R.id.to_authentication:
            case R.id.user_name:
                //去认证页面
                AuthenticationMainActivity.start(getHostContext());
                break;
            case R.id.topbar_right_id_1:
                SettingActivity.start(getHostActivity());
                break;
            // The wallet needs both a login and authentication. A logged-in but unauthenticated
            // user gets a toast instead.
            case R.id.wallet_ll:
                //我的钱包只对认证用户有效，如果不是认证用户则toast提示
                if (LoginUserHelper.isAuthentication()) {
                    WalletMainActivity.start(getHostContext());
                } else {
                    showToast("此功能只适用于认证用户");
                }
                break;
            case R.id.order_ll:
                MyOrderActivity.start(getHostActivity());
                break;
            default:
                break;
        }
    }

    private void refreshData() {
        if (mRefreshLayout != null) {
            // Starts the refresh animation after a 100 ms delay, which leads to onRefresh. Nothing
            // happens once the views are unbound.
            mRefreshLayout.autoRefresh(100);
        }
    }

    @Override
    public void checkAndCreateListData() {
        // The list is built again on every call, so permission and login changes show up in the
        // menu. If the adapter does not exist yet, only mData changes.
        mData = NormalListBean.createMineFragmentPageData();
        if (mAdapter != null) {
            mAdapter.setData(mData);
        }
    }


    @Override
    public void setDriverAuthenticationStateView(int resource) {
        if (ivAuthentication != null) {
            ivAuthentication.setImageResource(resource);
            // Shown again here because resetViewData hides it on logout.
            ViewUtil.setVisibility(ivAuthentication, true);
        }
    }

    @Override
    public void setPortraitUrl(String url) {
        // An empty url leaves the current image in place, for example the default portrait set by
        // resetViewData.
        if (ivPortrait != null && !StringUtil.isEmpty(url)) {
            GlideUtil.loadPortrait(getHostContext(), ivPortrait, url);
        }
    }

    @Override
    public void setUserName(String name) {
        if (tvUserName != null) {
            // An empty or missing name shows a fixed placeholder instead of a blank line.
            if (!StringUtil.isEmpty(name)) {
                tvUserName.setText(name);
            } else {
                tvUserName.setText("该用户比较懒，什么都没有写");
            }
        }
    }

    @Override
    public void setAuthenticationStateDescription(String description) {
        // An empty description keeps whatever text is already shown.
        if (tvUserState != null && !StringUtil.isEmpty(description)) {
            tvUserState.setText(description);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setWalletBalance(String balance) {
        if (tvBalance != null && !StringUtil.isEmpty(balance)) {
            // For example, "12.5" is shown as "12.5元". An empty balance keeps the old text, such
            // as the "0.0元" placeholder.
            tvBalance.setText(balance + "元");
        }
    }

    @Override
    public void setOrderCount(String orderCount) {
        if (tvOrderCount != null && !StringUtil.isEmpty(orderCount)) {
            tvOrderCount.setText(orderCount);
        }
    }

    @Override
    public void getAuthenticationInfoResult() {
        if (mRefreshLayout != null) {
            // Ends both the header refresh and any footer load-more after 150 ms. The logged-out
            // branch of onRefresh makes the same two calls.
            mRefreshLayout.finishRefresh(150);
            mRefreshLayout.finishLoadMore(150);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //判断是否登录 ，没有登录的话就不请求接口
        boolean login = LoginUserHelper.isLogin();
        // When logged out no request is made, so the spinner started by autoRefresh or a pull is
        // closed here instead of by getAuthenticationInfoResult.
        if (!login) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(150);
                mRefreshLayout.finishLoadMore(150);
            }
            return;
        }
        if (getPresenter() != null) {
            //个人信息
            getPresenter().getAuthenticationInfo();
        }
    }

    private void resetViewData() {
        // Nothing is done when the views are unbound, since unbind clears them all. The values are
        // the logged-out placeholders.
        if (ivPortrait == null) {
            return;
        }
        ivPortrait.setImageResource(R.mipmap.ic_default_protrait);
        tvUserName.setText("请先登录");
        tvUserState.setText("");
        ViewUtil.setVisibility(ivAuthentication, false);
        // The placeholders use the same formats as setWalletBalance and setOrderCount, so the next
        // non-empty values replace them cleanly.
        tvBalance.setText("0.0元");
        tvOrderCount.setText("0");
    }

    @Override
    public void onResume() {
        // Requests the profile on every resume without the refresh animation or onRefresh's login
        // check, so the header is reloaded each time the page comes back into view.
        super.onResume();
        //获取最新的数据
        if (getPresenter() != null) {
            //个人信息
            getPresenter().getAuthenticationInfo();
        }
    }
}
