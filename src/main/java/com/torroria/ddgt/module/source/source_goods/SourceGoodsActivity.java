/*
 * Shows a paged list of goods sources under a four-tab filter bar for start region, arrival
 * region, sort order and car-type filter. Each filter choice is kept in a field of this activity,
 * then a reload from page 1 is asked for, and the presenter is handed only the page number. Region
 * picks come back as Apollo events that are received by the methods tagged with the picker's tag.
 * Results come back through the view callbacks, which fill the list adapter or build the filter
 * popup. The start-up order in initView matters: the presenter is set first, the tab data is built
 * before its adapter, and location starts last.
 */
package com.torroria.ddgt.module.source.source_goods;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import android.view.View;

import butterknife.BindView;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.app.App;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.source.source_detail.SourceDetailActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.util.ProvincesToStreamlineUtil;
import com.torroria.ddgt.widget.popup_window.BasePopupWindow;
import com.torroria.ddgt.widget.popup_window.ScreenPopupWindow;
import com.torroria.ddgt.widget.popup_window.SortPopupWindow;
import com.torroria.ddgt.widget.select_top.SelectTopBean;
import com.torroria.ddgt.widget.select_top.SelectTopHolder;
import com.torroria.permissions.library.annotation.Permission;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SourceGoodsActivity extends BaseActivity<SourceGoodsActivityContract.P>
        implements SourceGoodsActivityContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;

    /**
     * Adapter for the source list; it also serves as the refresh layout's refresh/load-more
     * listener, so paging goes through its loadData.
     */
    protected CommonAdapter mAdapter1;
    protected BItemView mHolder;
    private CommonAdapter mTopAdapter;
    private SelectTopHolder mTopHolder;
    /**
     * Tab data in fixed positions: 0 start region, 1 arrival region, 2 sort, 3 filter; the click
     * switch and setPickAddressData index into it by these positions.
     */
    private List<SelectTopBean> mTopList;
    /**
     * Stays null until the first non-empty car-type result arrives; the filter tab checks for null
     * to decide whether to fetch car types or just show the popup.
     */
    private ScreenPopupWindow mScreenPopwindow;
    private SortPopupWindow mSortPopwindow;
    private ApolloBinder mBinder;
    /**
     * Empty means default ordering; any other value is the nearest-first sort. The sort tab label
     * is derived from whether this is empty.
     */
    private String sort = "";
    private String carType = "";
    /**
     * Start and arrival region filters, filled by region picks and presenter callbacks; empty
     * means no restriction at that level.
     */
    private String mStartProvince = "";
    private String mStartAddress = "";
    private String mStartDistrict = "";
    private String mArriveProvince = "";
    private String mArriveAddress = "";
    private String mArriveDistrict = "";

    public static void start(Context context) {
        if (context == null) return;
        Intent intent = ActivityUtil.createIntent(context, SourceGoodsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        // Binding here, before the layout is used, registers the @Receive methods so that
        // region-picker results reach them; onDestroy unbinds.
        mBinder = Apollo.bind(this);
        return R.layout.activity_source;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
        StatusBarUtil.darkMode(getHostActivity());
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setTitle("货源");
    }

    @Override
    protected void initView() {
        // The presenter must exist before the steps below, since several of them call
        // getPresenter.
        setPresenter(new SourceGoodsActivityPresenter(this));
        // createTop must run before initTopRcv, which hands mTopList to the tab adapter.
        createTop();
        initTopRcv();
        initPopWind();
        initRv();
        startLocation();
    }

    protected void initRv() {
        mHolder = new SourceGoodsHolder(SourceGoodsActivity.this, getPresenter());
        // The adapter calls loadData for refresh and load-more; the override fetches that page
        // without the loading dialog or a page reset.
        mAdapter1 = new CommonAdapter<SourceList.Source>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int page) {
                super.loadData(page);
                getDataFromNet(page, false);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        rv.setAdapter(mAdapter1);
        mAdapter1.setShowSpecialViewWhenHasHeader(false);
        mAdapter1.setRefreshLayout(refreshLayout);
        // The adapter is the listener, so pull-to-refresh and load-more both end up in loadData
        // above.
        refreshLayout.setOnRefreshLoadMoreListener(mAdapter1);
        mAdapter1.setOnItemClickListener(new OnItemClickListener<SourceList.Source, RViewHolder<SourceList.Source>>() {
            @Override
            public void onItemClick(View view, RViewHolder<SourceList.Source> holder, SourceList.Source data, int position) {
                if (data == null) return;
                // Rows without an id are ignored rather than opening a detail screen with no id.
                if (!StringUtil.isEmpty(data.getId())) SourceDetailActivity.start(getHostContext(), data.getId());
            }
        });
    }

    private void initPopWind() {
        mSortPopwindow = new SortPopupWindow(getHostActivity()) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                // Relabels the sort tab at position 2 from the current sort value and unchecks all
                // tabs; e.g. after choosing nearest-first, sort is non-empty, so the tab shows the
                // distance label.
                resetSelect(2, StringUtil.isEmpty(sort) ? "默认排序" : "距离优先");
            }
        };

        mSortPopwindow.setContentClickListener(new BasePopupWindow.PopupWindowContentClickListener<SelectTopBean>() {
            @Override
            public void onPopupWindowContentClick(SelectTopBean sortBean) {
                String title = sortBean.getTitle();
                // Any title other than the default-sort one selects the nearest-first sort, and
                // the list is reloaded from page 1 with a page reset.
                if (title.equals("默认排序")) {
                    sort = "";
                } else {
                    sort = "离我最近";
                }
                getDataFromNet(1, true);
            }
        });
    }

    private void initTopRcv() {
        mTopHolder = new SelectTopHolder(null, null);
        mTopAdapter = new CommonAdapter(getHostActivity(), mTopHolder);
        mTopAdapter.addDataNotifyDataSetChanged(mTopList);
        mTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // All tabs are unchecked first, so the toggle below always leaves only the tapped
                // tab checked.
                clearSelect();
                SelectTopBean bean = (SelectTopBean) data;
                bean.setCheck(!bean.isCheck());
                mTopAdapter.notifyDataSetChanged();
                switch (position) {
                    case 3: {
                        // car types are loaded on first use, the popup is shown once they arrive
                        if (mScreenPopwindow == null) {
                            if (getPresenter() != null) {
                                getPresenter().carType();
                            }
                            return;
                        }
                        mScreenPopwindow.showAsDropDown(v);
                        break;
                    }
                    case 2: {
                        // Popups drop down under the view v, which sits beneath the tab bar.
                        mSortPopwindow.showAsDropDown(v);
                        break;
                    }
                    case 1: {
                        // The tag passed here matches the @Receive tag on onEndCityPicked, which
                        // is how the chosen arrival region comes back.
                        RegionPickerDialogFragment.newInstance("SOURCEGOODS_END_ADDRESS_ACTIVITY", true, true)
                                .setOnDismissResultListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clearSelect();
                                    }
                                }).show(getSupportFragmentManager());
                        break;
                    }
                    case 0: {
                        // Same flow as the arrival picker, but the tag routes the result to
                        // onStartCityPicked.
                        RegionPickerDialogFragment.newInstance("SOURCEGOODS_START_ADDRESS_ACTIVITY", true, true)
                                .setOnDismissResultListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clearSelect();
                                    }
                                }).show(getSupportFragmentManager());
                        break;
                    }
                }

            }
        });

        // Four columns, so the four tabs fill a single row.
        rcvTop.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rcvTop.setAdapter(mTopAdapter);
    }

    private void createTop() {
        mTopList = new ArrayList<>();
        // With a known current city, the start tab shows it and the start-city filter is preset to
        // it; otherwise the start tab shows the nationwide label and the filter stays empty.
        if (App.getInstance().getCity() != null) {
            mTopList.add(new SelectTopBean(App.getInstance().getCity(), false));
            mStartAddress = App.getInstance().getCity();
        } else {
            mTopList.add(new SelectTopBean("全国", false));
        }

        mTopList.add(new SelectTopBean("全国", false));
        mTopList.add(new SelectTopBean("默认排序", false));
        mTopList.add(new SelectTopBean("筛选", false));
    }


    private void clearSelect() {
        for (SelectTopBean bean : mTopList) bean.setCheck(false);
        mTopAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every tab and retitles only the tab at index; an index outside the list changes no
     * title.
     */
    private void resetSelect(int index, String title) {
        for (int i = 0; i < mTopList.size(); i++) {
            mTopList.get(i).setCheck(false);
            if (index == i) {
                mTopList.get(i).setTitle(title);
            }
        }
        mTopAdapter.notifyDataSetChanged();
    }


    /**
     * The permissions library annotation gates this call on the two location permissions.
     */
    @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    protected void startLocation() {
        if (getPresenter() != null) getPresenter().startLocation();
    }

    @Override
    public void onCarTypeResult(boolean success, List<GoodsCarTypeResult.CarType> list, Object error) {
        // A failed or empty car-type result is ignored silently, so the filter tab stays checked
        // and no popup opens.
        if (success && !CheckUtil.checkListIsEmpty(list)) {
            if (mScreenPopwindow == null) {
                mScreenPopwindow = new ScreenPopupWindow(getHostActivity(), list) {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        clearSelect();
                    }
                };
            }
            // The click listener is set again on each result; picking a car type stores it and
            // reloads from page 1.
            mScreenPopwindow.setContentClickListener(new BasePopupWindow.PopupWindowContentClickListener<String>() {
                @Override
                public void onPopupWindowContentClick(String data) {
                    carType = data;
                    getDataFromNet(1, true);
                }
            });
            mScreenPopwindow.showAsDropDown(v);
        }
    }

    @Override
    public void getDataResult(boolean success, List<SourceList.Source> list, Object error) {
        // The refresh indicator is stopped on success and failure alike.
        refreshLayout.finishRefresh();
        if (success) {
            mAdapter1.addDataNotifyDataSetChanged(list);
        } else {
            // The error object is turned into text for the adapter's network-error display; a null
            // error becomes the text "null".
            if (mAdapter1 != null) mAdapter1.onNetWorkError(null, "" + error);
        }
    }

    @Override
    public void getLocationResult(boolean success, Object error) {
        // On a failed location lookup, the retry dialog is shown unless the stored hint flag is
        // set; the list loads either way, with or without the dialog.
        if (!success) {
            if (!SettingConfigHelper.getLocationHint()) {
                showLocationDialog();
            } else {
                getDataFromNet(1, false);
            }
        } else {
            getDataFromNet(1, false);
            //权限为3的已登录用户保存位置信息
            if (LoginUserHelper.getUserPermission().equals("3") && LoginUserHelper.isLogin()) {
                getPresenter().saveLocation();
            }
        }
    }

    private void showLocationDialog() {
        // The one checkbox is the don't-ask-again option; its state is read only when the confirm
        // action is pressed.
        QMUIDialog.MultiCheckableDialogBuilder multiCheckableDialogBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getHostContext());
        multiCheckableDialogBuilder.setTitle("获取位置信息失败,是否重试?");
        multiCheckableDialogBuilder.setCheckedItems(new int[]{});
        multiCheckableDialogBuilder.addItems(new String[]{"不再提示"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        multiCheckableDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Cancel loads the list without retrying location.
                getDataFromNet(1, false);
                dialog.dismiss();
            }
        });
        multiCheckableDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // A ticked checkbox stores the hint flag as true, and getLocationResult then skips
                // this dialog on later failures; the location request is retried either way.
                if (!multiCheckableDialogBuilder.getCheckedItemRecord().isEmpty()) {
                    SettingConfigHelper.setLocationHint(true);
                } else {
                    SettingConfigHelper.setLocationHint(false);
                }
                startLocation();
                dialog.dismiss();
            }
        });
        multiCheckableDialogBuilder.create(DialogUtil.CurrentDialogStyle).show();
    }

    @Override
    public void setStartAddressText(String startAddress) {
        // Empty values are ignored, so a blank callback never clears a filter already set.
        if (!StringUtil.isEmpty(startAddress)) mStartAddress = startAddress;
    }

    @Override
    public void setStartDistrictText(String mStartDistrict) {
        if (!StringUtil.isEmpty(mStartDistrict)) this.mStartDistrict = mStartDistrict;
    }

    @Override
    public void setArriveAddressText(String arriveAddress) {
        if (!StringUtil.isEmpty(arriveAddress)) mArriveAddress = arriveAddress;
    }

    @Override
    public void setArriveDistrictText(String mArriveDistrict) {
        if (!StringUtil.isEmpty(mArriveDistrict)) this.mArriveDistrict = mArriveDistrict;
    }

    @Override
    public String getStartProvince() {
        return mStartProvince;
    }

    @Override
    public String getStartAddress() {
        return mStartAddress;
    }

    @Override
    public String getStartDistrict() {
        return mStartDistrict;
    }

    @Override
    public void showAddressPickerDialog(String title, LocalCityDataSource localCityDataSource) {

    }

    @Override
    public String getArriveProvince() {
        return mArriveProvince;
    }

    @Override
    public String getArriveAddress() {
        return mArriveAddress;
    }

    @Override
    public String getArriveDistrict() {
        return mArriveDistrict;
    }

    @Override
    public String getCarType() {
        return carType;
    }

    @Override
    public String getCarLength() {
        return "";
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public String getPrice() {
        return "";
    }

    @Override
    public void getDataFromNet(int page, boolean refresh) {
        // A refresh resets the adapter's paging and shows the loading dialog; page loads from the
        // adapter pass false and do neither.
        if (refresh && mAdapter1 != null) {
            mAdapter1.pageReset();
        }
        if (getPresenter() != null) {
            if (refresh) {
                showLoadingDialog("加载中");
            }
            // Only the page number is passed; the presenter can get the current filters from this
            // view's getters.
            getPresenter().getData(page);
        }
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Receive("SOURCEGOODS_START_ADDRESS_ACTIVITY")
    public void onStartCityPicked(RegionPickerDialogFragment.RegionResult region) {
        setPickAddressData(true, region);
    }

    @Receive("SOURCEGOODS_END_ADDRESS_ACTIVITY")
    public void onEndCityPicked(RegionPickerDialogFragment.RegionResult region) {
        setPickAddressData(false, region);
    }

    private void setPickAddressData(boolean isStart, RegionPickerDialogFragment.RegionResult region) {
        // Tab title falls back from the shortened city to the province to the nationwide label;
        // e.g. a region with an empty city and province "X" titles the tab "X" and clears the city
        // filter.
        String cityName = ProvincesToStreamlineUtil.getSimplificationCity(region.getCityName());
        String provinceName = region.getProvinceName();
        String districtName = region.getDistrictName();

        if (!StringUtil.isEmpty(cityName)) {
            if (isStart) {
                mTopList.get(0).setTitle(cityName);
            } else {
                mTopList.get(1).setTitle(cityName);
            }
        } else if (!StringUtil.isEmpty(provinceName)) {
            if (isStart) {
                mTopList.get(0).setTitle(provinceName);
            } else {
                mTopList.get(1).setTitle(provinceName);
            }
        } else {
            if (isStart) {
                mTopList.get(0).setTitle("全国");
            } else {
                mTopList.get(1).setTitle("全国");
            }
        }

        // The nationwide province name is stored as empty, so it acts as no province filter.
        if ("全国".equals(provinceName)) provinceName = "";
        if (isStart) {
            mStartProvince = provinceName;
            mStartAddress = cityName;
            mStartDistrict = districtName;
            mTopList.get(0).setCheck(false);
        } else {
            mArriveProvince = provinceName;
            mArriveAddress = cityName;
            mArriveDistrict = districtName;
            mTopList.get(1).setCheck(false);
        }
        mTopAdapter.notifyDataSetChanged();
        // Re-broadcasts the picked region under another tag for any other receivers, then reloads
        // from page 1 with a page reset.
        Apollo.emit("city_picked_source_list", region, true);
        getDataFromNet(1, true);
    }

    @Override
    protected void onDestroy() {
        // Unbinding first stops Apollo events from reaching this activity while its adapters are
        // being torn down.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        if (mTopAdapter != null) {
            mTopAdapter.destroy();
            mTopAdapter = null;
        }
        mTopHolder = null;
        if (mAdapter1 != null) {
            mAdapter1.destroy();
            mAdapter1 = null;
        }
        mHolder = null;
        mArriveProvince = null;
        mArriveAddress = null;
        mArriveDistrict = null;
        mStartProvince = null;
        mStartAddress = null;
        mStartDistrict = null;
        mSortPopwindow = null;
        mScreenPopwindow = null;
        super.onDestroy();
    }
}
