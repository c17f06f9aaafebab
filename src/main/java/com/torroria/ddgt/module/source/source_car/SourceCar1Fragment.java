/*
 * Shows a paged list of car-source entries, filtered by departure, arrival, sort order and car
 * type, under a four-tab bar. initView wires the presenter, the tab bar, the sort popup and the
 * list in that order, then requests location, and the location result starts the first page load.
 * Tab taps open region pickers, the sort popup or the car-type popup. Each choice updates the
 * shared filter fields exposed by the getters and reloads page 1. Picker results arrive as Apollo
 * events, so the fragment is bound in setLayoutResId and unbound in onDestroy.
 */
package com.torroria.ddgt.module.source.source_car;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.source.industry_information.IndustryCenterActivity;
import com.torroria.ddgt.module.source.source_car_detail.SourceCarDetailActivity;
import com.torroria.ddgt.util.ProvincesToStreamlineUtil;
import com.torroria.ddgt.widget.popup_window.BasePopupWindow;
import com.torroria.ddgt.widget.popup_window.ScreenPopupWindow;
import com.torroria.ddgt.widget.popup_window.SortPopupWindow;
import com.torroria.ddgt.widget.select_top.SelectTopBean;
import com.torroria.ddgt.widget.select_top.SelectTopHolder;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SourceCar1Fragment extends BaseFragment<SourceCar1Contract.P> implements SourceCar1Contract.V {
    /**
     * Static join point description, built once in ajc$preClinit and used by every join point that
     * startLocation creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v)
    View v;
    /**
     * Tab entries in display order: departure, arrival, sort, filter. These positions match the
     * switch in initTopRcv and the fixed indexes 0 and 1 used by setPickAddressData and
     * setStartAddressText.
     */
    private List<SelectTopBean> mTopList;
    private CommonAdapter<SelectTopBean> mTopAdapter;
    private SelectTopHolder mTopHolder;
    protected CommonAdapter<CarSourceList.CarInfo> mAdapter1;
    protected BItemView mHolder;
    private SortPopupWindow mSortPopwindow;
    /**
     * Created lazily in onCarTypeResult, and stays null until a car-type request succeeds with a
     * non-empty list.
     */
    private ScreenPopupWindow mScreenPopwindow;

    private ApolloBinder mBinder;
    /**
     * An empty value means default order; the sort popup sets it to the nearest-first value.
     */
    private String sort = "";
    /**
     * Empty until the screen popup reports a choice; it then holds that choice's string.
     */
    private String carType = "";

    // 出发位置信息
    private String mStartProvince = "";// 省份
    /**
     * An empty string means no departure filter, and a "全国" pick is stored as empty. createTop
     * pre-fills it from App's city when one is known.
     */
    private String mStartAddress = ""; // 城市
    private String mStartDistrict = "";// 区县
    // 到达位置信息
    private String mArriveProvince = "";
    /**
     * Same empty-means-no-filter rule as mStartAddress, set only by picker results and
     * setArriveAddressText.
     */
    private String mArriveAddress = "";
    private String mArriveDistrict = "";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Runs during static initialisation, so ajc$tjp_0 is ready before any instance calls
        // startLocation.
        Factory factory = new Factory("SourceCar1Fragment.java", SourceCar1Fragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "startLocation",
                        "com.torroria.ddgt.module.source.source_car.SourceCar1Fragment", "", "", "", "void"), 265);
    }

    public static SourceCar1Fragment newInstance() {
        return new SourceCar1Fragment();
    }

    @Override
    protected int setLayoutResId() {
        // Binding happens here, before views exist, so the @Receive picker handlers are live for
        // the fragment's whole life; onDestroy releases the binding.
        mBinder = Apollo.bind(this);
        return R.layout.activity_source;
    }

    /**
     * This screen offers no length, label or price filter, so these three getters return empty
     * strings.
     */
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
    protected void initToolbar(View superView) {
        StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
        StatusBarUtil.darkMode(getHostActivity());
        topBar.setTitle("车源信息");
        topBar.addRightTextButton("行业信息", R.layout.layout_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndustryCenterActivity.start(getHostActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View superView) {
        // Order matters here. The presenter must exist before initRv hands it to SourceCarHolder,
        // and createTop must fill mTopList before initTopRcv gives it to the adapter. mAdapter1
        // must also exist before startLocation can lead to getDataResult.
        setPresenter(new SourceCar1Presenter(this));
        createTop();
        initTopRcv();
        initPopWind();
        initRv();
        startLocation();
    }

    protected void initRv() {
        mHolder = new SourceCarHolder(this, getPresenter());
        mAdapter1 = new CommonAdapter<CarSourceList.CarInfo>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int currentPage) {
                super.loadData(currentPage);
                // When the adapter asks for a page, it is fetched quietly, with no loading dialog
                // and no page reset.
                getDataFromNet(currentPage, false);
            }

        };
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        rv.setAdapter(mAdapter1);
        mAdapter1.setShowSpecialViewWhenHasHeader(false);
        mAdapter1.setRefreshLayout(refreshLayout);
        // Pull-to-refresh and load-more events go to the adapter, which is tied to this refresh
        // layout so that it can drive its own paging.
        refreshLayout.setOnRefreshLoadMoreListener(mAdapter1);
        mAdapter1.setOnItemClickListener(new OnItemClickListener<CarSourceList.CarInfo, RViewHolder<CarSourceList.CarInfo>>() {
            @Override
            public void onItemClick(View view, RViewHolder<CarSourceList.CarInfo> holder, CarSourceList.CarInfo carInfo, int position) {
                // Null rows are ignored, and a row whose id is empty opens no detail screen.
                if (carInfo == null) {
                    return;
                }
                if (!StringUtil.isEmpty(carInfo.getId())) {
                    SourceCarDetailActivity.start(getHostContext(), carInfo.getCyzId());
                }
            }
        });
    }

    private void initPopWind() {
        // 排序弹窗
        mSortPopwindow = new SortPopupWindow(getHostActivity()) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                // Runs on every dismissal, whether or not an entry was picked. It unchecks all
                // tabs and titles the sort tab from whether sort is empty.
                resetSelect(2, StringUtil.isEmpty(sort) ? "默认排序" : "距离优先");
            }
        };
        mSortPopwindow.setContentClickListener(new BasePopupWindow.PopupWindowContentClickListener<SelectTopBean>() {
            @Override
            public void onPopupWindowContentClick(SelectTopBean data) {
                // Only the default-order title clears sort; any other entry sets the nearest-first
                // value. Page 1 then reloads with the loading dialog and a page reset.
                if (data.getTitle().equals("默认排序")) {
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
        mTopAdapter = new CommonAdapter<>(getHostActivity(), mTopHolder);
        mTopAdapter.addDataNotifyDataSetChanged(mTopList);
        mTopAdapter.setOnItemClickListener(new OnItemClickListener<SelectTopBean, RViewHolder<SelectTopBean>>() {
            @Override
            public void onItemClick(View view, RViewHolder<SelectTopBean> holder, SelectTopBean data, int position) {
                if (data == null) {
                    return;
                }
                // clearSelect unchecks every tab first, so the toggle below always leaves only the
                // tapped tab checked. For example, tapping a tab that was already checked still
                // ends with it checked.
                clearSelect();
                data.setCheck(!data.isCheck());
                mTopAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        // 出发城市选择
                        RegionPickerDialogFragment
                                .newInstance("SOURCEGOODS_START_ADDRESS_FRAGMENT", 2, true, true)
                                .setOnDismissResultListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clearSelect();
                                    }
                                })
                                .show(SourceCar1Fragment.this.getChildFragmentManager());
                        break;
                    case 1:
                        // 到达城市选择
                        RegionPickerDialogFragment
                                .newInstance("SOURCEGOODS_END_ADDRESS_FRAGMENT", 2, true, true)
                                .setOnDismissResultListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clearSelect();
                                    }
                                })
                                .show(SourceCar1Fragment.this.getChildFragmentManager());
                        break;
                    case 2:
                        // 排序
                        mSortPopwindow.showAsDropDown(v);
                        break;
                    case 3:
                        // 筛选
                        if (mScreenPopwindow == null) {
                            if (getPresenter() != null)
                                getPresenter().carType();
                        } else {
                            mScreenPopwindow.showAsDropDown(v);
                        }
                        break;
                }
            }
        });
        // Four columns, so the four tabs fit in one row.
        rcvTop.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rcvTop.setAdapter(mTopAdapter);
    }

    private void createTop() {
        // The first entry is App's city when it has one, and that city also becomes the departure
        // filter; otherwise it is "全国". The arrival tab always starts as "全国" with an empty
        // filter.
        mTopList = new ArrayList<>();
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
        for (SelectTopBean item : mTopList) {
            item.setCheck(false);
        }
        mTopAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every tab and retitles only the one at position; a position outside the list just
     * unchecks all of them.
     */
    private void resetSelect(int position, String s) {
        for (int i = 0; i < mTopList.size(); i++) {
            mTopList.get(i).setCheck(false);
            if (position == i) {
                mTopList.get(i).setTitle(s);
            }
        }
        mTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddressPickerDialog(String title, LocalCityDataSource localCityDataSource) {
    }

    // 定位权限获取后由切面调用
    static final void startLocation_aroundBody0(SourceCar1Fragment fragment, JoinPoint point) {
        // Holds the body of startLocation and is reached only through
        // SourceCar1Fragment$AjcClosure1.run. It does nothing if no presenter is set.
        if (fragment.getPresenter() != null)
            fragment.getPresenter().startLocation();
    }

    @Permission(permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    protected void startLocation() {
        // The presenter call happens only if PermissionAspect runs the closure passed to it.
        // Running the closure leads to startLocation_aroundBody0 with this fragment and this join
        // point.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, point};
        aspect.aroundJoinPoint(new SourceCar1Fragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCarTypeResult(boolean ok, List<GoodsCarTypeResult.CarType> carTypes, Object msgData) {
        // 加载筛选条件弹窗数据
        if (ok && !CheckUtil.checkListIsEmpty(carTypes)) {
            if (mScreenPopwindow == null) {
                mScreenPopwindow = new ScreenPopupWindow(getHostActivity(), carTypes) {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        clearSelect();
                    }
                };
            }
            // The listener is replaced every time results arrive. Picking a type stores it in
            // carType and reloads page 1 with the loading dialog and a page reset.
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
    public String getStartProvince() {
        return mStartProvince;
    }

    @Override
    public void setStartAddressText(String s) {
        // Empty input is ignored, which keeps the previous tab title and departure filter.
        if (!StringUtil.isEmpty(s)) {
            // Index 0 is the departure tab, as laid out by createTop.
            mTopList.get(0).setTitle(s);
            mTopAdapter.notifyDataSetChanged();
            mStartAddress = s;
        }
    }

    @Override
    public String getStartAddress() {
        return mStartAddress;
    }

    @Override
    public void setStartDistrictText(String s) {
        // Like the other district and arrival setters, an empty value leaves the stored field
        // unchanged.
        if (!StringUtil.isEmpty(s)) {
            mStartDistrict = s;
        }
    }

    @Override
    public String getStartDistrict() {
        return mStartDistrict;
    }

    @Override
    public String getArriveProvince() {
        return mArriveProvince;
    }

    @Override
    public void setArriveAddressText(String s) {
        if (!StringUtil.isEmpty(s)) {
            mArriveAddress = s;
        }
    }

    @Override
    public String getArriveAddress() {
        return mArriveAddress;
    }

    @Override
    public void setArriveDistrictText(String s) {
        if (!StringUtil.isEmpty(s)) {
            mArriveDistrict = s;
        }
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
    public void getDataFromNet(int page, boolean needProgress) {
        // A user-driven reload (needProgress true) restarts paging before fetching, so results for
        // a new filter do not follow old pages. Quiet loads keep the adapter's current page.
        if (needProgress && mAdapter1 != null) {
            mAdapter1.pageReset();// 重置页码,尤其是筛选时
        }
        // Without a presenter nothing happens, not even the loading dialog.
        if (getPresenter() != null) {
            if (needProgress) {
                showLoadingDialog("加载中");
            }
            getPresenter().getData(page);
        }
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public void getDataResult(boolean ok, List<CarSourceList.CarInfo> carInfos, Object msgData) {
        // Called on every result, matching the dialog that getDataFromNet shows when needProgress
        // is true.
        hideLoadingDialog();
        if (ok) {
            mAdapter1.addDataNotifyDataSetChanged(carInfos);
        } else {
            if (mAdapter1 != null) {
                // String concatenation turns a null msgData into the text "null".
                mAdapter1.onNetWorkError(null, "" + msgData);
            }
        }
    }

    @Override
    public void getLocationResult(boolean ok, Object msgData) {
        // true定位成功
        if (ok) {
            // On success, page 1 loads quietly. The location is then saved only for a logged-in
            // user whose permission value is "3".
            getDataFromNet(1, false);
            if (LoginUserHelper.getUserPermission().equals("3") && LoginUserHelper.isLogin()) {
                getPresenter().saveLocation();
            }
        } else {
            // If the user earlier ticked the do-not-remind box in showLocationDialog, a failure
            // skips the dialog and loads without location.
            if (!SettingConfigHelper.getLocationHint()) {
                showLocationDialog();
            } else {
                getDataFromNet(1, false);
            }
        }

    }

    private void showLocationDialog() {
        final QMUIDialog.MultiCheckableDialogBuilder multiCheckableDialogBuilder =
                new QMUIDialog.MultiCheckableDialogBuilder(getHostContext());
        multiCheckableDialogBuilder.setTitle("获取位置信息失败,是否重试?");
        // Starts with nothing ticked. The item listener is empty, and the confirm action reads
        // getCheckedItemRecord instead.
        multiCheckableDialogBuilder.setCheckedItems(new int[]{});
        multiCheckableDialogBuilder.addItems(new String[]{"不再提示"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        multiCheckableDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Cancel gives up on location and loads page 1 quietly.
                getDataFromNet(1, false);
                dialog.dismiss();
            }
        });
        multiCheckableDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // A ticked box stores true, so later failures in getLocationResult skip this
                // dialog. Location is then requested again through the permission path in
                // startLocation.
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

    /**
     * 出发地址
     */
    @Receive("SOURCEGOODS_START_ADDRESS_FRAGMENT")
    public void onStartCityPicked(RegionPickerDialogFragment.RegionResult info) {
        setPickAddressData(true, info);
    }

    /**
     * 目的地
     */
    @Receive("SOURCEGOODS_END_ADDRESS_FRAGMENT")
    public void onEndCityPicked(RegionPickerDialogFragment.RegionResult info) {
        setPickAddressData(false, info);
    }


    /**
     * 更新出发地或目的地并重新加载列表
     */
    private void setPickAddressData(boolean isStart, RegionPickerDialogFragment.RegionResult info) {
        // Uses the most specific non-empty level: the simplified city, then the province, then
        // "全국". For example, an empty city and an empty province give the title "全国" and an empty
        // filter after the check below.
        String city = ProvincesToStreamlineUtil.getSimplificationCity(info.getCityName());
        String province = info.getProvinceName();
        String name = info.getDistrictName();
        if (!StringUtil.isEmpty(city)) {//市
            if (isStart) {
                mStartAddress = city;
                mTopList.get(0).setTitle(mStartAddress);
            } else {
                mArriveAddress = city;
                mTopList.get(1).setTitle(mArriveAddress);
            }
        } else if (!StringUtil.isEmpty(province)) {//省
            if (isStart) {
                mStartAddress = province;
                mTopList.get(0).setTitle(mStartAddress);
            } else {
                mArriveAddress = province;
                mTopList.get(1).setTitle(mArriveAddress);
            }
        } else {//全国
            if (isStart) {
                mStartAddress = "全国";
                mTopList.get(0).setTitle(mStartAddress);
            } else {
                mArriveAddress = "全国";
                mTopList.get(1).setTitle(mArriveAddress);
            }
        }

        // The tab keeps showing "全国", but the stored filter becomes empty, the same no-filter
        // value used elsewhere.
        if ("全国".equals(mStartAddress)) {
            mStartAddress = "";
        }
        if ("全国".equals(mArriveAddress)) {
            mArriveAddress = "";
        }

        // Unchecks only the tab that was picked, then refreshes the tab bar.
        if (isStart) {
            mTopList.get(0).setCheck(false);
        } else {
            mTopList.get(1).setCheck(false);
        }
        mTopAdapter.notifyDataSetChanged();
        // Rebroadcasts the raw region result to Apollo receivers of "city_picked_source_list"
        // before the list reloads.
        Apollo.emit("city_picked_source_list", info, true);
        getDataFromNet(1, true);
    }

    @Override
    public void onDestroy() {
        // Unbinding first stops picker events from reaching a destroyed fragment. The fields are
        // then nulled, so the filter getters return null from this point on.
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
