/*
 * Shows one paged list of bids inside a tab, loading through CarriageApplyPresenter and drawing
 * each row with CarriageApplyListHolder. The tab index comes in the arguments and is passed to the
 * presenter through getPosition. Page 1 is fetched on lazy load, the adapter's refresh and
 * load-more requests pass their page to the same getDataFromNet, and a successful payment or an
 * order state change reloads page 1. Results come back through getDataResult, which hands them to
 * the adapter or reports an error, and tapping a row opens the detail screen for that bid's id.
 */
package com.torroria.ddgt.module.carriage_apply;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.OrderStateChangedEvent;
import com.torroria.ddgt.event.PayResultEvent;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

public class CarriageApplyListFragment extends BaseFragment<CarriageApplyContract.P> implements CarriageApplyContract.V {


    @BindView(R.id.rv)
    protected RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    protected CommonAdapter mAdapter;
    /**
     * Kept in a field so onDestroy can drop it together with the adapter.
     */
    protected BItemView mHolder;


    /**
     * Tab value after the remapping in initView; it stays 0 when no arguments were given.
     */
    private int mPosition;

    public static CarriageApplyListFragment newInstance(int position) {
        CarriageApplyListFragment fragment = new CarriageApplyListFragment();
        Bundle bundle = new Bundle(position);
        // Read back under the same key in initView.
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initToolbar(View view) {

    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mPosition = getArguments().getInt("POSITION");
            // A fragment created with position 3 reports 4 from getPosition; every other position
            // passes through unchanged.
            if (mPosition == 3) {
                mPosition = 4;
            }
        }
        // The presenter must exist before initRv, because the row holder is built with
        // getPresenter().
        setPresenter(new CarriageApplyPresenter(this));
        initRv();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof PayResultEvent) {
            if (((PayResultEvent) event).isSuccess()) {
                // Only a successful payment reloads; a failed one leaves the list as it is.
                getDataFromNet(1);
            }

        } else if (event instanceof OrderStateChangedEvent) {
            getDataFromNet(1);

        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        getDataFromNet(1);
    }

    @Override
    public void onDestroy() {
        // Nulling the adapter makes getDataResult ignore any response that arrives after
        // destruction.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        super.onDestroy();
    }

    protected void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        mHolder = new CarriageApplyListHolder(this, getPresenter());
        mAdapter = new CommonAdapter(getHostContext(), mHolder) {
            @Override
            public void loadData(int page) {
                super.loadData(page);
                getDataFromNet(page);
            }
        };
        mAdapter.setRefreshLayout(mRefreshLayout);
        // The adapter itself serves pull-to-refresh and load-more, and through loadData both reach
        // getDataFromNet with the page number it chose.
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // A null item is ignored rather than cast.
                if (data == null) {
                    return;
                }
                // The cast relies on every item being a BidsBean, which holds because the only row
                // holder binds that type.
                CarriageApplyListModel.BidsBean carriageApplyListModelBean = (CarriageApplyListModel.BidsBean) data;
                CarriageApplyDetailActivity.start(getHostContext(), carriageApplyListModelBean.getId());
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void getDataFromNet(int page) {
        // Without a presenter the request is skipped and no result will arrive.
        if (getPresenter() != null) {
            getPresenter().getData(page);
        }
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public <T> void getDataResult(boolean success, List<T> data, Object msg) {
        if (mAdapter != null) {
            if (success) {
                mAdapter.addDataNotifyDataSetChanged(data);
            } else {
                // Failure goes to the adapter's error display with msg as its text; a null msg
                // becomes the text "null".
                mAdapter.onNetWorkError(null, msg + "");
            }
        }
    }
}
