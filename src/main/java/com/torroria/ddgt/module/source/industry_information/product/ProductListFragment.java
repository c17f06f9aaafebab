/*
 * Shows a paged, pull-to-refresh list of product quotes. The first time the fragment becomes
 * visible, it asks the presenter for page 1. The adapter is registered as the refresh and
 * load-more listener, and its loadData override forwards page numbers to getData. The presenter
 * answers through getProductListResult, which either appends the page to the adapter or passes the
 * error message to it. The adapter and holder are built in initView and released in
 * destroyAllView, and each callback checks the adapter for null.
 */
package com.torroria.ddgt.module.source.industry_information.product;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.source.industry_information.ProductResult;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;

public class ProductListFragment extends BaseFragment<ProductContract.P> implements
        ProductContract.V {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private BItemView mHolder;
    private CommonAdapter<ProductResult.DataBean> mAdapter;

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    @Override
    protected void initView(View root) {
        // The presenter must be set before initRv, because the holder is built with
        // getPresenter().
        setPresenter(new ProductPresenter(this));
        initRv();
    }

    @Override
    public void destroyAllView() {
        // Once the adapter is destroyed and nulled, replies that arrive later in
        // getProductListResult do nothing.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }

        mHolder = null;

        super.destroyAllView();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));// 默认垂直

        // The decoration gets a white color, the screen width and 15 dp converted to pixels, for
        // example 45 px on a screen with density 3.0.
        mRv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(),
                R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));

        mHolder = new ProductHolder(this, getPresenter());
        mAdapter = new CommonAdapter<ProductResult.DataBean>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int page) {
                // The base implementation runs before the request for that page is sent.
                super.loadData(page);

                ProductListFragment.this.getData(page);
            }
        };

        // The refresh layout is handed to the adapter and the adapter listens to it, so
        // pull-to-refresh and load-more gestures reach the adapter.
        mAdapter.setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);

        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // 首次可见

        getData(1);
    }

    private void getData(int pageIndex) {
        // The request is skipped when no presenter is set.
        if (getPresenter() != null) {
            getPresenter().getProductList(pageIndex);
        }
    }

    @Override
    public void getProductListResult(boolean isOk, ProductResult data, Object message) {
        if (isOk) {
            if (mAdapter != null) {
                // The page's entries are added to the adapter's data, and the list is then
                // notified to redraw.
                mAdapter.addDataNotifyDataSetChanged(data.getData());
            }
        } else {
            if (mAdapter != null) {
                // The message is made text by concatenation, so a null message becomes the string
                // "null".
                mAdapter.onNetWorkError(null, "" + message);
            }
        }
    }

    @Override
    protected void initToolbar(View toolbar) {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.only_refresh_rv_match_scrollbar;
    }
}
