/*
 * Pages messages into a list fed by MessageCenterPresenter: lazyLoadData asks for page 1, the
 * adapter's loadData asks for later pages, and getMessageListResult appends each page or hands the
 * error to the adapter. A tap on an unread row records its position and asks the presenter to
 * change that message's status; on success, changeMessageStatusResult has the holder update the
 * row at that position. destroyAllView releases adapter and holder.
 */
package com.torroria.ddgt.module.message_center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.List;

/**
 * One tab of the message centre: flag 1 source messages, flag 0 system messages, 20 a page.
 * Opening a row marks it read and shows it in MessageDetailsFragment.
 */
public class MessageCenterListFragment extends BaseFragment<MessageCenterContract.P> implements MessageCenterContract.V {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CommonAdapter<MessageListModel.MessageListBean> mAdapter;
    private MessageCenterListHolder mHolder;
    /**
     * Read from the arguments in initView; stays 0 when no arguments were set.
     */
    private int mFlag;
    /**
     * -1 until an unread row is tapped; each such tap overwrites it.
     */
    private int mReadPosition = -1;

    /**
     * The flag goes into the fragment's arguments under "FLAG" rather than a constructor
     * parameter, so it survives the system recreating the fragment.
     */
    public static MessageCenterListFragment newInstance(int flag) {
        MessageCenterListFragment fragment = new MessageCenterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("FLAG", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.only_refresh_rv_match_scrollbar;
    }

    @Override
    protected void initToolbar(View root) {

    }

    @Override
    protected void initView(View root) {
        if (getArguments() != null) {
            mFlag = getArguments().getInt("FLAG");
        }
        // The presenter is set before the holder is built, because the holder receives
        // getPresenter() at construction.
        setPresenter(new MessageCenterPresenter(this));
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mHolder = new MessageCenterListHolder(this, getPresenter());
        mAdapter = new CommonAdapter<MessageListModel.MessageListBean>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int page) {
                // Keeps the adapter's own handling of the page, then requests that page from the
                // presenter.
                super.loadData(page);
                getData(page);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<MessageListModel.MessageListBean, RViewHolder<MessageListModel.MessageListBean>>() {
            @Override
            public void onItemClick(View root, RViewHolder<MessageListModel.MessageListBean> holder, MessageListModel.MessageListBean data, int position) {
                // Only unread rows (state 0) send a status change; read rows just open their
                // details.
                if (data.getState() == 0 && getPresenter() != null) {
                    mReadPosition = position;
                    getPresenter().changeMessageStatus(data.getId());
                }
                addFragmentNormalAnimation(MessageDetailsFragment.newInstance(data));
            }
        });
        mAdapter.setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Only page 1 is fetched here; later pages come through the adapter's loadData.
        getData(1);
    }

    private void getData(int page) {
        if (getPresenter() != null) {
            // Sorted by sendTime descending, newest first.
            getPresenter().getList(mFlag, page, "sendTime", "desc");
        }
    }

    @Override
    public void getMessageListResult(boolean isSuccess, List<MessageListModel.MessageListBean> list, Object msg) {
        // A reply arriving after destroyAllView finds mAdapter null and is dropped.
        if (mAdapter == null) return;
        if (isSuccess) {
            mAdapter.addDataNotifyDataSetChanged(list);
        } else {
            // msg + "" turns any message object into a string, giving "null" when msg is null.
            mAdapter.onNetWorkError(null, msg + "");
        }
    }

    @Override
    public void changeMessageStatusResult(boolean isSuccess, Object msg) {
        if (isSuccess && mHolder != null) {
            // Uses the position saved at tap time, since the reply carries none.
            mHolder.ChangeItemReadState(mReadPosition);
        }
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
}
