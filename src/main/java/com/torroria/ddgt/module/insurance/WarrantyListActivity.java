/*
 * Lists the user's insurance policies in a paged, pull-to-refresh list with a filter drawer on the
 * right. initView creates the presenter first, then sets up the main list, the drawer and its two
 * filter lists, and requests the first page. Paging goes through the CommonAdapter, whose loadData
 * calls getData with the page number. getData always sends the current state and type fields,
 * which only the drawer lists change. Results come back in onWarrantyListResult, and tapping a row
 * opens WarrantyDetailActivity.
 */
package com.torroria.ddgt.module.insurance;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.warranty.WarrantyListResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.List;

/**
 * 我的保单
 */
public class WarrantyListActivity extends BaseActivity<WarrantyListContract.P> implements WarrantyListContract.V {
    @BindView(R.id.rv_main)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rv_type)
    RecyclerView mDrawerTypeRv;
    @BindView(R.id.rv_state)
    RecyclerView mDrawerStateRv;

    private WarrantyListHolder mHolder;
    private CommonAdapter<WarrantyListResult.Warranty> mAdapter;

    private CommonAdapter<WarrantyListDrawerHolder.E> mDrawerTypeAdapter;
    private WarrantyListDrawerHolder mDrawerTypeHolder;
    private CommonAdapter<WarrantyListDrawerHolder.E> mDrawerStateAdapter;
    private WarrantyListDrawerHolder mDrawerStateHolder;

    /**
     * Number of rows requested on each page request.
     */
    private int pageSize = 10;

    /**
     * Filter values sent with every page request, together with type below. They start at these
     * defaults and change only when a drawer row is tapped.
     */
    private int state = 6;
    private int type = 4;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, WarrantyListActivity.class);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_warranty_list;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        toolbar.addRightTextButton("筛选", R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrCloseDrawerLayout(true);
            }
        });
        toolbar.setTitle("我的保单");
    }

    @Override
    protected void initView() {
        // Must come before initRv and initDrawerRv, because the holders built there receive
        // getPresenter().
        setPresenter(new WarrantyListPresenter(this));
        initRv();
        initDrawer();
        initDrawerRv();
        // Requests page 1 directly, without a page reset.
        getData(1, false);
    }

    @OnClick(R.id.btn)
    void onClick(View view) {
        // Applies the filter: it closes the drawer and starts a refresh on the SmartRefreshLayout,
        // whose listener was set to mAdapter in initRv, so the adapter's refresh handling runs
        // with the state and type now chosen.
        openOrCloseDrawerLayout(false);
        mRefreshLayout.autoRefresh(0);
    }

    /**
     * 初始化主列表
     */
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white)
                , ScreenUtils.getScreenWidth()
                , SizeUtils.dp2px(15)
                , true
                , true));
        mHolder = new WarrantyListHolder(this, getPresenter());
        // loadData is the adapter's paging hook. super runs first, then the page it receives is
        // fetched with the current filters.
        mAdapter = new CommonAdapter<WarrantyListResult.Warranty>(this, mHolder) {
            @Override
            public void loadData(int page) {
                super.loadData(page);
                getData(page, false);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<WarrantyListResult.Warranty, RViewHolder<WarrantyListResult.Warranty>>() {
            @Override
            public void onItemClick(View view, RViewHolder<WarrantyListResult.Warranty> viewHolder, WarrantyListResult.Warranty item, int position) {
                if (item == null) {
                    return;
                }
                // The row's order id is passed as the detail screen's policy id, together with the
                // row's type.
                WarrantyDetailActivity.start(getHostContext(), item.getOrderid(), item.getType());//type是订单类型
            }
        });
        // The adapter is given the refresh layout and is also registered as its refresh and
        // load-more listener.
        mAdapter.setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 初始化侧滑
     */
    private void initDrawer() {
        // With the swipe gesture locked, the drawer opens only through the toolbar's filter button
        // and closes through the apply button or code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁用用手势划开
        mDrawerLayout.setScrimColor(Color.parseColor("#40000000"));
    }

    /**
     * 初始化侧滑中的列表
     */
    private void initDrawerRv() {
        mDrawerTypeRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mDrawerTypeHolder = new WarrantyListDrawerHolder(this, getPresenter());
        mDrawerTypeAdapter = new CommonAdapter<>(this, WarrantyListDrawerHolder.createTypeData(), mDrawerTypeHolder);
        mDrawerTypeAdapter.setOnItemClickListener(new OnItemClickListener<WarrantyListDrawerHolder.E, RViewHolder<WarrantyListDrawerHolder.E>>() {
            @Override
            public void onItemClick(View view, RViewHolder<WarrantyListDrawerHolder.E> viewHolder, WarrantyListDrawerHolder.E item, int position) {
                if (item == null || mDrawerTypeHolder == null) {
                    return;
                }
                // Tapping a row only moves the check mark and stores the value; no request is sent
                // until the apply button is pressed.
                mDrawerTypeHolder.changeCheckPosition(position);
                type = item.getType();
            }
        });
        mDrawerTypeRv.setAdapter(mDrawerTypeAdapter);
        //保单状态
        mDrawerStateRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mDrawerStateHolder = new WarrantyListDrawerHolder(this, getPresenter());
        mDrawerStateAdapter = new CommonAdapter<>(this, WarrantyListDrawerHolder.createStateData(), mDrawerStateHolder);
        mDrawerStateAdapter.setOnItemClickListener(new OnItemClickListener<WarrantyListDrawerHolder.E, RViewHolder<WarrantyListDrawerHolder.E>>() {
            @Override
            public void onItemClick(View view, RViewHolder<WarrantyListDrawerHolder.E> viewHolder, WarrantyListDrawerHolder.E item, int position) {
                if (item == null || mDrawerStateHolder == null) {
                    return;
                }
                // Works the same way as the type list: the new state waits for the apply button.
                mDrawerStateHolder.changeCheckPosition(position);
                state = item.getState();
            }
        });
        mDrawerStateRv.setAdapter(mDrawerStateAdapter);
    }

    /**
     * 打开/关闭侧滑
     *
     * @param open true-打开 false-关闭
     */
    private void openOrCloseDrawerLayout(boolean open) {
        if (open) {
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * 获取列表数据
     *
     * @param page  码数
     * @param force 是否重置
     */
    private void getData(int page, boolean force) {
        // With force, the adapter's paging is reset before the request; the requested page is
        // still the one passed in.
        if (force && mAdapter != null) {
            mAdapter.pageReset();
        }
        // Without a presenter, the request is skipped and nothing is reported.
        if (getPresenter() == null) {
            return;
        }
        getPresenter().getData(page, pageSize, state, type);
    }

    @Override
    public void destroyAllView() {
        // Each adapter is destroyed and dropped, and its holder released, before
        // super.destroyAllView runs.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        if (mDrawerTypeAdapter != null) {
            mDrawerTypeAdapter.destroy();
            mDrawerTypeAdapter = null;
        }
        mDrawerTypeHolder = null;
        if (mDrawerStateAdapter != null) {
            mDrawerStateAdapter.destroy();
            mDrawerStateAdapter = null;
        }
        mDrawerStateHolder = null;
        super.destroyAllView();
    }

    @Override
    public void onWarrantyListResult(boolean success, List<WarrantyListResult.Warranty> list, Object msg) {
        // mAdapter is null after destroyAllView, so a result that arrives later is ignored.
        if (mAdapter == null) {
            return;
        }
        if (success) {
            // A successful page is appended to the adapter's data. A failure passes the message,
            // turned into text, to the adapter's network-error handling.
            mAdapter.addDataNotifyDataSetChanged(list);
        } else {
            mAdapter.onNetWorkError(null, "" + msg);
        }
    }
}
