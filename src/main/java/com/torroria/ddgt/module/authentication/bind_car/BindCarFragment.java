/*
 * Shows the car-binding screen. The user picks a plate number in a dialog, submits a bind request,
 * and sees the list of related drivers, with the first entry's car details in a header card. The
 * chosen plate comes back as an AuthSelectPlateNumberEvent on the event bus. The submit goes
 * through BindCarPresenter, whose list result arrives in getBindDriverResult. List rows are drawn
 * by BindCarListHolder, driven by a separate MyDriverListPresenter, which is why the fragment also
 * implements MyDriverListContract.V.
 */
package com.torroria.ddgt.module.authentication.bind_car;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.AuthSelectPlateNumberEvent;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.driver.DriverListModel;
import com.torroria.ddgt.module.driver.MyDriverListContract;
import com.torroria.ddgt.module.driver.MyDriverListPresenter;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.holder.BItemView;

import java.util.List;

/**
 * 绑定车辆
 */

public class BindCarFragment extends BaseFragment<BindCarContract.P> implements BindCarContract.V, MyDriverListContract.V {
    /**
     * Header card with the first entry's plate, car type and auth status; it stays hidden until a
     * non-empty list arrives.
     */
    @BindView(R.id.bind_car_sticker_root)
    View mBindCardRoot;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.car_type)
    TextView tvCarType;
    @BindView(R.id.authentication_status)
    TextView tvCarAuthStatus;
    private CommonAdapter<DriverListModel.DataBean> mAdapter;
    /**
     * Row renderer, kept so destroyAllView can drop it.
     */
    private BItemView mHolder;

    public static BindCarFragment newInstance() {
        return new BindCarFragment();
    }

    @Override
    protected void initToolbar(View toolbar) {
        StatusBarUtil.setPaddingSmart(getHostActivity(), this.toolbar);
        this.toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        this.toolbar.setTitle("车辆绑定");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_auth_bind_car;
    }

    @Override
    protected void initView(View view) {
        // The presenter must be set before initRv and the delayed load, since getData skips the
        // request while getPresenter() is null.
        setPresenter(new BindCarPresenter(this));
        initRv();
        // The first load runs 300 ms later on the toolbar's message queue; without a toolbar no
        // initial load is posted.
        if (toolbar != null) {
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
        // Adapter and holder are released before the base class tears the rest of the view down.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        super.destroyAllView();
    }

    @OnClick({R.id.tvCarNumber, R.id.btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCarNumber:
                // Plate picking happens in a dialog fragment; its choice comes back through
                // subscribeEvent, not as a return value.
                addFragmentCustomAnimation(PlateNumberInputDialogFragment.newInstance(),
                        R.anim.capa_fade_in, R.anim.capa_fade_out, R.anim.capa_fade_in, R.anim.capa_fade_out);
                break;
            case R.id.btn:
                if (checkEditCompleted()) {
                    if (getPresenter() != null) {
                        // Sends the trimmed plate; BindCarPresenter does not forward the second
                        // argument.
                        getPresenter().subDriverApplyBind(tvCarNumber.getText().toString().trim(), 0);
                    }
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        // Needed for subscribeEvent to receive the plate selection event.
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event != null && event instanceof AuthSelectPlateNumberEvent) {
            // An empty selection leaves the current plate unchanged.
            if (!StringUtil.isEmpty(event.getData())) {
                tvCarNumber.setText(event.getData());
            }
        }
    }

    private void initRv() {
        //有数据之前先隐藏车辆信息
        ViewUtil.setVisibility(mBindCardRoot, false);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Row actions (同意/拒绝/解除绑定) cast the holder's presenter to MyDriverListContract.P.
        mHolder = new BindCarListHolder(this, new MyDriverListPresenter(this));
        mAdapter = new CommonAdapter<DriverListModel.DataBean>(getHostActivity(), mHolder) {
            // Any load or refresh from the adapter re-requests the whole list; the page number is
            // not passed on.
            @Override
            public void loadData(int page) {
                super.loadData(page);
                getData();
            }
        };
        mAdapter.getEmptyWrapper().setEmptyImageResId(R.mipmap.empty_no_bind_car).setEmptyText("还没有绑定主驾呦");

        mAdapter.setShowSpecialViewWhenHasHeader(false);
        mRv.setAdapter(mAdapter);
    }

    private boolean checkEditCompleted() {
        // Only an empty label fails here; the text is trimmed only when it is submitted.
        if ((tvCarNumber.getText() + "").length() == 0) {
            showToast("请选择需要绑定的车牌号");
            return false;
        }
        return true;
    }

    private void getData() {
        // Always requested without a loading dialog.
        if (getPresenter() != null) getPresenter().getBindDriverList(false);
    }

    private void setHeaderViewData(DriverListModel.DataBean bean) {
        if (bean == null) {
            return;
        }
        // Each view is checked because unbind sets these fields to null.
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
    public void getBindDriverResult(boolean result, List<DriverListModel.DataBean> dataDriverList, Object error) {
        // A failure needs no handling here; the presenter already shows the error toast.
        if (result) {
            if (mAdapter != null) mAdapter.addDataNotifyDataSetChanged(dataDriverList);
            // A two-item list fills the header from item 0; an empty list leaves the card hidden,
            // as initRv left it.
            if (!CheckUtil.checkListIsEmpty(dataDriverList)) {
                setHeaderViewData(dataDriverList.get(0));
                ViewUtil.setVisibility(mBindCardRoot, true);
            }

        }
    }
}
