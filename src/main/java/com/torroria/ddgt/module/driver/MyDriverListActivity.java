/*
 * Lists the drivers bound to the current driver, with a header that shows the first entry's plate,
 * car type and authentication status. For role 0 it also shows a plate picker and a button that
 * asks to bind. initToolbar reads the role from the stored driver info and sets the title.
 * initView creates the presenter, builds the list and fetches the data after 300 ms, and
 * pull-to-refresh fetches it again. A plate picked in PlateNumberInputDialogFragment comes back as
 * an AuthSelectPlateNumberEvent and fills tvCarNumber, and the button sends that text to the
 * presenter. getBindDriverResult fills both the list and the header.
 */
package com.torroria.ddgt.module.driver;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.AuthSelectPlateNumberEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.authentication.bind_car.PlateNumberInputDialogFragment;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

public class MyDriverListActivity extends BaseActivity<MyDriverListContract.P>
        implements MyDriverListContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.select_car_plate_root)
    View mSelectCarPlateRoot;

    private CommonAdapter<DriverListModel.DataBean> mAdapter;
    private BItemView mHolder;
    /**
     * Starts at 1 and takes getMasterDriver() when driver info exists. initRv reads it too, so the
     * role affects the empty text and picker only if initToolbar has already run. A test such as
     * mRoleType == 0 unboxes the Integer and compares values.
     */
    private Integer mRoleType = 1;//1主司机 ； 0: 副司机

    /**
     * These header views are looked up in the layout that initHeaderView inflates, not bound by
     * id, because the header is not part of the activity layout.
     */
    TextView tvPlateNumber;
    TextView tvCarType;
    TextView tvCarAuthStatus;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ActivityUtil.startActivity(context, MyDriverListActivity.class);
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
        if (LoginUserHelper.getDriverInfo() != null) {
            mRoleType = LoginUserHelper.getDriverInfo().getMasterDriver();
        }
        // Role 0 gets the title 我的主驾 (my primary driver), and any other role gets 我的副驾 (my
        // co-driver).
        if (mRoleType == 0) {
            toolbar.setTitle("我的主驾");
        } else {
            toolbar.setTitle("我的副驾");
        }
    }

    @Override
    protected void initView() {
        setPresenter(new MyDriverListPresenter(this));
        initRv();
        if (toolbar != null) {
            // The first fetch is posted to the toolbar with a 300 ms delay, and it is skipped if
            // the toolbar was not bound.
            toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 300);
        }
    }

    @Override
    public void destroyAllView() {
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        mRoleType = null;
        super.destroyAllView();
    }

    @OnClick({R.id.btn, R.id.tvCarNumber})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //绑定，申请
                if (checkEditCompleted() && getPresenter() != null) {
                    // Sends the trimmed plate text with 0 as the second argument, and only after
                    // checkEditCompleted finds text and a presenter exists.
                    getPresenter().subDriverApplyBind(tvCarNumber.getText().toString().trim(), 0);
                }
                break;
            case R.id.tvCarNumber:
                // The dialog uses fade animations for enter, exit and back-stack moves. The chosen
                // plate arrives later through subscribeEvent, not as a return value.
                addFragmentCustomAnimation(PlateNumberInputDialogFragment.newInstance(),
                        R.anim.capa_fade_in,
                        R.anim.capa_fade_out,
                        R.anim.capa_fade_in,
                        R.anim.capa_fade_out);
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets subscribeEvent receive the AuthSelectPlateNumberEvent posted by the
        // plate dialog.
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent cstEvent) {
        super.subscribeEvent(cstEvent);
        if (cstEvent != null) {
            if (cstEvent instanceof AuthSelectPlateNumberEvent) {
                // An event with empty data leaves the plate already shown unchanged.
                if (!StringUtil.isEmpty(cstEvent.getData())) {
                    tvCarNumber.setText(cstEvent.getData());
                }
            }
        }
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mHolder = new MyDriverListHolder(this, getPresenter());
        mAdapter = new CommonAdapter<DriverListModel.DataBean>(getHostActivity(), mHolder) {
            @Override
            public void refresh(int page) {
                // Each pull-to-refresh fetches the whole list again, since the list has no paging.
                super.refresh(page);
                MyDriverListActivity.this.getData();
            }

        };
        String noText = "主驾";
        // A role other than 0 hides the plate picker and sets the empty text to 你还没有副驾信息. Role 0
        // keeps the picker and uses 你还没有主驾信息.
        if (mRoleType != 0) {
            noText = "副驾";
            ViewUtil.setVisibility(mSelectCarPlateRoot, false);
        }
        mAdapter.getEmptyWrapper().setEmptyText("你还没有" + noText + "信息");
        mAdapter.getEmptyWrapper().setEmptyImageResId(R.mipmap.empty_no_bind_car);
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);//未做分页
        mAdapter.setRefreshLayout(mRefreshLayout);
        // The header is added to the adapter before the adapter is attached to the RecyclerView.
        initHeaderView();
        mRv.setAdapter(mAdapter);
    }

    /**
     * 头部台型认证信息
     */
    private void initHeaderView() {
        View root = LayoutInflater.from(getHostContext()).inflate(R.layout.layout_auth_bind_car_sticker, null);
        tvPlateNumber = root.findViewById(R.id.plate_number);
        tvCarType = root.findViewById(R.id.car_type);
        tvCarAuthStatus = root.findViewById(R.id.authentication_status);
        mAdapter.addHeader(root);
    }

    private void getData() {
        if (getPresenter() != null) {
            // The request always passes false as its only argument.
            getPresenter().getBindDriverList(false);
        }
    }

    private void setHeaderViewData(DriverListModel.DataBean bean) {
        if (bean == null) {
            return;
        }
        if (tvPlateNumber != null) {
            tvPlateNumber.setText(bean.getLicense());
        }
        if (tvCarType != null) {
            tvCarType.setText(bean.getCarType());
        }
        if (tvCarAuthStatus != null) {
            tvCarAuthStatus.setText(bean.getCarStateDes());
        }
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_driver_list;
    }

    @Override
    public void getBindDriverResult(boolean result, List<DriverListModel.DataBean> info, Object hint) {
        if (result) {
            if (mAdapter != null) {
                mAdapter.addDataNotifyDataSetChanged(info);
            }
            // Only the first entry feeds the header, so a null or empty result leaves the header
            // showing its earlier values.
            if (!CheckUtil.checkListIsEmpty(info)) {
                DriverListModel.DataBean bean = info.get(0);
                setHeaderViewData(bean);
            }
        }
    }

    private boolean checkEditCompleted() {
        // Adding "" turns the text into a String. An empty field gives length 0, which shows a
        // toast asking the user to pick a plate and stops the request.
        int length = (tvCarNumber.getText() + "").length();
        if (length == 0) {
            showToast("请选择需要绑定的车牌号");
            return false;
        }
        return true;
    }
}
