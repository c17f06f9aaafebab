/*
 * Shows a paged list of service entries in a RecyclerView. The intent's title labels the toolbar,
 * and the title and type are also used as the query arguments. initView creates the presenter,
 * builds the adapter and requests page 1. The outcome comes back through getMainServiceResult,
 * which appends the returned data to the adapter or shows a network error in it.
 */
package com.torroria.ddgt.module.service;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.service.ServiceMainModel;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;

public class ServiceMainActivity extends BaseActivity<ServiceMainContract.P> implements ServiceMainContract.V {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private CommonAdapter mAdapter;
    private ServiceMainHolder mHolder;
    private int type = 0;
    private String title = "";

    /**
     * A null context is ignored; type and title travel as intent extras that getData reads back.
     */
    public static void start(Context activity, int type, String title) {
        if (activity == null) {
            return;
        }
        activity.startActivity(ActivityUtil.createIntent(activity, ServiceMainActivity.class)
                .putExtra("type", type).putExtra("title", title));
    }

    @Override
    protected int setLayoutResId() {
        getData();
        return R.layout.activity_main_service;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity()); // 暗色主题 Dark mode
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(title);
    }

    @Override
    protected void initView() {
        setPresenter(new ServiceMainPresenter(this));
        initRv();
        getDataFromNet(1);
    }

    /**
     * A missing type extra gives 0, and a missing title extra sets title to null, replacing the
     * empty default.
     */
    private void getData() {
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
    }

    private void initRv() {
        // The holder is given no view or presenter; it only binds rows and handles call clicks.
        mHolder = new ServiceMainHolder(null, null);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapter = new CommonAdapter(getHostContext(), mHolder);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Does nothing until setPresenter has run; for page 1, the adapter's paging is reset with
     * pageReset before the request is sent.
     */
    private void getDataFromNet(int page) {
        if (getPresenter() == null) {
            return;
        }
        if (page == 1) {
            mAdapter.pageReset();
        }
        // The title is passed as the company name and type as the distance-sorting value.
        getPresenter().getMainService(title, type, page);
    }

    @Override
    public void getMainServiceResult(boolean success, ServiceMainModel model) {
        if (mAdapter == null) {
            return;
        }
        // model is dereferenced here without a check; the data controller reports success only
        // with a non-null model.
        if (success) {
            mAdapter.addDataNotifyDataSetChanged(model.getData());
        } else {
            mAdapter.onNetWorkError(null, "网络连接失败");
        }
    }
}
