/*
 * Hosts the carriage-application screen: a top bar with a back button and title, and a ViewPager
 * of three list pages linked to a TabLayout. Each page is a CarriageApplyListFragment created with
 * a 1-based index. The pager adapter is built in initView and destroyed and dropped in onDestroy.
 */
package com.torroria.ddgt.module.carriage_apply;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.widget.BaseVPAdapter;
import com.lorvelin.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarriageApplyActivity extends BaseActivity {
    public static final String TAG = "CarriageApplyActivity";
    private BaseVPAdapter mVpAdapter;

    /**
     * 标题栏
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, CarriageApplyActivity.class);
    }

    @Override
    protected int setLayoutResId() {
        // Reuses the message-center layout, which must contain topBar, tabLayout and viewPager for
        // the bindings to resolve.
        return R.layout.activity_message_center;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("承运申请");
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        // The adapter is only created in initView; the null check covers destruction before that.
        if (mVpAdapter != null) {
            mVpAdapter.destroy();
            mVpAdapter = null;
        }
        super.onDestroy();
    }

    private void initViewPager() {
        // Tab titles; their order fixes which index each page receives.
        String[] array = new String[]{"全部报价", "已中标报价", "未处理报价"};
        List<String> data = new ArrayList<>(Arrays.asList(array));
        mVpAdapter = new BaseVPAdapter<String>(getSupportFragmentManager(), data) {
            @Override
            protected Fragment getItemForChild(int position) {
                // Position is 0-based, so the three tabs map to list types 1, 2 and 3.
                return CarriageApplyListFragment.newInstance(position + 1);
            }
        };
        viewPager.setAdapter(mVpAdapter);
        // A limit of 3 with three pages keeps every page fragment alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Called after setAdapter so the tabs are built from a pager that already has its pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
