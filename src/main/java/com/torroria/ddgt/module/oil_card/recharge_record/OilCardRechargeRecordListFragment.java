/*
 * Shows the logged-in user's oil card recharge records in a pull-to-refresh list. initView creates
 * the presenter, reads the ID argument, builds the list, shows the loading state and requests data
 * 200 ms later. Pull-to-refresh and taps on the error or empty view request the data again. Every
 * request goes through getData to the presenter. Its answer arrives in
 * getOilCardRechargeRecordListResult, which fills the adapter and lets finishLoadData end the
 * refresh and switch capaLayout to content, empty or error.
 */
package com.torroria.ddgt.module.oil_card.recharge_record;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.util.StatusBarUtil;

public class OilCardRechargeRecordListFragment extends BaseFragment<OilCardRechargeContract.P> implements OilCardRechargeContract.V, OnRefreshListener {
    /**
     * Stores the id under the "ID" key that initView reads back. If the key is missing there, "-1"
     * is used instead.
     */
    public static OilCardRechargeRecordListFragment newInstance(String id) {
        OilCardRechargeRecordListFragment fragment = new OilCardRechargeRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.capaLayout)
    CapaLayout capaLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private OilCardRechargeRecordAdapter mAdapter;
    private String mOilId;

    @Override
    protected void initToolbar(View rootView) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        toolbar.setTitle("充值记录");
    }

    @Override
    protected void initView(View rootView) {
        // The presenter must be set before getData runs, because getData silently does nothing
        // while getPresenter() returns null.
        setPresenter(new OilCardRechargePresenter(this));

        if (getArguments() != null) {
            mOilId = getArguments().getString("ID", "-1");
        }
        initRv();
        if (capaLayout != null) {
            capaLayout.toLoad();


            // The first load is posted to run 200 ms later, after initView has returned. The
            // loading state stays up until finishLoadData replaces it.
            capaLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 200);

            // The error view and the empty view retry through the same listener, which shows
            // loading again before requesting.
            capaLayout.getErrorView().setOnClickListener(onClickListener);
            capaLayout.getEmptyView().setOnClickListener(onClickListener);
        }
    }


    @Override
    public void onDestroy() {
        // Clearing the listeners and nulling the field drops the views' references back to this
        // fragment. The checks cover a layout that was never bound or has already been unbound.
        if (capaLayout != null && capaLayout.getErrorView() != null && capaLayout.getEmptyView() != null) {
            capaLayout.getErrorView().setOnClickListener(null);
            capaLayout.getEmptyView().setOnClickListener(null);
        }
        onClickListener = null;
        super.onDestroy();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onClick(View v) {
            // Ignores clicks that arrive while the fragment is not attached, so no request starts
            // without a host.
            if (!isAdded() || isDetached()) {
                return;
            }
            if (capaLayout != null) {
                capaLayout.toLoad();
            }
            getData();
        }
    };


    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OilCardRechargeRecordAdapter(R.layout.item_oil_card_recharge_record_list);
        mRv.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list with no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void getData() {
        if (getPresenter() != null) {
            getPresenter().getOilCardRechargeRecordList(LoginUserHelper.getUserId());
        }
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_oil_card_recharge_record_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Stops both the refresh and load-more animations at once with no delay, then picks a state.
     * Success with no items shows empty, success with items shows content, and any failure shows
     * error.
     */
    private void finishLoadData(boolean success, boolean ifEmpty) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0);
            mRefreshLayout.finishLoadMore(0);
        }
        if (capaLayout != null) {
            if (success) {
                if (ifEmpty) {
                    capaLayout.toEmpty();
                } else {
                    capaLayout.toContent();
                }
            } else {
                capaLayout.toError();
            }
        }
    }

    @Override
    public void getOilCardRechargeRecordListResult(boolean isSuccess, OilCardRechargeRecordModel recordModel) {
        if (isSuccess) {
            // A transport success still counts as failure unless the model's state is "0". For
            // example, state "1" with a full list shows the error view and leaves the adapter's
            // old rows in place.
            if ("0".equals(recordModel.getState())) {
                if (mAdapter != null) {
                    mAdapter.setNewData(recordModel.getData());
                }
                // Null data and an empty list both count as empty and show the empty view.
                finishLoadData(true, recordModel.getData() == null || recordModel.getData().size() == 0);
            } else {
                finishLoadData(false, false);
            }
        } else {
            finishLoadData(false, false);
        }
    }
}
