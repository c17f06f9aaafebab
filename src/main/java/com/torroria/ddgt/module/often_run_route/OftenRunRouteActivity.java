/*
 * Keeps the route rows in the adapter's data source, which the presenter reads through getListData
 * and which server replies replace or shrink. The add button appends an empty row locally; the
 * other button asks the presenter to check and send the rows, and on success the whole list is
 * fetched again. Picking an address takes two steps: selectAddress stores the row and end, opens
 * the region picker, and onCityPicked later fills that stored row.
 */
package com.torroria.ddgt.module.often_run_route;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

/**
 * The driver's often-run routes: rows of start and arrival region, added and picked here, saved
 * all at once; a saved row is deleted on the server.
 */
public class OftenRunRouteActivity extends BaseActivity<OftenRunRouteContract.P> implements OftenRunRouteContract.V {

    public static void start(Context context) {
        // A null context returns quietly instead of failing to start.
        if (context == null) return;
        ActivityUtil.startActivity(context, OftenRunRouteActivity.class);
    }

    private CommonAdapter<OftenRunRouteModel.Data> mAdapter;
    private ApolloBinder mBinder;
    /**
     * Row index and end (true for start) stored by selectAddress for onCityPicked; the index is -1
     * until a pick is requested.
     */
    private int mSelectPosition = -1;
    private boolean mSelectStart;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_often_run_route;
    }

    @Override
    protected void initToolbar() {
        QMUITopBarLayout toolbar = (QMUITopBarLayout) findViewById(R.id.topBar);
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("常跑路线");
    }

    @Override
    protected void initView() {
        // The presenter is set first, since the holder built below receives getPresenter().
        setPresenter(new OftenRunRoutePImpl(this));
        // Registers this activity with Apollo; the binder is unbound in destroyAllView.
        mBinder = Apollo.bind(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so rows can be added before the first fetch returns.
        mAdapter = new CommonAdapter<>(this, new ArrayList<OftenRunRouteModel.Data>(), new OftenRunRouteHolder(this, getPresenter()));
        rv.setAdapter(mAdapter);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new row exists only locally until the rows are sent through
                // checkAndAddNewLine.
                mAdapter.getDataSource().add(new OftenRunRouteModel.Data());
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) getPresenter().checkAndAddNewLine();
            }
        });
        getPresenter().getData();
    }

    @Override
    public void destroyAllView() {
        if (mBinder != null) mBinder.unbind();
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        super.destroyAllView();
    }

    @Override
    public void getDataResult(boolean isSuccess, List<OftenRunRouteModel.Data> data, Object msg) {
        if (isSuccess && mAdapter != null) mAdapter.setData(data);
    }

    @Override
    public void deleteLineResult(boolean isSuccess, int position, Object msg) {
        // The size check skips a reply whose position no longer exists, for example after a
        // refetch left fewer rows.
        if (isSuccess && mAdapter != null && position < mAdapter.getDataSource().size()) {
            mAdapter.getDataSource().remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addNewLineResult(boolean isSuccess, Object msg) {
        // After a successful save the list is reloaded from the server rather than patched
        // locally.
        if (isSuccess && getPresenter() != null) getPresenter().getData();
    }

    @Override
    public List<OftenRunRouteModel.Data> getListData() {
        // After destroy this returns a fresh empty list, so the presenter never gets null;
        // otherwise it is the adapter's own list, so changes made to it change the rows.
        return mAdapter == null ? new ArrayList<OftenRunRouteModel.Data>() : mAdapter.getDataSource();
    }

    @Override
    public void selectAddress(int position, boolean isStart) {
        mSelectPosition = position;
        mSelectStart = isStart;
        // The first argument is the tag the picked region is sent back on.
        RegionPickerDialogFragment.newInstance("OftenRunRouteActivity", false, false).show(getSupportFragmentManager());
    }

    /**
     * The picked region arrives on the Apollo tag "OftenRunRouteActivity" and fills the row
     * whose start or arrival was tapped.
     */
    public void onCityPicked(RegionPickerDialogFragment.RegionResult region) {
        // Ignores a result when no pick is pending or the stored row has since been removed.
        if (mAdapter == null || mSelectPosition < 0 || mSelectPosition >= mAdapter.getDataSource().size()) return;
        OftenRunRouteModel.Data row = mAdapter.getDataSource().get(mSelectPosition);
        // Falls back to the province when the city name is empty, so a region with a province but
        // no city still fills the address.
        String city = StringUtil.isEmpty(region.getCityName()) ? region.getProvinceName() : region.getCityName();
        if (mSelectStart) {
            row.setStartAddress(city);
            row.setStartdistrict(region.getDistrictName());
        } else {
            row.setArriveAddress(city);
            row.setArrivedistrict(region.getDistrictName());
        }
        mAdapter.notifyDataSetChanged();
    }
}
