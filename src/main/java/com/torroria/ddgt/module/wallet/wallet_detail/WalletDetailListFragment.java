/*
 * Screen showing the wallet transaction history as a paged, pull-to-refresh list. A CommonAdapter
 * drives paging: when the refresh layout asks for a page, the adapter's loadData calls the
 * presenter. The presenter's result comes back in getDataResult, which appends the rows to the
 * adapter or shows an error. The first page is requested shortly after the view is built.
 */
package com.torroria.ddgt.module.wallet.wallet_detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

public class WalletDetailListFragment extends BaseFragment<WalletDetailListContract.P> implements WalletDetailListContract.V {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    // 数据摆渡人
    private CommonAdapter<WalletDetailListModel.DataBean> mAdapter;
    // 列表项布局
    private BItemView mHolder;

    public static WalletDetailListFragment newInstance() {
        return new WalletDetailListFragment();
    }

    @Override
    protected void initToolbar(View toolbar) {
        // The status bar is set to dark mode, and padding is added to the top bar so it sits below
        // the status bar.
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), this.toolbar);
        this.toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        this.toolbar.setTitle("钱包明细");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.layout_toolbar_refresh_rv;
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist before initRv and the delayed first load, since getData does
        // nothing while it is null.
        setPresenter(new WalletDetailListPresenter(this));

        initRv();

        if (this.toolbar != null) {
            // Page 1 is requested 350 ms after setup. The request is skipped if the top bar was
            // not bound.
            this.toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData(1);
                }
            }, 350);
        }
    }

    @Override
    public void destroyAllView() {
        // The adapter is destroyed and nulled so that a late getDataResult finds it null and does
        // nothing.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        super.destroyAllView();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The row binder gets no view or presenter, because rows only display data.
        mHolder = new WalletDetailListHolder(null, null);
        mAdapter = new CommonAdapter<WalletDetailListModel.DataBean>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int page) {
                // super.loadData runs first so the adapter can record its paging state before the
                // request goes out.
                super.loadData(page);
                getData(page);
            }
        };

        // The adapter serves as both refresh and load-more listener, so pulling down or reaching
        // the end leads to loadData with the page number it chooses.
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mAdapter.setRefreshLayout(mRefreshLayout);
        mRv.setAdapter(mAdapter);
    }

    private void getData(int page) {
        if (getPresenter() != null) {
            getPresenter().getData(page);
        }
    }

    @Override
    public void getDataResult(boolean success, List<WalletDetailListModel.DataBean> dataList, Object message) {
        if (mAdapter != null) {
            if (success) {
                mAdapter.addDataNotifyDataSetChanged(dataList);
            } else {
                // On failure the adapter shows its network-error state with the message text; a
                // null message shows as "null".
                mAdapter.onNetWorkError(null, message + "");
            }
        }
    }
}
