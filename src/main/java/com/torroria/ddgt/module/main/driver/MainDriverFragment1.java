/*
 * Driver home screen with a banner, a four-column quick menu and a source list, all refreshed
 * together by pull-to-refresh. initView creates the presenter, sets up the views and fires the
 * three requests, and each result callback ends the refresh and shows or hides its section. A
 * region picked in the dialog arrives through Apollo on "city_picked". It updates the address text
 * and the start fields the view exposes, is forwarded on "city_picked_source_list" and reloads the
 * sources. The Apollo binding is made in setLayoutResId and released in onDestroyView.
 */
package com.torroria.ddgt.module.main.driver;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.util.ViewUtils;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.app.App;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.model.main_driver.MainDriverModel;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.message_center.MessageCenterActivity;
import com.torroria.ddgt.module.oil_card.main.OilCardMainActivity;
import com.torroria.ddgt.module.service.ServiceMainActivity;
import com.torroria.ddgt.module.source.source_detail.SourceDetailActivity;
import com.torroria.ddgt.module.source.source_goods.SourceGoodsActivity;
import com.torroria.ddgt.module.source.source_goods.SourceGoodsHolder;
import com.torroria.ddgt.module.source.source_goods_search.SourceGoodsSearchActivity;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.torroria.ddgt.util.GlideImageLoader;
import com.torroria.ddgt.util.ProvincesToStreamlineUtil;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainDriverFragment1 extends BaseFragment<MainDriverContract.P> implements MainDriverContract.V, OnRefreshListener {

    @BindView(R.id.home_3_edition_toolbar)
    LinearLayout home3EditionToolbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fragment_home_new_input_message)
    TextView fragmentHomeNewInputMessage;
    @BindView(R.id.ll_fragment_home_new_search)
    LinearLayout llFragmentHomeNewSearch;
    @BindView(R.id.message_center)
    ImageView messageCenter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_fragment_home_new_recycleview)
    RecyclerView rvFragmentHomeNewRecycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ApolloBinder mBinder;
    private String mCity = "全国";
    private MainDriverAdapter mAdapter;
    /**
     * Holds the banner items in the same order as the image URLs given to the banner, so a click
     * position indexes straight into this list.
     */
    private List<MainDriverModel.DataBean> mBannerList;
    protected CommonAdapter<SourceList.Source> mAdapter1;
    protected BItemView mHolder;

    public static MainDriverFragment1 newInstance() {
        return new MainDriverFragment1();
    }

    @Override
    protected int setLayoutResId() {
        // Binds this fragment's @Receive methods, such as onCityPicked, to Apollo; the binder is
        // released in onDestroyView.
        mBinder = Apollo.bind(this);
        return R.layout.fragment_main_driver1;
    }

    @Override
    protected void initToolbar(View view) {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), home3EditionToolbar);
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist before initRv, which hands getPresenter() to SourceGoodsHolder,
        // and before the three requests, which do nothing while it is null.
        setPresenter(new MainDriverPresenter(this));
        initBanner();
        initRv();
        initRef();
        // Runs before getSource, so the first request already sees the located city through
        // getStartAddress.
        initLocationCityText();
        getBanner();
        getMeun();
        getSource();
    }

    @Override
    public void onDestroyView() {
        if (mBinder != null) mBinder.unbind();
        super.onDestroyView();
    }

    private void initRef() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off, so the list is only reloaded by a pull or by the adapter's loadData.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initLocationCityText() {
        // Without a location the address text keeps its layout value and mStartCity stays empty.
        if (App.getInstance().getLocation() != null) {
            tvAddress.setText(App.getInstance().getCity());
            mStartCity = App.getInstance().getCity();
        }
    }

    private void getSource() {
        if (getPresenter() != null) {
            getPresenter().getSource();
        }
    }

    private void getBanner() {
        if (getPresenter() != null) {
            getPresenter().getBanner();
        }
    }

    private void getMeun() {
        if (getPresenter() != null) {
            getPresenter().getMeun();
        }
    }

    protected void initRv() {
        mAdapter = new MainDriverAdapter(R.layout.item_main_driver);
        rvMenu.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rvMenu.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Menu clicks open the oil card page or, for any other item, the service page with
                // type 1 and the item name; web links are not followed here, unlike banner clicks.
                MainDriverModel.DataBean item = mAdapter.getData().get(position);
                if (item.navToOilCardPage()) {
                    OilCardMainActivity.start(getHostActivity());
                } else {
                    ServiceMainActivity.start(getHostActivity(), 1, item.getName());
                }
            }
        });

        // Built after setPresenter in initView, so the holder receives a non-null presenter.
        mHolder = new SourceGoodsHolder(this, getPresenter());
        mAdapter1 = new CommonAdapter<SourceList.Source>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int requestPage) {
                super.loadData(requestPage);
                // Any page request from the adapter re-runs the full refresh of banner, menu and
                // sources through onRefresh.
                MainDriverFragment1.this.onRefresh(mRefreshLayout);
            }
        };
        rvFragmentHomeNewRecycleview.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        // White dividers spanning the screen width, 15dp thick, via DefaultItemDecoration.
        rvFragmentHomeNewRecycleview.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        rvFragmentHomeNewRecycleview.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener(new OnItemClickListener<SourceList.Source, RViewHolder<SourceList.Source>>() {
            @Override
            public void onItemClick(View view, RViewHolder<SourceList.Source> holder, SourceList.Source data, int position) {

                // A detail page opens only for a non-null source with a non-empty id.
                if (data == null) return;
                if (!StringUtil.isEmpty(data.getId()))
                    SourceDetailActivity.start(getHostContext(), data.getId());

            }
        });
    }

    private void initBanner() {
        mBannerList = new ArrayList<>();
        ViewUtils.resizeByRatio(banner, 2.5F, 1);
        banner.setBannerStyle(6);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(new ArrayList<>());
        banner.isAutoPlay(true);
        // Slides advance every 5000 ms while autoplay is on.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against a click before any banner data has loaded or after a failed load
                // cleared nothing into the list.
                if (CheckUtil.checkListIsEmpty(mBannerList))
                    return;
                MainDriverModel.DataBean item = mBannerList.get(position);
                if (item == null)
                    return;

                doBannerAndMenuItemClick(item);
            }
        });
        banner.start();
    }

    private void doBannerAndMenuItemClick(MainDriverModel.DataBean item) {
        // Oil card items win first; a web item opens only when its URL passes isNetUrl, and
        // anything else is ignored.
        if (item.navToOilCardPage()) {
            OilCardMainActivity.start(getHostActivity());
            return;
        } else if (item.navToWebPage()) {
            if (StringUtil.isNetUrl(item.getHttpUrl())) {
                WebViewActivity.start(getHostActivity(), item.getHttpUrl());
                return;
            }
        }
    }


    @OnClick({R.id.ll_more_source, R.id.tv_address, R.id.ll_fragment_home_new_search, R.id.contract_service, R.id.im_message_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more_source:
                SourceGoodsActivity.start(getHostActivity());
                break;
            case R.id.tv_address:
                // The "city_picked" tag given to the picker is the same tag onCityPicked receives
                // on.
                RegionPickerDialogFragment.newInstance("city_picked", true, true).show(getChildFragmentManager());
                break;
            case R.id.ll_fragment_home_new_search:
                SourceGoodsSearchActivity.start(getHostActivity());
                break;
            case R.id.contract_service:
                String tel = SettingConfigHelper.getServiceTelNumber();
                // An empty or missing number shows a toast instead of the dialog.
                if (!StringUtil.isEmpty(tel)) {
                    DialogUtil.showDialogTitle(getHostActivity(), "联系客服", "客户热线：" + SettingConfigHelper.getServiceTelNumber(), "取消", "呼叫", 1, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Index 1 is the second action, "呼叫", which dials the number read
                            // again from settings.
                            if (index == 1) {
                                PhoneUtils.dial(SettingConfigHelper.getServiceTelNumber());
                            }
                        }
                    });
                } else showToast("没有客服电话");

                break;
            case R.id.im_message_parent:
                MessageCenterActivity.start(getHostActivity());
                break;
        }
    }

    @Override
    public void getBannerResult(boolean isSuccess, MainDriverModel data) {
        // Each of the three result callbacks calls finishRefresh, so the first one to return ends
        // the spinner.
        refreshLayout.finishRefresh();
        if (isSuccess) { // 获取广告
            // The list is cleared and refilled in place; for example 3 items give 3 URLs to the
            // banner and show it, while 0 items or a failure hide it.
            if (mBannerList != null) mBannerList.clear();
            else mBannerList = new ArrayList<>();

            if (data.getData() != null) mBannerList.addAll(data.getData());
            if (mBannerList.size() > 0) {
                List<String> banList = new ArrayList<>();
                for (MainDriverModel.DataBean item : mBannerList) {
                    banList.add(item.getImgUrl());
                }
                banner.update(banList);
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMeunResult(boolean isSuccess, MainDriverModel data) {
        refreshLayout.finishRefresh();
        if (isSuccess) { // 获取首页快捷菜单
            // A null or empty menu hides the grid even on success; otherwise the adapter's data is
            // replaced with the new list.
            if (data.getData() != null && data.getData().size() > 0) {
                mAdapter.setNewData(data.getData());
                rvMenu.setVisibility(View.VISIBLE);
            } else {
                rvMenu.setVisibility(View.GONE);
            }
        } else {
            rvMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSucrceResult(boolean isSuccess, List<SourceList.Source> data, Object msg) {
        refreshLayout.finishRefresh();
        if (mAdapter1 != null) {
            if (isSuccess) {
                mAdapter1.addDataNotifyDataSetChanged(data);
            } else {
                // On failure the adapter gets the message text to show in its error state.
                mAdapter1.onNetWorkError(null, "" + msg);
            }
        }
    }


    /**
     * Start fields default to empty strings until a location is found or a region is picked.
     */
    private String mStartCity = "", mStartProvince = "", mStartDistrict = "";

    @Override
    public String getStartProvince() {
        return mStartProvince;
    }

    @Override
    public String getStartAddress() {
        return mStartCity;
    }

    @Override
    public String getStartDistrict() {
        return mStartDistrict;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reissues the same three requests as initView.
        getBanner();
        getMeun();
        getSource();
    }

    @Receive("city_picked")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        setPickAddressData(regionResult);
    }

    /**
     * The label shows the shortened city, else the province, else "全国"; for example picking
     * province "全国" with no city shows "全国" and stores mStartProvince as an empty string.
     */
    private void setPickAddressData(RegionPickerDialogFragment.RegionResult data) { // 设置地址选择器的返回数据
        String province = data.getProvinceName();
        String city = ProvincesToStreamlineUtil.getSimplificationCity(data.getCityName());
        String district = data.getDistrictName();
        if (!StringUtil.isEmpty(city)) {
            tvAddress.setText(city);
        } else if (!StringUtil.isEmpty(province)) {
            tvAddress.setText(province);
        } else {
            tvAddress.setText("全国");
        }
        mStartProvince = "全国".equals(province) ? "" : province;
        mStartCity = city;
        mStartDistrict = district;
        // The same result is forwarded on a second tag for other receivers before the sources are
        // reloaded with the new start region.
        Apollo.emit("city_picked_source_list", data, true);
        getSource();
    }
}
