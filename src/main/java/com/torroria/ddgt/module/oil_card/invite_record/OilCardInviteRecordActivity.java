/*
 * Screen with two tabs listing the users the current user invited, titled "进行中" (in progress) and
 * "已完成" (completed). Each tab is a list fragment created by the pager adapter and given a type
 * number. That number becomes the request type and also picks the row label. The pager adapter is
 * destroyed and released in onDestroy before the superclass teardown runs.
 */
package com.torroria.ddgt.module.oil_card.invite_record;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.widget.BaseVPAdapter;
import com.lorvelin.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OilCardInviteRecordActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private BaseVPAdapter mVpAdapter;

    public static void start(Context context) {
        // Nothing happens for a null context. FLAG_ACTIVITY_NEW_TASK lets the launch work from a
        // context that is not an activity.
        if (context == null) return;
        context.startActivity(new Intent(context, OilCardInviteRecordActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after destroy, so the null check keeps a later call from destroying
        // it again.
        if (mVpAdapter != null) {
            mVpAdapter.destroy();
            mVpAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_oil_card_invite_record;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("我邀请的用户");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        final String[] titles = {"进行中", "已完成"};
        final List<String> list = new ArrayList<>(Arrays.asList(titles));
        mVpAdapter = new BaseVPAdapter<String>(getSupportFragmentManager(), list) {
            @Override
            protected Fragment getItemForChild(int position) {
                // Example: position 0 ("进行中") gets type 2, which shows the discount label;
                // position 1 ("已完成") gets type 1, which shows "已充值".
                return OilCardInviteRecordListFragment.newInstance(position == 0 ? 2 : 1);
            }
        };
        viewPager.setAdapter(mVpAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

}
