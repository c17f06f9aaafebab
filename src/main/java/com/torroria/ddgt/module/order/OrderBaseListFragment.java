/*
 * Shows one tab's paged order list in a pull-to-refresh RecyclerView. initView reads the tab
 * position from the arguments, installs OrderBaseListPresenter and builds the adapter. Lazy
 * loading, the adapter's loadData and bus events all go through getDataFromNet, which asks the
 * presenter for a page. The presenter answers through getDataResult, which appends rows or reports
 * an error. Item clicks open a detail screen chosen by the logged-in user's permission.
 */
package com.torroria.ddgt.module.order;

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
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.order.OrderList;
import com.torroria.ddgt.model.order.OrderShipperResult;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.order.driver.OrderDriverDetailActivity;
import com.torroria.ddgt.module.order.shipper.OrderShipperDetailActivity;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

public class OrderBaseListFragment extends BaseFragment<OrderBaseListContract.P> implements OrderBaseListContract.V, View.OnClickListener {

    @BindView(R.id.root)
    protected View mRootView;
    @BindView(R.id.rv)
    protected RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;

    protected BItemView mHolder;
    protected CommonAdapter mAdapter;
    private int mPosition;

    public static OrderBaseListFragment newInstance(int position) {
        OrderBaseListFragment fragment = new OrderBaseListFragment();
        Bundle bundle = new Bundle(position);
        // The position travels in the arguments under "POSITION" so initView can read it back.
        // Without arguments, mPosition stays 0, the all-orders list.
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initToolbar(View mRootView) {

    }

    @Override
    protected void initView(View mRootView) {
        if (getArguments() != null) {
            mPosition = getArguments().getInt("POSITION");
        }
        // The presenter must exist before any load, since getDataFromNet skips the request while
        // getPresenter() is null.
        setPresenter(new OrderBaseListPresenter(this));
        initRv();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // A failed payment does not reload. A successful one, or any order state change, reloads
        // from page 1.
        if (event instanceof PayResultEvent) {//支付结果
            if (((PayResultEvent) event).isSuccess()) {
                getDataFromNet(1);
            }
        } else if (event instanceof OrderStateChangedEvent) {//订单状态更改
            getDataFromNet(1);
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        getDataFromNet(1);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        super.onDestroy();
    }

    protected void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white),
                ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        mHolder = new MyOrderHolder(this, getPresenter());
        mAdapter = new CommonAdapter(getHostContext(), mHolder) {
            @Override
            public void loadData(int page) {
                super.loadData(page);
                getDataFromNet(page);
            }
        };
        mAdapter.setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                // The cast must match what the presenter loaded for the same permission: "3" lists
                // OrderList.Order items and "4" lists OrderShipperResult.BidsBean items. Any other
                // permission ignores the click.
                switch (LoginUserHelper.getUserPermission()) {
                    case "3":
                        OrderDriverDetailActivity.start(getHostActivity(), ((OrderList.Order) item).getId());
                        break;
                    case "4":
                        OrderShipperDetailActivity.start(getHostActivity(), ((OrderShipperResult.BidsBean) item).getId());
                        break;
                }
            }
        });

        mRv.setAdapter(mAdapter);
    }

    private void getDataFromNet(int page) {
        if (getPresenter() != null) {
            // Page 1 means a fresh list, so the adapter's page state is reset before it is
            // requested.
            if (page == 1) {
                mAdapter.pageReset();
            }
            getPresenter().getData(page);
        }
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public <T> void getDataResult(boolean success, List<T> data, Object obj) {
        // Results that arrive after onDestroy find mAdapter null and are dropped.
        if (mAdapter != null) {
            if (success) {
                mAdapter.addDataNotifyDataSetChanged(data);
            } else {
                // On failure the message object is turned into text by string concatenation, so a
                // null message shows as "null".
                mAdapter.onNetWorkError(null, obj + "");
            }
        }
    }
}
