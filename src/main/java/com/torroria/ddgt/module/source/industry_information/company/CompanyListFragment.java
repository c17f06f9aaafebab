/*
 * Company list tab: a RecyclerView with pull-to-refresh and load-more, backed by a CommonAdapter
 * and fed by CompanyPresenter. initView sets the presenter first, because initRv builds the row
 * holder from getPresenter(). lazyLoadData asks for page 1, and the adapter's loadData asks for
 * the pages that follow. Each result returns through getCompanyListResult, which passes the data
 * or the error message to the adapter. destroyAllView releases the adapter and the holder.
 */
package com.torroria.ddgt.module.source.industry_information.company;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.source.industry_information.CompanyResult;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;

/**
 * 企业信息
 * <p>
 * 企业信息列表fragment
 */
public class CompanyListFragment extends BaseFragment<CompanyContract.P>
        implements CompanyContract.V {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private BItemView mHolder;
    private CommonAdapter<CompanyResult.DataBean> mAdapter;

    public static CompanyListFragment newInstance() {
        return new CompanyListFragment();
    }

    @Override
    protected void initToolbar(View rootView) {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.only_refresh_rv_match_scrollbar;
    }

    @Override
    protected void initView(View rootView) {
        // 业务层和view完成绑定
        setPresenter(new CompanyPresenter(this));
        // Must follow setPresenter, or the holder would get a null presenter.
        initRv();
    }

    @Override
    public void destroyAllView() {
        // The adapter is set to null so that a result arriving after teardown is skipped by the
        // checks in getCompanyListResult.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        if (mHolder != null) {
            mHolder = null;
        }
        super.destroyAllView();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Pages are numbered from 1.
        getData(1);
    }

    @Override
    public void getCompanyListResult(boolean succeess, CompanyResult result, Object message) {
        if (succeess) {
            if (mAdapter != null) {
                // The model reports success only when state is 1, so result is non-null here.
                mAdapter.addDataNotifyDataSetChanged(result.getData());
            }
        } else if (mAdapter != null) {
            // With a null message this passes the text "null".
            mAdapter.onNetWorkError(null, message + "");
        }
    }

    private void initRv() {
        // rv加载
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Dividers are white, span the screen width and are 15dp high.
        mRv.addItemDecoration(new DefaultItemDecoration
                (ContextCompat.getColor(getHostContext(), R.color.white)
                        , ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        mHolder = new CompanyHolder(this, getPresenter());
        // loadData keeps the adapter's own handling through super and then asks the presenter for
        // that page.
        mAdapter = new CommonAdapter<CompanyResult.DataBean>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int page) {
                super.loadData(page);
                getData(page);
            }
        };
        mAdapter.setRefreshLayout(mRefreshLayout);
        // The adapter acts as the listener for both refresh and load-more.
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Without a presenter no request is sent and the list stays as it is.
     */
    private void getData(int page) {
        // 获取企业信息列表
        if (getPresenter() != null) getPresenter().getCompanyList(page);
    }
}
