/*
 * Shows the user's orders as two swipeable tabs, all orders and executing orders, under a top bar
 * with a back button. The base activity calls initToolbar and initView and reads setLayoutResId.
 * initVp builds a pager adapter that creates one OrderBaseListFragment per tab and passes it the
 * tab index, so each fragment knows which list to load.
 */
package com.torroria.ddgt.module.order;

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

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private BaseVPAdapter mVpAdapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    /**
     * Does nothing when context is null, so callers need no guard of their own.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, MyOrderActivity.class);
    }

    @Override
    protected void initToolbar() {
        //设置状态栏文字颜色及图标为深色
        StatusBarUtil.darkMode(getHostActivity());
        //设置Toolbar距离顶部的距离
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // The back button only finishes this activity.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("我的订单");
    }

    @Override
    protected void initView() {
        initVp();
    }

    /**
     * Tab index and fragment position stay aligned: index 0 ("全部订单") becomes position 0 and index
     * 1 becomes position 1, which the presenter maps to the all-orders and executing-orders
     * requests.
     */
    private void initVp() {
        String[] titles = {"全部订单", "执行订单"};
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList(titles));
        mVpAdapter = new BaseVPAdapter<String>(getSupportFragmentManager(), titleList) {
            @Override
            protected Fragment getItemForChild(int position) {
                return OrderBaseListFragment.newInstance(position);
            }
        };
        mViewPager.setAdapter(mVpAdapter);
        // Called after setAdapter so the tab strip is built from the pager's pages.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_order;
    }
}
