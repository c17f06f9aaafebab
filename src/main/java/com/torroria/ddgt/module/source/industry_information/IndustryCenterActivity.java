/*
 * Hosts two list pages, product quotations and company information, as tabs of a ViewPager linked
 * to a TabLayout. initToolbar sets a dark status bar, pads the top bar, adds a back button that
 * closes the activity and sets the title. initView fills the fragment list and then builds the
 * pager, whose adapter reads that list by position.
 */
package com.torroria.ddgt.module.source.industry_information;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.source.industry_information.company.CompanyListFragment;
import com.torroria.ddgt.module.source.industry_information.product.ProductListFragment;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.widget.BaseVPAdapter;
import com.lorvelin.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 行业信息
 */
public class IndustryCenterActivity extends BaseActivity {
    private List<Fragment> fragments;
    public static final String TAG = "IndustryCenterActivity";
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BaseVPAdapter mVpAdapter;

    /**
     * A null context is ignored, so nothing is started.
     */
    public static void start(Context c) {
        if (c == null) return;
        ActivityUtil.startActivity(c, IndustryCenterActivity.class);
    }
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
        toolbar.setTitle("行业信息");
    }

    @Override
    protected void initView() {
        // The order here must match the titles in initViewPager: index 0 is the product tab and
        // index 1 is the company tab.
        fragments = new ArrayList<>();
        fragments.add(ProductListFragment.newInstance());
        fragments.add(CompanyListFragment.newInstance());
        initViewPager();
    }

    private void initViewPager() {
        String[] titles = {"产品报价","企业信息"};
        ArrayList<String> list = new ArrayList<>(Arrays.asList(titles));
        // getItemForChild returns fragments.get(position), so the fragment list must be filled
        // before the pager asks for pages; the titles list goes to the adapter with it.
        mVpAdapter = new BaseVPAdapter<String>(getSupportFragmentManager(), list) {
            @Override
            protected Fragment getItemForChild(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(mVpAdapter);
        // This runs after setAdapter so the TabLayout can build its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int setLayoutResId() {
        // Shares the message center layout, which must contain the topBar, tabLayout and viewPager
        // ids bound above.
        return R.layout.activity_message_center;
    }
}
