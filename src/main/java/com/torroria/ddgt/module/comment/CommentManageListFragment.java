/*
 * Shows a pull-to-refresh list of comments, one of two kinds chosen by the FROM_ME flag.
 * newInstance puts the flag in the arguments, and initView reads it, creates the presenter and
 * builds the adapter. The first lazy load and every adapter loadData call go through getData,
 * which asks the presenter for the list that matches the flag. Results come back in getDataResult:
 * on success the list is sorted and handed to the adapter, and on failure the hint is shown as an
 * error.
 */
package com.torroria.ddgt.module.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommentManageListFragment extends BaseFragment<CommentListContract.P> implements CommentListContract.V {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CommonAdapter<CommentListModel.CommentsBean> mAdapter;
    private BItemView mHolder;
    /**
     * Stays at Java's default false unless a FROM_ME argument is present, and is passed unchanged
     * on every presenter request.
     */
    private boolean mFromMe;//默认为 被别人评论视图

    public static CommentManageListFragment newInstance(boolean fromMe) {
        CommentManageListFragment fragment = new CommentManageListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_ME", fromMe);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override

    protected void initView(View root) {
        // A fragment created without newInstance has no arguments and keeps mFromMe false.
        if (getArguments() != null) {
            mFromMe = getArguments().getBoolean("FROM_ME");
        }
        // The presenter is set before initRv so that any load the adapter triggers reaches it,
        // because getData does nothing while getPresenter() is null.
        setPresenter(new CommentListPresenter(this));
        initRv();
    }

    @Override
    public void destroyAllView() {
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        super.destroyAllView();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mHolder = new CommentListHolder(null, null);
        mAdapter = new CommonAdapter<CommentListModel.CommentsBean>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int page) {
                super.loadData(page);
                CommentManageListFragment.this.getData();
            }
        };
        mAdapter.setRefreshLayout(mRefreshLayout);
        // With load-more turned off, only pull-to-refresh reaches the adapter as the listener.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mRv.setAdapter(mAdapter);
    }


    @Override
    protected void lazyLoadData() {
        // This gives the first fetch when the fragment is shown, and later fetches come only from
        // refresh.
        super.lazyLoadData();
        getData();
    }

    private void getData() {
        if (getPresenter() != null) {
            getPresenter().getData(mFromMe);
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.only_refresh_rv_match_scrollbar;
    }

    @Override
    protected void initToolbar(View root) {

    }

    @Override
    public void getDataResult(boolean result, List<CommentListModel.CommentsBean> info, Object hint) {
        if (result) {
            if (mAdapter != null) {
                // Sorts info in place by CommentsBean's natural order before display; a missing
                // list is shown as empty.
                if (info == null) {
                    info = new ArrayList<>();
                }
                Collections.sort(info);
                mAdapter.addDataNotifyDataSetChanged(info);
            }
        } else {
            // hint + "" turns any hint object into its toString text, so a null hint is shown as
            // the word null.
            mAdapter.onNetWorkError(null, hint + "");
        }
    }

}
