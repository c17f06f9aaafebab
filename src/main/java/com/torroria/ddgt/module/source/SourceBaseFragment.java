/*
 * Base fragment for a paged list with start and arrival place filters, a pinned top bar and a
 * location lookup. initView creates a SourceBasePresenter, and initRv builds the list by calling
 * the subclass's initAdapter, which must assign mAdapter before initRv uses it. Each resume checks
 * location permission, asking at most once per instance, and starts location through the
 * presenter; getLocationResult then either loads the first page or shows a retry dialog. Tapping a
 * start or destination label asks the presenter for city data with type 0 or 1, and
 * showAddressPickerDialog makes the presenter the picker's selection listener.
 */
package com.torroria.ddgt.module.source;

import android.Manifest;
import android.content.DialogInterface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.util.PermissionUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.util.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * P is bounded by both the contract presenter and OnOptionsSelectListener, so the listener cast in
 * showAddressPickerDialog holds for any P this class accepts.
 */
public abstract class SourceBaseFragment<P extends SourceBaseContract.P & OnOptionsSelectListener> extends BaseFragment<P> implements SourceBaseContract.V, View.OnClickListener {
    /**
     * Holds the last picker built by showAddressPickerDialog; it is replaced on every call and
     * cleared in onDestroy.
     */
    OptionsPickerView pvOptions;
    @BindView(R.id.startLocation1)
    protected TextView tvStartLocation1;
    @BindView(R.id.startLocation2)
    protected TextView tvStartLocation2;
    @BindView(R.id.startLocation3)
    protected TextView tvStartLocation3;

    @BindView(R.id.destination_location1)
    protected TextView tvDestinationLocation1;
    @BindView(R.id.destination_location2)
    protected TextView tvDestinationLocation2;
    @BindView(R.id.destination_location3)
    protected TextView tvDestinationLocation3;
    @BindView(R.id.root)
    protected View mRootView;

    protected BItemView mHolder;
    protected CommonAdapter mAdapter;
    @BindView(R.id.coordinatorLayout)
    protected CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.app_bar)
    protected AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    protected RecyclerView mRv;
    @BindView(R.id.shadow)
    protected View mShadowTop;
    @BindView(R.id.source_top_root)
    protected View mTopViewNoScroll;
    @BindView(R.id.source_top_root_scroll)
    protected View mTopViewScroll;
    /**
     * True while the pinned bar and shadow are faded in; it guards the offset listener so each
     * fade runs once per threshold crossing rather than on every scroll event.
     */
    protected boolean mTopViewShown;
    /**
     * Height of the scrolling top area, measured once in initTopView; while it is 0 the offset
     * listener does nothing.
     */
    private int mTopViewHeight;
    /**
     * Set on the first permission request so onResume asks at most once per fragment instance;
     * after a denial, later resumes neither ask again nor start location.
     */
    private boolean mPermissionRequested;
    // 滚过顶部搜索区域后淡入固定顶栏和阴影，滚回时淡出
    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Math.abs makes the test independent of the offset's sign. Example: with
            // mTopViewHeight 120, an offset of -130 gives 130 >= 120 and fades the bar in;
            // scrolling back to -50 gives 50 < 120 and fades it out.
            if (mTopViewHeight != 0 && mTopViewNoScroll != null && mShadowTop != null) {
                int absOffset = Math.abs(i);
                if (absOffset >= mTopViewHeight && !mTopViewShown) {
                    mTopViewShown = true;
                    QMUIViewHelper.fadeIn(mTopViewNoScroll, 150, null, true);
                    QMUIViewHelper.fadeIn(mShadowTop, 150, null, true);
                } else if (absOffset < mTopViewHeight && mTopViewShown) {
                    mTopViewShown = false;
                    QMUIViewHelper.fadeOut(mTopViewNoScroll, 150, null, true);
                    QMUIViewHelper.fadeOut(mShadowTop, 150, null, true);
                }
            }
        }
    };

    @Override
    protected void initToolbar(View v) {
        StatusBarUtil.setPaddingSmart(getHostActivity(), mRootView);
        StatusBarUtil.darkMode(getHostActivity());
    }

    @Override
    protected void initView(View v) {
        // The presenter exists only from this point on, which is why the other methods null-check
        // getPresenter().
        setPresenter(new SourceBasePresenter<>(this));
        // Added here and removed in onDestroy, so the app bar stops calling into this fragment
        // once it is destroyed.
        mAppBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
        initRv();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, so granting the permission in system settings and
        // returning is picked up without another request.
        boolean result = PermissionUtil.checkPermission(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (!result) {
            if (!mPermissionRequested) {
                mPermissionRequested = true;
                getPermission();
            }
        } else {
            // Runs on each resume while permission is granted, so location is refreshed every time
            // the fragment comes back to the foreground.
            startLocation();
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is released and nulled first, so later addAdapterData or getDataFromNet
        // calls find null and skip their work.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        mHolder = null;
        // The listener is nulled after removal, so a second pass through this check does nothing.
        if (mAppBarLayout != null && mOnOffsetChangedListener != null) {
            mAppBarLayout.removeOnOffsetChangedListener(mOnOffsetChangedListener);
            mOnOffsetChangedListener = null;
        }
        pvOptions = null;
        super.onDestroy();
    }

    protected void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15f), true, true));
        // The subclass must assign mAdapter here; the next line dereferences it.
        initAdapter();
        mAdapter.setShowSpecialViewWhenHasHeader(false);
        mAdapter.setRefreshLayout(mRefreshLayout);
        // The adapter itself handles the layout's refresh and load-more events, so paging lives in
        // the adapter.
        mRefreshLayout.setOnRefreshLoadMoreListener(mAdapter);
        // The top area is measured before the adapter is attached; if this yields 0, the pinned
        // bar never toggles.
        initTopView();
        mRv.setAdapter(mAdapter);
    }

    public abstract void initAdapter();

    private void initTopView() {
        mTopViewHeight = ViewUtil.getViewHeight(mTopViewScroll);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_source;
    }

    @OnClick({R.id.destination_location_ll2, R.id.destination_location1,
             R.id.startLocation_ll2, R.id.startLocation1})
    @Override
    public void onClick(View v) {
        // Destination taps request city data with type 1 and start taps with type 0; the presenter
        // uses the type to know which address the picker result belongs to.
        switch (v.getId()) {
            case R.id.destination_location_ll2:
            case R.id.destination_location1:
                if (getPresenter() != null) {
                    getPresenter().getCityDataSource(1);
                }
                break;
            case R.id.startLocation_ll2:
            case R.id.startLocation1:
                if (getPresenter() != null) {
                    getPresenter().getCityDataSource(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getLocationResult(boolean success, Object obj) {
        if (!success) {//失败
            // Once the user has ticked the do-not-prompt item, failures skip the dialog and load
            // page 1 with a reset.
            boolean isHint = SettingConfigHelper.getLocationHint();
            if (!isHint) {
                showLocationDialog();
            } else {
                getDataFromNet(1, true);
            }
        } else {//成功
            // A fix loads page 1 with paging reset before saving the position.
            getDataFromNet(1, true);
            // The location is saved only when the user permission string equals "3" and the user
            // is logged in.
            if (LoginUserHelper.getUserPermission().equals("3") && LoginUserHelper.isLogin()) { //已登录时存储位置
                getPresenter().saveLocation();
            }
        }
    }

    private void showLocationDialog() {
        final QMUIDialog.MultiCheckableDialogBuilder multiCheckableDialogBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getHostContext());
        multiCheckableDialogBuilder.setTitle("获取位置信息失败,是否重试?");
        // Starts with no item ticked, so the checked record is empty unless the user ticks the
        // single item.
        multiCheckableDialogBuilder.setCheckedItems(new int[0]);
        multiCheckableDialogBuilder.addItems(new String[]{"不再提示"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        multiCheckableDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Cancel loads page 1 without resetting paging, unlike the other two load paths in
                // getLocationResult.
                getDataFromNet(1, false);
                dialog.dismiss();
            }
        });
        multiCheckableDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Any ticked item stores the hint flag as true, so later failures skip this
                // dialog; an empty record stores false.
                if (!multiCheckableDialogBuilder.getCheckedItemRecord().isEmpty()) {
                    SettingConfigHelper.setLocationHint(true);//不提示
                } else {
                    SettingConfigHelper.setLocationHint(false);
                }
                // Retries location; the result comes back through getLocationResult, so another
                // failure reopens this dialog unless the flag was just set.
                startLocation();
                dialog.dismiss();
            }
        });
        multiCheckableDialogBuilder.create(DialogUtil.CurrentDialogStyle).show();
    }

    @Override
    public void setStartAddressText(String addressText) {
        // Null or empty text leaves both labels unchanged; otherwise both views receive the same
        // text.
        if (!StringUtil.isEmpty(addressText)) {
            tvStartLocation1.setText(addressText);
            tvStartLocation2.setText(addressText);
        }
    }

    @Override
    public void setStartDistrictText(String addressText) {
        // Null or empty text keeps the previous district label.
        if (!StringUtil.isEmpty(addressText)) {
            tvStartLocation3.setText(addressText);
        }
    }

    @Override
    public void setArriveAddressText(String addressText) {
        if (!StringUtil.isEmpty(addressText)) {
            tvDestinationLocation1.setText(addressText);
            tvDestinationLocation2.setText(addressText);
        }
    }

    @Override
    public void setArriveDistrictText(String addressText) {
        if (!StringUtil.isEmpty(addressText)) {
            tvDestinationLocation3.setText(addressText);
        }
    }


    @Override
    public String getStartAddress() {
        if (tvStartLocation1 != null) {
            String startAddress = tvStartLocation1.getText().toString().trim();
            // Placeholder labels count as no filter: "不限", "起始地", "目的地" or "全国" yields "", as does
            // an unbound view. Example: a label of " 全国 " trims to "全国" and returns "".
            if (!("不限").equals(startAddress) && !("起始地").equals(startAddress) && !("目的地").equals(startAddress) && !("全国").equals(startAddress)) {
                return startAddress;
            } else return "";
        } else return "";
    }

    @Override
    public String getStartDistrict() {
        if (tvStartLocation3 != null) {
            String startDistrict = tvStartLocation3.getText().toString().trim();
            // Same placeholder set as getStartAddress, applied to the district label.
            if (!("不限").equals(startDistrict)
                    && !("起始地").equals(startDistrict)
                    && !("目的地").equals(startDistrict)
                    && !("全国").equals(startDistrict)) {
                return startDistrict;
            } else return "";
        } else return "";
    }

    @Override
    public String getStartProvince() {
        // Returns "" in this base, which callers of the contract read as an empty filter value.
        return "";
    }

    @Override
    public String getArriveAddress() {
        if (tvDestinationLocation1 != null) {
            String arriveAddress = tvDestinationLocation1.getText().toString().trim();
            // The arrival getters treat only "不限", "目的地" and "全国" as placeholders; a label reading
            // "起始地" is returned as it stands.
            if (!("不限").equals(arriveAddress)
                    && !("目的地").equals(arriveAddress)
                    && !("全国").equals(arriveAddress)) {
                return arriveAddress;
            } else return "";
        } else return "";
    }


    @Override
    public String getArriveDistrict() {
        if (tvDestinationLocation3 != null) {
            String arriveDistrict = tvDestinationLocation3.getText().toString().trim();
            // Same placeholder set as getArriveAddress, applied to the district label.
            if (!("不限").equals(arriveDistrict)
                    && !("目的地").equals(arriveDistrict)
                    && !("全国").equals(arriveDistrict)) {
                return arriveDistrict;
            } else return "";
        } else return "";
    }

    @Override
    public String getArriveProvince() {
        return "";
    }


    /**
     * This getter and the three below return "" here, so car type, car length, label and price are
     * empty filter values unless a subclass overrides them.
     */
    @Override
    public String getCarType() {
        return "";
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
    public void showAddressPickerDialog(String pickerTitle, LocalCityDataSource localCityDataSource) {
        // The presenter is the selection listener, so the chosen option indices go to its
        // onOptionsSelect rather than to this fragment.
        pvOptions = new OptionsPickerBuilder
                (getActivity(), (OnOptionsSelectListener) getPresenter())
                .setTitleText(pickerTitle)
                .setTitleBgColor(ContextCompat.getColor(getHostContext(), R.color.white))
                .setBgColor(ContextCompat.getColor(getHostContext(), R.color.white))
                .setCancelColor(ContextCompat.getColor(getHostContext(), R.color.c_pressed_picker_cancel))
                .setSubmitColor(ContextCompat.getColor(getHostContext(), R.color.c_pressed_second_primary_dark))
                .setDividerColor(ContextCompat.getColor(getHostContext(), R.color.divider_background))
                .setTextColorCenter(ContextCompat.getColor(getHostContext(), R.color.c_666666))
                .setContentTextSize(17)
                .build();
        // Province, city and district lists from the data source fill the picker's three linked
        // columns.
        pvOptions.setPicker(localCityDataSource.getProvinceList(), localCityDataSource.getCityList(), localCityDataSource.getDistrictList());
        pvOptions.show();
    }

    @Override
    public void getDataFromNet(int what, boolean reset) {
        // The base only restarts paging when reset is true; with reset false, or before initRv,
        // nothing happens here.
        if (reset) {
            if (mAdapter != null) {
                mAdapter.pageReset();
            }
        }
    }

    /**
     * Appends the items and refreshes the list; a null adapter, before initRv or after onDestroy,
     * drops the data.
     */
    protected <T> void addAdapterData(List<T> data) {
        if (mAdapter != null) {
            mAdapter.addDataNotifyDataSetChanged(data);
        }
    }

    protected void startLocation() {
        if (getPresenter() != null) {
            getPresenter().startLocation();
        }
    }

    private void getPermission() {
        // The result arrives asynchronously as a Boolean: granted starts location, denied asks the
        // host to show a permission dialog, which requires the host to be a BaseActivity.
        PermissionUtil.locationRequest(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    startLocation();
                } else {
                    ((BaseActivity) getHostActivity()).showPermissionDialog("请打开定位权限后重试!");
                }
            }
        });
    }


    /**
     * Parses a fixed JSON array of two entries into SourceList.Source objects with Gson.
     */
    public List<SourceList.Source> getTestData() {
        Gson gson = new Gson();
        String json = "[{\"fbzScore\":4.9167,\"isFollow\":0,\"publisherState\":\"待认证\",\"registerTime\":\"2016-09-26 14:29:48\",\"distance\":null,\"datas\":null,\"types\":\"2\",\"stats\":\"2\",\"id\":\"R201703061535299394\",\"state\":0,\"loadTime\":null,\"carLength\":4.2,\"goodsName\":\"身体\",\"fbzId\":\"12ccb40a-4cb2-498c-ab64-58c348842591\",\"reqType\":0,\"weight\":2,\"price\":null,\"priceType\":1,\"carLoad\":null,\"createDate\":\"2017-03-06 15:35:29\",\"carVolume\":null,\"payType\":null,\"img\":null,\"img2\":null,\"bidCyzCnt\":0,\"carType\":\"平板车\",\"arriveAddressDetail\":\"首都医科大学.右安门外西头条10号\",\"startProvince\":\"重庆市\",\"startDistrict\":\"\",\"startAddressDetail\":\"重庆医科大学袁家岗校区.医学院路1号\",\"arriveProvince\":\"北京市\",\"arriveDistrict\":\"\",\"isNeedInvoice\":0,\"deliverUsername\":\"张三\",\"arriveUsername\":\"哈哈\",\"deliverTime\":\"2017-03-06\",\"arriveLimit\":2,\"publishScope\":0,\"availableTime\":null,\"goodsRemark\":null,\"isNeedUnload\":null,\"confirmCyzCnt\":0,\"startAddress\":\"重庆市\",\"arriveAddress\":\"北京市\",\"deliverPhone\":\"13800000000\",\"arrivePhone\":\"13800000001\",\"finishWeight\":0,\"startLatitude\":\"(106.507914,29.533186)\",\"arriveLatitude\":\"(116.352795,39.863488)\",\"isVIP\":0},{\"fbzScore\":4.9167,\"isFollow\":0,\"publisherState\":\"待认证\",\"registerTime\":\"2016-09-26 14:29:48\",\"distance\":null,\"datas\":null,\"types\":\"2\",\"stats\":\"2\",\"id\":\"R201703061502111376\",\"state\":0,\"loadTime\":null,\"carLength\":4.2,\"goodsName\":\"送水\",\"fbzId\":\"12ccb40a-4cb2-498c-ab64-58c348842591\",\"reqType\":0,\"weight\":2,\"price\":null,\"priceType\":1,\"carLoad\":null,\"createDate\":\"2017-03-06 15:02:11\",\"carVolume\":null,\"payType\":null,\"img\":null,\"img2\":null,\"bidCyzCnt\":0,\"carType\":\"平板车\",\"arriveAddressDetail\":\"首都医科大学.右安门外西头条10号\",\"startProvince\":\"重庆市\",\"startDistrict\":\"\",\"startAddressDetail\":\"重庆医科大学袁家岗校区.医学院路1号\",\"arriveProvince\":\"北京市\",\"arriveDistrict\":\"\",\"isNeedInvoice\":0,\"deliverUsername\":\"张三\",\"arriveUsername\":\"送水的\",\"deliverTime\":\"2017-03-06\",\"arriveLimit\":2,\"publishScope\":0,\"availableTime\":null,\"goodsRemark\":null,\"isNeedUnload\":null,\"confirmCyzCnt\":0,\"startAddress\":\"重庆市\",\"arriveAddress\":\"北京市\",\"deliverPhone\":\"13800000000\",\"arrivePhone\":\"13800000002\",\"finishWeight\":0,\"startLatitude\":\"(106.507914,29.533186)\",\"arriveLatitude\":\"(116.352795,39.863488)\",\"isVIP\":0}]";
        // TypeToken keeps the generic List element type that a plain class literal would lose to
        // erasure, so Gson builds Source objects instead of maps.
        java.lang.reflect.Type type = new TypeToken<List<SourceList.Source>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
