/*
 * Searches goods sources by text from the search field and lists them with pull-to-refresh and
 * paged load-more. On resume it asks for fine location permission at most once per instance; once
 * permission is held it starts location through the presenter. getLocationResult then loads page
 * 1, or first offers a retry dialog when location fails and the user has not chosen to stop the
 * reminders. The presenter returns each page through getDataResult, which appends it to the
 * adapter, and tapping an item opens its detail screen. The view getters return fixed empty or
 * null filters, except getStartAddress, which returns the typed text.
 */
package com.torroria.ddgt.module.source.source_goods_search;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.source.source_detail.SourceDetailActivity;
import com.torroria.ddgt.module.source.source_goods.SourceGoodsHolder;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.PermissionUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DefaultItemDecoration;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SourceGoodsSearchActivity extends BaseActivity<SourceGoodsSearchContract.P> implements SourceGoodsSearchContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * The row binder that the adapter uses for every item.
     */
    protected BItemView mHolder;
    protected CommonAdapter<SourceList.Source> mAdapter;
    /**
     * Stops the permission request from repeating when the permission dialog itself pauses and
     * resumes this screen.
     */
    private boolean mPermissionRequested;

    public static void start(Context context) {
        // A null context makes this return without starting anything.
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        Intent intent = ActivityUtil.createIntent(context, SourceGoodsSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_source_goods_search;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
        StatusBarUtil.darkMode(getHostActivity());
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SourceGoodsSearchActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter is set before initRv because initRv passes getPresenter() into the row
        // binder.
        setPresenter(new SourceGoodsSearchPresenter(this));
        initEditText();
        initRv();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With permission already granted, location restarts on every resume, and each location
        // result reloads page 1.
        if (!PermissionUtil.checkPermission(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!mPermissionRequested) {
                mPermissionRequested = true;
                getPermission();
            }
        } else {
            startLocation();
        }
    }

    private void initEditText() {
        if (etSearch == null) return;
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key reloads from page 1 with a page reset and hides the keyboard;
                // returning true consumes the action. Other editor actions return false so they
                // keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getDataFromNet(1, true);
                    QMUIKeyboardHelper.hideKeyboard(topBar);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRv() {
        mHolder = new SourceGoodsHolder(this, getPresenter());
        // loadData runs the base adapter's handling first, then requests nextPage with isRefresh
        // false, so paging is not reset and no loading dialog appears.
        mAdapter = new CommonAdapter<SourceList.Source>(getHostActivity(), mHolder) {
            @Override
            public void loadData(int nextPage) {
                super.loadData(nextPage);
                getDataFromNet(nextPage, false);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<SourceList.Source, RViewHolder<SourceList.Source>>() {
            @Override
            public void onItemClick(View itemView, RViewHolder<SourceList.Source> viewHolder, SourceList.Source data, int adapterPosition) {
                // Items without an id are ignored rather than opening an empty detail screen.
                if (!StringUtil.isEmpty(data.getId())) {
                    SourceDetailActivity.start(getHostContext(), data.getId());
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(getHostContext(), R.color.white), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(15), true, true));
        rv.setAdapter(mAdapter);
        mAdapter.setShowSpecialViewWhenHasHeader(false);
        mAdapter.setRefreshLayout(refreshLayout);
        // The adapter acts as both the refresh and the load-more listener, so pulls go through its
        // loadData and end in getDataFromNet.
        refreshLayout.setOnRefreshLoadMoreListener(mAdapter);
    }

    protected void addAdapterData(List<SourceList.Source> data) {
        // After onDestroy has nulled the adapter, late results are dropped.
        if (mAdapter != null) mAdapter.addDataNotifyDataSetChanged(data);
    }

    @Override
    public void getDataResult(boolean isSuccess, List<SourceList.Source> data, Object message) {
        // The loading dialog is hidden on both outcomes. On failure, message + "" turns a null
        // message into the text "null".
        hideLoadingDialog();
        if (isSuccess) {
            addAdapterData(data);
        } else {
            if (mAdapter != null) mAdapter.onNetWorkError(null, message + "");
        }
    }

    @Override
    public void getLocationResult(boolean success, Object message) {
        // On failure with the hint flag unset, the retry dialog is shown; with the flag set, page
        // 1 loads without location. On success, page 1 loads, and the location is also saved when
        // the user is logged in with permission "3".
        if (!success) {
            if (!SettingConfigHelper.getLocationHint()) {
                showLocationDialog();
            } else {
                getDataFromNet(1, true);
            }
        } else {
            getDataFromNet(1, true);
            if (LoginUserHelper.getUserPermission().equals("3") && LoginUserHelper.isLogin()) {
                getPresenter().saveLocation();
            }
        }
    }

    @Override
    public void getDataFromNet(int pageNum, boolean isRefresh) {
        // A refresh resets the adapter's paging before the request is made. The reset happens even
        // when no presenter is attached, and in that case nothing is requested.
        if (isRefresh && mAdapter != null) mAdapter.pageReset();
        if (getPresenter() != null) {
            if (isRefresh) showLoadingDialog("加载中");
            getPresenter().getData(pageNum);
        }
    }

    protected void startLocation() {
        if (getPresenter() != null) getPresenter().startLocation();
    }

    private void getPermission() {
        // A denial shows the permission dialog rather than requesting again; a grant starts
        // location immediately.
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
     * Offers one checkable option not to remind again. Cancel loads page 1 without location.
     * Confirm saves whether the box was checked as the location hint and retries location. Once
     * the box is saved as checked, later failures in getLocationResult skip this dialog and load
     * directly.
     */
    private void showLocationDialog() {
        QMUIDialog.MultiCheckableDialogBuilder multiCheckableDialogBuilder = new QMUIDialog.MultiCheckableDialogBuilder(getHostContext());
        multiCheckableDialogBuilder
                .setTitle("获取位置信息失败,是否重试?")
                .setCheckedItems(new int[]{})
                .addItems(new String[]{"不再提示"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        multiCheckableDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                getDataFromNet(1, true);
                dialog.dismiss();
            }
        });
        multiCheckableDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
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

    @Deprecated
    @Override
    public void showAddressPickerDialog(String title, LocalCityDataSource localCityDataSource) {

    }

    @Override
    public void onDestroy() {
        // The adapter is destroyed and nulled before super.onDestroy, and the null checks
        // elsewhere then ignore late callbacks.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * Sort, label, car type, price and car length always report empty strings from this screen.
     */
    @Override
    public String getSort() {
        return "";
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public String getCarType() {
        return "";
    }

    @Override
    public String getPrice() {
        return "";
    }

    @Override
    public String getCarLength() {
        return "";
    }

    @Deprecated
    @Override
    public String getStartProvince() {
        return null;
    }

    /**
     * Returns null, unlike the filter getters above, which return "".
     */
    @Override
    public String getStartDistrict() {
        return null;
    }

    @Override
    public String getStartAddress() {
        // The search field is null before binding or after unbind, and "" is returned then.
        if (etSearch != null) {
            String s = etSearch.getText().toString().trim();
            // Placeholder labels for start place, destination, nationwide and unlimited are
            // treated as no search text.
            if ("起始地".equals(s) || "目的地".equals(s) || "全国".equals(s) || "不限".equals(s)) {
                return "";
            }
            return s;
        }
        return "";
    }

    @Deprecated
    @Override
    public String getArriveProvince() {
        return null;
    }

    @Deprecated
    @Override
    public String getArriveDistrict() {
        return null;
    }

    @Deprecated
    @Override
    public String getArriveAddress() {
        return null;
    }

    /**
     * The address setters are no-ops, since this screen has no address fields to fill.
     */
    @Deprecated
    @Override
    public void setStartDistrictText(String address) {

    }

    @Deprecated
    @Override
    public void setArriveDistrictText(String address) {

    }

    @Deprecated
    @Override
    public void setStartAddressText(String address) {

    }

    @Deprecated
    @Override
    public void setArriveAddressText(String address) {

    }
}
