/*
 * Shows the settings screen as a vertical list of rows built by NormalListBean.createSettingData
 * and routes each row tap, by its display text, to another screen, a role switch or a logout. The
 * role switch and the logout both go through a confirmation dialog and act only on the action at
 * index 1. They then clear stored login data, post LoginOutEvent and close the screen. The
 * activity also subscribes to events and finishes itself whenever a LoginOutEvent arrives, so a
 * logout started from another screen closes it too.
 */
package com.torroria.ddgt.module.setting;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.entity.NormalListBean;
import com.torroria.ddgt.event.ChangeUserPermissionEvent;
import com.torroria.ddgt.event.LoginOutEvent;
import com.torroria.ddgt.helper.LoginHelper;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.public_use.NormalResourceListHolder;
import com.torroria.ddgt.module.setting.password.PasswordUpdateActivity;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * initRv creates this holder once, with two null arguments, and the adapter uses it for every
     * row.
     */
    private BItemView mHolder;
    private CommonAdapter<NormalListBean> mAdapter;

    /**
     * A null context is ignored and nothing is started.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, SettingActivity.class);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // The back arrow only finishes this activity and does not touch login state.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("设置");
    }

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mHolder = new NormalResourceListHolder(null, null);
        mAdapter = new CommonAdapter<>(getHostActivity(), NormalListBean.createSettingData(), mHolder);
        mAdapter.setOnItemClickListener(new OnItemClickListener<NormalListBean, RViewHolder<NormalListBean>>() {
            @Override
            public void onItemClick(View view, RViewHolder<NormalListBean> holder, NormalListBean bean, int position) {
                // Rows are matched by their exact display text, so a label changed in
                // createSettingData without changing the case here makes that row do nothing on
                // tap.
                switch (bean.getText()) {

                    // 修改密码
                    case "修改密码":
                        // The password screen is opened only for a logged-in user; otherwise the
                        // tap ends here.
                        if (!LoginHelper.isLogin(getHostActivity())) {
                            return;
                        }
                        PasswordUpdateActivity.start(SettingActivity.this);
                        break;
                    // 意见反馈
                    case "意见反馈":
                        FeedbackActivity.start(getHostContext());
                        break;
                    // 关于我们
                    case "关于我们":
                        AboutActivity.start(SettingActivity.this);
                        break;
                    case "切换权限":
                        changeUserPermission();
                        break;
                    case "隐私政策":
                        WebViewActivity.start(getHostContext(), "file:////android_asset/privacy_policy.html");
                        break;
                    case "退出":
                        loginOut();
                        break;
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    // Switches between permission "3" and "4" after confirmation, then logs out
    private void changeUserPermission() {
        // Both values come from the same stored permission: "3" gives the role label 货主 and the
        // target "4", while any other value, null included, gives 司机 and the target "3".
        final String role = "3".equals(LoginUserHelper.getUserPermission()) ? "货主" : "司机";
        final String changedPermission = "3".equals(LoginUserHelper.getUserPermission()) ? "4" : "3";
        DialogUtil.showDialogTitle(getHostActivity(), "权限切换", "是否切换至'" + role + "'身份?", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Only the action at index 1 acts; any other index leaves login state unchanged.
                if (index == 1) {
                    EventBusUtil.post(new ChangeUserPermissionEvent(changedPermission));
                    LoginUserHelper.clearLoginUserData();
                    EventBusUtil.post(new LoginOutEvent());
                    // The new permission is stored after clearLoginUserData and the LoginOutEvent,
                    // so it is the last write of this sequence.
                    LoginUserHelper.changeUserPermission(changedPermission);
                    finish();
                }
            }
        });
    }

    private void loginOut() {
        DialogUtil.showDialogRedTextTitle(getHostActivity(), "退出登录", "是否退出登录?", "取消", "退出", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Index 1 is the second action, labelled 退出; tapping 取消 does nothing here.
                if (index == 1) {
                    // The rows are rebuilt before the login data is cleared, and then
                    // LoginOutEvent is posted, which this activity also receives in
                    // subscribeEvent.
                    resetRecyclerViewData();
                    LoginUserHelper.clearLoginUserData();
                    EventBusUtil.post(new LoginOutEvent());
                    finish();
                }
            }
        });

    }

    private void resetRecyclerViewData() {
        // Skipped when initRv has not run yet and there is no adapter.
        if (mAdapter != null) {
            mAdapter.setData(NormalListBean.createSettingData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Finishing on LoginOutEvent means that a logout posted from this screen or any other
        // closes settings.
        if (event != null && event instanceof LoginOutEvent) {
            finish();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean useEventBus() {
        // Opts the screen into the event delivery that subscribeEvent depends on.
        return true;
    }
}
