/*
 * Shows the about screen: a toolbar with a back button and a link-aware text view holding the
 * customer-service phone number from SettingConfigHelper. Tapping a detected phone link opens the
 * dialer with that number. Mail and web links are handled by empty callbacks, so tapping them does
 * nothing.
 */
package com.torroria.ddgt.module.setting;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_tel)
    QMUILinkTextView mTelTv;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    /**
     * A null context is ignored.
     */
    public static void start(Context activity) {
        if (activity == null) {
            return;
        }
        ActivityUtil.startActivity(activity, AboutActivity.class);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity()); // 暗色主题 Dark mode
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("关于我们");
    }

    @Override
    protected void initView() {
        // The number sits inside the label text; when the text view reports it as a tel link,
        // onTelLinkClick below receives it.
        mTelTv.setText("客服电话：" + SettingConfigHelper.getServiceTelNumber());
        mTelTv.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onTelLinkClick(String phoneNumber) {
                // PhoneUtils.dial opens the dialer with the number filled in, rather than placing
                // the call.
                PhoneUtils.dial(phoneNumber);
            }

            @Override
            public void onMailLinkClick(String mailAddress) {

            }

            @Override
            public void onWebUrlLinkClick(String url) {

            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_about;
    }
}
