/*
 * Builds a message-center screen with a back button, a title, and a two-tab pager whose pages are
 * MessageCenterListFragment instances. The TabLayout takes its labels from the adapter's title
 * list. The @BindView fields are filled before initToolbar and initView use them, so the layout
 * from setLayoutResId must contain all three ids.
 */
package com.torroria.ddgt.module.message_center;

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

public class MessageCenterActivity extends BaseActivity {

    public static final String TAG = "MessageCenterActivity";

    /**
     * Opens this screen from any Context and ignores a null context without error.
     */
    public static void start(Context context) {
        if (context == null) return;
        ActivityUtil.startActivity(context, MessageCenterActivity.class);
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BaseVPAdapter mVpAdapter;

    @Override
    protected int setLayoutResId() {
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
        toolbar.setTitle("消息中心");
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        // The order of these titles fixes the tab order. getItemForChild below maps the tab index
        // to a list flag: tab 0 gets flag 1 and tab 1 gets flag 0.
        String[] titles = { "货源消息", "系统消息" };
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(titles));
        mVpAdapter = new BaseVPAdapter<String>(getSupportFragmentManager(), arrayList) {

            @Override
            protected Fragment getItemForChild(int position) {
                return MessageCenterListFragment.newInstance(position == 0 ? 1 : 0);
            }
        };
        viewPager.setAdapter(mVpAdapter);
        // This comes after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
