/*
 * Shows the current user's cargo-source records as a paged list that supports pull-to-refresh and
 * load-more, and opens a record's detail screen when a row is tapped. Every page request goes
 * through getData, then the presenter, and the result comes back in onSourceDetailListResult,
 * which appends the rows to the adapter. The adapter asks for further pages through its loadData
 * override, and a CancelSourceEvent resets paging and reloads page 1.
 */
package com.torroria.ddgt.module.source.source_record;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.CancelSourceEvent;
import com.torroria.ddgt.model.source.SourceDetailList;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.source.source_detail.SourceDetailActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.List;

/**
 * 描述：货源记录
 */

public class SourceRecordActivity extends BaseActivity<SourceRecordContract.P> implements SourceRecordContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Holds both the paging state and the loaded rows, and acts as the refresh/load-more listener
     * for mRefreshLayout.
     */
    private CommonAdapter<SourceDetailList.SourceDetail> mAdapter;
    private SourceRecordListHolder mHolder;

    public static void start(Context ctx) {
        // A null context is ignored, so nothing is started.
        if (ctx == null) return;
        ActivityUtil.startActivity(ctx, SourceRecordActivity.class);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("货源记录");
    }

    @Override
    protected void initView() {
        // The presenter has to exist before getData runs, and initRv has to run before it too,
        // because onSourceDetailListResult writes into mAdapter.
        setPresenter(new SourceRecordPresenter(this));
        initRv();
        getData(1);
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // When a source is cancelled elsewhere, paging is reset and the first page is fetched
        // again so the list reflects the change.
        if (event instanceof CancelSourceEvent) {
            mAdapter.pageReset();
            getData(1);
        }
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Adds a white divider sized to the screen width with a 15dp size; the two trailing flags
        // are passed through to DefaultItemDecoration unchanged.
        mRv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        // The holder gets no view or presenter; it only binds text from each record.
        mHolder = new SourceRecordListHolder(null, null);
        mAdapter = new CommonAdapter<SourceDetailList.SourceDetail>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int currentPage) {
                super.loadData(currentPage);
                getData(currentPage);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<SourceDetailList.SourceDetail, RViewHolder<SourceDetailList.SourceDetail>>() {
            @Override
            public void onItemClick(View itemView, RViewHolder<SourceDetailList.SourceDetail> holder, SourceDetailList.SourceDetail data, int position) {
                // A null row does nothing; otherwise the record's id is passed to the detail
                // screen.
                if (data == null) return;
                SourceDetailActivity.start(getHostContext(), data.getId());
            }
        });
        // Wiring the adapter both ways lets refresh and load-more gestures reach the adapter, and
        // lets the adapter act on the layout.
        mAdapter.setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mRv.setAdapter(mAdapter);
    }

    private void getData(int page) {
        // No request is made if no presenter is set.
        if (getPresenter() != null) {
            getPresenter().getSourceDetailList(page);
        }
    }

    @Override
    public void onSourceDetailListResult(boolean success, List<SourceDetailList.SourceDetail> data, Object error) {
        // On success the rows are appended for the page just fetched; on failure the error is
        // turned into text, so a null error is shown as the string "null".
        if (success) {
            if (mAdapter != null) {
                mAdapter.addDataNotifyDataSetChanged(data);
            }
        } else {
            mAdapter.onNetWorkError(null, "" + error);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_source_detail_list;
    }
}
