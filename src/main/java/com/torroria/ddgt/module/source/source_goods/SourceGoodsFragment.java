/*
 * Shows a paged list of goods sources with a four-slot filter bar above it: origin, destination,
 * sort order and a car-type screen. Each filter choice is kept in a field and exposed through the
 * contract getters, and changing one calls getDataFromNet with page 1 to reload the list. Loading
 * starts from location: initView requests location through the permission aspect, and
 * getLocationResult triggers the first fetch. Region picks come back as Apollo events, bound in
 * setLayoutResId and released in onDestroy.
 */
package com.torroria.ddgt.module.source.source_goods;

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
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.source.source_detail.SourceDetailActivity;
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

public class SourceGoodsFragment extends BaseFragment<SourceGoodsActivityContract.P> implements SourceGoodsActivityContract.V {
    /**
     * Static join point for startLocation, filled once in the static initializer and reused by
     * every join point built in startLocation.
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
    /**
     * Anchor view that the sort and screen popups drop down below.
     */
    @BindView(R.id.v)
    View v;
    /**
     * Filter bar entries by fixed slot: 0 origin, 1 destination, 2 sort, 3 screen; the click
     * switch and setPickAddressData rely on this order from createTop.
     */
    private List<SelectTopBean> mTopList;
    private CommonAdapter<SelectTopBean> mTopAdapter;
    private SelectTopHolder mTopHolder;
    protected CommonAdapter<SourceList.Source> mAdapter1;
    protected BItemView mHolder;
    private ScreenPopupWindow mScreenPopwindow;
    private SortPopupWindow mSortPopwindow;
    /**
     * Sort key returned by getSort: empty for default order, otherwise the nearest-first value set
     * by the sort popup.
     */
    private String sort = "";
    /**
     * Car type chosen in the screen popup, empty until one is picked.
     */
    private String carType = "";
    private ApolloBinder mBinder;
    /**
     * Origin and destination filters, where empty means unset; setPickAddressData overwrites all
     * three of one side at once, while the set...Text methods only replace them with non-empty
     * values.
     */
    private String mStartProvince = "";
    private String mStartAddress = "";
    private String mStartDistrict = "";
    private String mArriveProvince = "";
    private String mArriveAddress = "";
    private String mArriveDistrict = "";

    static {
        ajc$preClinit();
    }

    // Join point of startLocation() used by the permission aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("SourceGoodsFragment.java", SourceGoodsFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "startLocation",
                        "com.torroria.ddgt.module.source.source_goods.SourceGoodsFragment", "", "", "", "void"), 251);
    }

    public static SourceGoodsFragment newInstance() {
        return new SourceGoodsFragment();
    }

    @Override
    protected int setLayoutResId() {
        // Binding is done in this hook so the @Receive region handlers below are registered for
        // the fragment's life; onDestroy releases the binder.
        mBinder = Apollo.bind(this);
        return R.layout.activity_source;
    }

    @Override
    protected void initToolbar(View rootView) {
        StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
        StatusBarUtil.darkMode(getHostActivity());
        topBar.setTitle("货源");
    }

    @Override
    protected void initView(View rootView) {
        // The presenter is set first; createTop must fill mTopList before initTopRcv hands it to
        // its adapter, and startLocation runs last so a location result finds the list adapter
        // from initRv ready.
        setPresenter(new SourceGoodsActivityPresenter(this));
        createTop();
        initTopRcv();
        initPopWind();
        initRv();
        startLocation();
    }

    protected void initRv() {
        mHolder = new SourceGoodsHolder(this, getPresenter());
        mAdapter1 = new CommonAdapter<SourceList.Source>(getHostActivity(), mHolder) {
            // Page loads requested by the adapter go through getDataFromNet without the loading
            // dialog and without resetting paging.
            @Override
            public void loadData(int page) {
                super.loadData(page);
                getDataFromNet(page, false);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15.0F), true, true));
        rv.setAdapter(mAdapter1);
        mAdapter1.setShowSpecialViewWhenHasHeader(false);
        mAdapter1.setRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(mAdapter1);
        mAdapter1.setOnItemClickListener(new OnItemClickListener<SourceList.Source, RViewHolder<SourceList.Source>>() {
            @Override
            public void onItemClick(View rootView, RViewHolder<SourceList.Source> holder, SourceList.Source data, int position) {
                // Rows without data or without an id are ignored instead of opening the detail
                // page.
                if (data == null) return;
                if (!StringUtil.isEmpty(data.getId())) {
                    SourceDetailActivity.start(getHostContext(), data.getId());
                }
            }
        });
    }

    private void initPopWind() {
        mSortPopwindow = new SortPopupWindow(getHostActivity()) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                // On every dismissal slot 2 is unchecked and retitled from the current sort: an
                // empty sort gives 默认排序, any other value gives 距离优先, so the shown title differs
                // from the stored sort string.
                resetSelect(2, StringUtil.isEmpty(sort) ? "默认排序" : "距离优先");
            }
        };
        mSortPopwindow.setContentClickListener(new BasePopupWindow.PopupWindowContentClickListener<SelectTopBean>() {
            @Override
            public void onPopupWindowContentClick(SelectTopBean data) {
                // Any entry other than 默认排序 selects the nearest-first key; the list is then
                // reloaded from page 1 with paging reset and the loading dialog shown.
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
        mTopAdapter = new CommonAdapter<SelectTopBean>(getHostActivity(), mTopHolder);
        mTopAdapter.addDataNotifyDataSetChanged(mTopList);
        mTopAdapter.setOnItemClickListener(new OnItemClickListener<SelectTopBean, RViewHolder<SelectTopBean>>() {
            @Override
            public void onItemClick(View rootView, RViewHolder<SelectTopBean> holder, SelectTopBean data, int position) {
                // Every slot is unchecked first, so the toggle below always checks the tapped
                // slot: tapping slot 2 leaves only slot 2 checked.
                clearSelect();
                data.setCheck(!data.isCheck());
                mTopAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        // The tag is also the Apollo key, so the picked region comes back to
                        // onStartCityPicked; closing the picker only clears the highlight.
                        RegionPickerDialogFragment.newInstance("SOURCEGOODS_START_ADDRESS_FRAGMENT", true, true)
                                .setOnDismissResultListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clearSelect();
                                    }
                                }).show(getChildFragmentManager());
                        break;
                    case 1:
                        // Same as slot 0, but the result comes back to onEndCityPicked.
                        RegionPickerDialogFragment.newInstance("SOURCEGOODS_END_ADDRESS_FRAGMENT", true, true)
                                .setOnDismissResultListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clearSelect();
                                    }
                                })
                                .show(getChildFragmentManager());
                        break;
                    case 2:
                        mSortPopwindow.showAsDropDown(v);
                        break;
                    case 3:
                            // The screen popup needs car types from the server, so the first tap
                            // only asks the presenter for them and onCarTypeResult builds and
                            // shows it; later taps reuse that popup. If the fetch fails or returns
                            // an empty list, the popup stays null and the next tap asks again.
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

        // Four columns match the four slots, so the bar is a single row.
        rcvTop.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rcvTop.setAdapter(mTopAdapter);
    }

    private void createTop() {
        mTopList = new ArrayList<>();
        // Slot 0 starts as the app's current city, which also becomes the origin filter, or as 全国
        // when no city is known; slot 1 always starts as 全国 with no destination set.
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

    /**
     * Unchecks all slots without changing titles; used when a picker or popup closes.
     */
    private void clearSelect() {
        for (SelectTopBean select : mTopList) {
            select.setCheck(false);
        }
        mTopAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every slot and renames only the one at index; an index outside 0..3 just unchecks
     * them all.
     */
    private void resetSelect(int index, String name) {
        for (int i = 0; i < mTopList.size(); i++) {
            mTopList.get(i).setCheck(false);
            if (index == i) {
                mTopList.get(i).setTitle(name);
            }
        }
        mTopAdapter.notifyDataSetChanged();
    }

    /**
     * Body run when the aspect proceeds, through SourceGoodsFragment$AjcClosure1; it does nothing
     * while no presenter is set.
     */
    static final void startLocation_aroundBody0(SourceGoodsFragment fragment, JoinPoint point) {
        if (fragment.getPresenter() != null)
            fragment.getPresenter().startLocation();
    }

    // The body runs through the permission aspect once the location permissions are granted.
    @Permission(
            permissions = {
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
            })
    protected void startLocation() {
        // The join point carries this fragment and the static part, and the closure receives both
        // so the aspect can run the body later.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, point};
        aspect.aroundJoinPoint(new SourceGoodsFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCarTypeResult(boolean isSuccess, List<GoodsCarTypeResult.CarType> carTypeList, Object error) {
        if (isSuccess && !CheckUtil.checkListIsEmpty(carTypeList)) {
            // Picking a car type stores it and reloads from page 1, and dismissing the popup
            // clears the bar highlight.
            mScreenPopwindow = new ScreenPopupWindow(getHostActivity(), carTypeList) {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    clearSelect();
                }
            };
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
    public void getDataResult(boolean isSuccess, List<SourceList.Source> data, Object error) {
        // The refresh indicator is stopped on both outcomes; on failure the adapter shows the
        // error as text, which reads "null" when error is null because of the string
        // concatenation.
        refreshLayout.finishRefresh();
        if (isSuccess) {
            mAdapter1.addDataNotifyDataSetChanged(data);
        } else {
            if (mAdapter1 != null) {
                mAdapter1.onNetWorkError(null, error + "");
            }
        }
    }

    @Override
    public void getLocationResult(boolean isSuccess, Object result) {
        // A failed fix still loads the list unless the stored hint flag is false, in which case
        // the retry dialog decides: 取消 loads without location and 确定 tries again.
        if (!isSuccess) {
            if (!SettingConfigHelper.getLocationHint()) {
                showLocationDialog();
            } else {
                getDataFromNet(1, false);
            }
        } else {
            getDataFromNet(1, false);

            // After a successful fix the location is also saved, but only for logged-in users
            // whose permission value is "3".
            if (LoginUserHelper.getUserPermission().equals("3") && LoginUserHelper.isLogin()) {
                getPresenter().saveLocation();
            }
        }
    }

    private void showLocationDialog() {
        // The single 不再提示 item starts unchecked; its click listener is empty because only the
        // checked state read when 确定 is pressed matters.
        QMUIDialog.MultiCheckableDialogBuilder multiCheckableDialogBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getHostContext());
        multiCheckableDialogBuilder
                .setTitle("获取位置信息失败,是否重试?")
                .setCheckedItems(new int[]{})
                .addItems(new String[]{"不再提示"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        getDataFromNet(1, false);
                        dialog.dismiss();
                    }
                }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // A checked 不再提示 stores true, so later failed fixes load the list without asking;
                // unchecked stores false and keeps the dialog. Either way, location is requested
                // again through the permission aspect.
                if (!multiCheckableDialogBuilder.getCheckedItemRecord().isEmpty()) {
                    SettingConfigHelper.setLocationHint(true);
                } else {
                    SettingConfigHelper.setLocationHint(false);
                }
                startLocation();
                dialog.dismiss();
            }
        })
                .create(DialogUtil.CurrentDialogStyle).show();
    }

    /**
     * No car-length, label or price filters exist on this screen, so these three report empty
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

    /**
     * Regions are picked with RegionPickerDialogFragment instead, so this has nothing to do.
     */
    @Override
    public void showAddressPickerDialog(String title, LocalCityDataSource localCityDataSource) {

    }

    @Override
    public void setStartAddressText(String address) {
        // Empty values are ignored, keeping the current origin, such as the city set in createTop.
        if (!StringUtil.isEmpty(address))
            mStartAddress = address;
    }

    @Override
    public void setStartDistrictText(String district) {
        if (!StringUtil.isEmpty(district))
            mStartDistrict = district;
    }

    @Override
    public void setArriveAddressText(String address) {
        if (!StringUtil.isEmpty(address))
            mArriveAddress = address;
    }

    @Override
    public void setArriveDistrictText(String district) {
        if (!StringUtil.isEmpty(district))
            mArriveDistrict = district;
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
    public void getDataFromNet(int page, boolean isShowLoading) {
        // isShowLoading marks a new query: the adapter's paging is reset and a loading dialog is
        // shown before the request, while adapter-driven page loads pass false. Nothing is
        // requested while no presenter is set.
        if (isShowLoading && mAdapter1 != null) {
            mAdapter1.pageReset();
        }
        if (getPresenter() != null) {
            if (isShowLoading) {
                showLoadingDialog("加载中");
            }

            getPresenter().getData(page);
        }
    }

    @Override
    public String getSort() {
        return sort;
    }

    /**
     * Receives the region chosen in the origin picker opened from slot 0, matched by the tag
     * string.
     */
    @Receive("SOURCEGOODS_START_ADDRESS_FRAGMENT")
    public void onStartCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        setPickAddressData(true,regionResult);
    }

    @Receive("SOURCEGOODS_END_ADDRESS_FRAGMENT")
    public void onEndCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        setPickAddressData(false,regionResult);
    }

    /**
     * Updates one side's filter from a picked region. The slot title prefers the shortened city,
     * then the province, then 全国; a result with an empty city and province 广东 shows 广东. A province
     * of 全国 is stored as empty, the same as unset, and the city and district are stored as given
     * even when empty. The list then reloads from page 1.
     */
    private void setPickAddressData(boolean isStart,RegionPickerDialogFragment.RegionResult regionResult){
        String city = ProvincesToStreamlineUtil.getSimplificationCity(regionResult.getCityName());
        String provice = regionResult.getProvinceName();
        String district = regionResult.getDistrictName();
        if (!StringUtil.isEmpty(city)) {
            if (isStart) {
                mTopList.get(0).setTitle(city);
            } else {
                mTopList.get(1).setTitle(city);
            }
        } else if (!StringUtil.isEmpty(provice)) {
            if (isStart) {
                mTopList.get(0).setTitle(provice);
            } else {
                mTopList.get(1).setTitle(provice);
            }
        } else {
            if (isStart) {
                mTopList.get(0).setTitle("全国");
            } else {
                mTopList.get(1).setTitle("全国");
            }
        }
        if ("全国".equals(provice)) provice = "";
        if (isStart) {
            mStartProvince = provice;
            mStartAddress = city;
            mStartDistrict = district;
            mTopList.get(0).setCheck(false);
        } else {
            mArriveProvince = provice;
            mArriveAddress = city;
            mArriveDistrict = district;
            mTopList.get(1).setCheck(false);
        }
        mTopAdapter.notifyDataSetChanged();
        // Any other Apollo receiver of city_picked_source_list gets the same region result.
        Apollo.emit("city_picked_source_list", regionResult, true);
        getDataFromNet(1, true);
    }

    @Override
    public void onDestroy() {
        // Unbinding stops further region events; the adapters are then destroyed and the fields
        // nulled before the base class tears down.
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
