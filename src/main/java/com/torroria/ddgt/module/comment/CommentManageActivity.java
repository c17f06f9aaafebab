/*
 * Shows a screen with two tabs of comment lists, one for received comments and one for written
 * ones. initViewPager builds an adapter over the tab titles, with each page being a
 * CommentManageListFragment whose fromMe flag is true only at position 1. The tab layout is then
 * linked to the pager. The top bar's back button finishes the activity.
 */
package com.torroria.ddgt.module.comment;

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

public class CommentManageActivity extends BaseActivity {

    public static void start(Context context) {
        // A null context is ignored and nothing is started.
        if (context == null) return;
        ActivityUtil.startActivity(context, CommentManageActivity.class);
    }

    /**
     * These views are filled by ButterKnife from the layout ids and stay null until binding has
     * run.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BaseVPAdapter mVpAdapter;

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
        toolbar.setTitle("评价管理");
    }

    @Override
    protected int setLayoutResId() {
        // Reuses the activity_message_center layout, which must contain the topBar, tabLayout and
        // viewPager ids bound above.
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        // Title order must match the fromMe mapping: index 0, "评价我的", loads received comments, and
        // index 1, "我的评价", loads written ones. Swapping the titles without changing position == 1
        // would mislabel the tabs.
        String[] title = new String[]{"评价我的", "我的评价"};
        ArrayList<String> list = new ArrayList<>(Arrays.asList(title));
        mVpAdapter = new BaseVPAdapter<String>(this.getSupportFragmentManager(), list) {
            @Override
            protected Fragment getItemForChild(int position) {
                return CommentManageListFragment.newInstance(position == 1);
            }
        };
        viewPager.setAdapter(mVpAdapter);
        // Called after the adapter is set, so the tabs are built from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

}
