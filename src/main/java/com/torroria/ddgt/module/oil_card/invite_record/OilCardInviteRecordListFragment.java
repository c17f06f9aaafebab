/*
 * One tab of the invite-record screen. It reads its type from the POSITION argument, attaches the
 * record presenter, builds the list and requests data after a delay. Each refresh or load-more
 * from the adapter issues the same presenter request, with the type sent as text. Results come
 * back through getOilCardInviteRecordListResult, which appends rows on success and shows the
 * adapter's network-error state on failure.
 */
package com.torroria.ddgt.module.oil_card.invite_record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;

import java.util.List;

public class OilCardInviteRecordListFragment extends BaseFragment<OilCardInviteRecordContract.P> implements OilCardInviteRecordContract.V {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter<OilCardInviteRecordModel.DataBean> mAdapter;
    private int mPosition;

    public static OilCardInviteRecordListFragment newInstance(int position) {
        OilCardInviteRecordListFragment fragment = new OilCardInviteRecordListFragment();
        Bundle b = new Bundle();
        b.putInt("POSITION", position);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.only_refresh_rv_match_scrollbar;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // Without arguments mPosition stays 0, which the holder treats like any type other
            // than 2 and labels "已充值".
            mPosition = getArguments().getInt("POSITION");
        }
        // The presenter must be set before initRv, because the holder takes getPresenter() when it
        // is built.
        setPresenter(new OilCardAccountInviteRecordPresenter(this));

        initRv();

        // The first request is posted to the list's message queue and runs 200 ms later on the UI
        // thread, not inside initView.
        mRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mPosition = 0;
        super.onDestroy();
    }

    @Override
    protected void initToolbar(View view) {

    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder keeps mPosition as read at this point, so the argument must already be
        // loaded.
        OilCardInviteRecordHolder holder = new OilCardInviteRecordHolder(mPosition, this, getPresenter());
        mAdapter = new CommonAdapter<OilCardInviteRecordModel.DataBean>(getHostActivity(), holder) {
            @Override
            public void loadData(int page) {
                super.loadData(page);
                // Every refresh or load-more call, whatever the page, ends in the same getData
                // request.
                getData();
            }
        };
        mAdapter.setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mRv.setAdapter(mAdapter);
    }

    private void getData() {
        if (getPresenter() != null) {
            // The type is sent as text; for example 2 becomes "2".
            getPresenter().getOilCardInviteRecordList(mPosition + "");
        }
    }

    @Override
    public void getOilCardInviteRecordListResult(boolean success, List<OilCardInviteRecordModel.DataBean> data, Object error) {
        if (mAdapter != null) {
            if (success) {
                // Successful results are appended to the rows already shown rather than replacing
                // them.
                mAdapter.addDataNotifyDataSetChanged(data);
            } else {
                mAdapter.onNetWorkError(null, error + "");
            }
        }
    }

}
