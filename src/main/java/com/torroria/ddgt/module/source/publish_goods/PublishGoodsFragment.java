/*
 * A fragment with a form for publishing a freight listing. It gathers phones, weight, unit price
 * and cargo name, a goods type and a car type from presenter-loaded pickers, a load date, and a
 * load and an unload address. After validation it builds a GoodsPublishBody and passes it to the
 * presenter's getWalletInfo. The presenter answers through the V callbacks. An address is picked
 * in stages: a region picker, then the three set… callbacks, then SearchActivity, then a
 * LocationAddressInfo event that supplies coordinates. The publish scope from the arguments
 * decides the toolbar, whether cyzId is sent, and whether the host closes after success.
 */
package com.torroria.ddgt.module.source.publish_goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginHelper;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.GoodsModelsResult;
import com.torroria.ddgt.model.goods.GoodsPublishBody;
import com.torroria.ddgt.model.goods.GoodsPublishResult;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.module.wallet.WalletMainActivity;
import com.torroria.ddgt.util.PickerViewUtil;
import com.torroria.ddgt.util.map.LocationAddressInfo;
import com.torroria.ddgt.util.map.SearchActivity;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.DateTimeUtils;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ToastUtil;
import com.lorvelin.widget.CustomEditText;
import com.lorvelin.widget.util.DialogUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields keep the user's choices between asynchronous callbacks, and publishGoods reads them
 * all at once. A successful publish resets them through clearDate.
 */
public class PublishGoodsFragment extends BaseFragment<PublishGoodsContract.P> implements PublishGoodsContract.V {
    @BindView(R.id.topBar) QMUITopBarLayout toolbar;
    @BindView(R.id.select_load_goods_time) TextView tvLoadTime;
    @BindView(R.id.load_goods_address) TextView tvLoadAddress;
    @BindView(R.id.unload_goods_address) TextView tvUnloadAddress;

    @BindView(R.id.et_load_goods_phone) CustomEditText etLoadPhone;
    @BindView(R.id.et_unload_goods_phone) CustomEditText etUnloadPhone;
    @BindView(R.id.et_goods_weight) CustomEditText etGoodsWeight;
    @BindView(R.id.et_freight_unit) CustomEditText etFreightUnit;
    @BindView(R.id.et_goods_name) CustomEditText etGoodsName;

    @BindView(R.id.select_goods_type) TextView tvGoodsType;
    @BindView(R.id.select_car_type) TextView tvCarType;

    private String mDeliverTime = "";//装货时间
    private String mMoney = "";//余额
    /**
     * Holds the name picked in the goods-type picker. It is sent twice, as goodsType and as
     * goodsName, while the typed cargo name goes to goodsRealName.
     */
    private String mModelType;//货物类型
    private String mCarType;//车辆类型

    private String mArriveProvince;//到达-省
    private String mArriveAddress;//到达-地址
    private String mArriveDistrict;//到达-区
    private String mArriveAddressDetail;//到达-详细地址
    /**
     * The coordinates come only from subscribeEvent. If the search step never returns, the
     * longitude stays empty and publishGoods rejects the point.
     */
    private String mArriveLatitude;//到达-纬度
    private String mArriveLongitude;//到达-经度

    private String mStartProvince;//开始-省
    private String mStartAddress;//开始-地址
    private String mStartDistrict;//开始-区
    private String mStartAddressDetail;//开始-详细地址
    private String mStartLatitude;//开始-纬度
    private String mStartLongitude;//开始-经度
    /**
     * 0 means a standalone publish with the toolbar shown. Any other value comes from the "type"
     * argument, hides the toolbar, attaches cyzId, and finishes the host after a successful
     * publish.
     */
    private int mPublishScope = 0;//发布范围
    private String cyzId = "";
    /**
     * A new picker is built on every tap and replaces this reference.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;

    /**
     * Both values are read back in initToolbar. With type 0 the id is ignored.
     */
    public static PublishGoodsFragment newInstance(String id, int type) {
        PublishGoodsFragment fragment = new PublishGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cyzId", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int setLayoutResId() {
        return R.layout.fragment_publish_goods;
    }

    /**
     * The scope and cyzId are read here from the arguments, so they are fixed before any click
     * handler can use them.
     */
    @Override protected void initToolbar(View mRootView) {
        Bundle bundle = getArguments();
        mPublishScope= bundle.getInt("type", 0);
        if (mPublishScope != 0) {
            toolbar.setVisibility(View.GONE);
            cyzId = bundle.getString("cyzId", "");
        } else{
            StatusBarUtil.darkMode(getHostActivity());
            StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
            toolbar.setTitle("发布货源");
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The click handlers check getPresenter() for null, so a tap before this runs does nothing.
     */
    @Override protected void initView(View mRootView) {
        setPresenter(new PublishGoodsPresenter(this));
    }

    /**
     * The keyboard is hidden first so it does not stay open over the picker dialogs. The load and
     * unload rows pass 0 and 1, the same codes later used as TYPE for SearchActivity and read back
     * through getType in subscribeEvent.
     */
    @OnClick({ R.id.select_goods_type_parent, R.id.select_car_type_parent, R.id.select_load_goods_time_parent, R.id.load_goods_address_parent, R.id.unload_goods_address_parent, R.id.btn }) void onClick(View view) {
        QMUIKeyboardHelper.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.select_goods_type_parent:
                if (getPresenter() != null) getPresenter().getGoodsModels();
                break;
            case R.id.select_car_type_parent:
                if (getPresenter() != null) getPresenter().getCarType();
                break;
            case R.id.select_load_goods_time_parent:
                showTimePickerDialog();
                break;
            case R.id.load_goods_address_parent:
                if (getPresenter() != null) getPresenter().getCityDataSource(0);
                break;
            case R.id.unload_goods_address_parent:
                if (getPresenter() != null) getPresenter().getCityDataSource(1);
                break;
            case R.id.btn:
                publishGoods();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order and the first one that fails shows its toast and returns, so nothing
     * is sent. When the user is not logged in it returns without a toast here.
     */
    private void publishGoods() {
        if (!LoginHelper.isLogin(getHostActivity())) return;//未登录 不可发布
        if (!LoginUserHelper.isAuthentication()) {
            showToast("您还未通过认证");//未认证
            return;
        }
        String loadPhone = etLoadPhone.getText().toString();
        String unloadPhone = etUnloadPhone.getText().toString();
        String weight = etGoodsWeight.getText().toString();
        String price = etFreightUnit.getText().toString();
        String goodsName = "" + etGoodsName.getText();

        if (StringUtil.isEmpty(loadPhone)) {
            showToast("请输入装货电话");
            return;
        }
        // The number must match RegexUtils' exact mobile-number pattern; being non-empty is not
        // enough.
        if (!RegexUtils.isMobileExact(loadPhone)) {
            showToast("请输入正确的装货电话");
            return;
        }
        if (StringUtil.isEmpty(unloadPhone)) {
            showToast("请输入卸货人电话");
            return;
        }
        if (!RegexUtils.isMobileExact(unloadPhone)) {
            showToast("请输入正确的卸货人电话");
            return;
        }
        if (StringUtil.isEmpty(weight)) {
            showToast("请输入重量");
            return;
        }
        if (StringUtil.isEmpty(price)) {
            showToast("请输入单价");
            return;
        }
        if (StringUtil.isEmpty(mStartAddress)) {
            showToast("请选择装货点");
            return;
        }
        if (StringUtil.isEmpty(mArriveAddress)) {
            showToast("请选择卸货点");
            return;
        }
        if (StringUtil.isEmpty(mDeliverTime)) {
            showToast("请选择装货时间");
            return;
        }
        if (StringUtil.isEmpty(mModelType)) {
            showToast("请选择货物类型");
            return;
        }
        if (StringUtil.isEmpty(mCarType)) {
            showToast("请选择车辆类型");
            return;
        }
        if (StringUtil.isEmpty(mDeliverTime)) {
            showToast("请选择装货时间");
            return;
        }
        // An address can be chosen as a region without finishing the search step. mStartAddress is
        // then set but the longitude is not, so this catch is needed.
        if (StringUtil.isEmpty(mStartLongitude)) {
            showToast("无效的装货点,请重新选择");
            return;
        }
        if (StringUtil.isEmpty(mArriveLongitude)) {
            showToast("无效的卸货点,请重新选择");
            return;
        }
        if (StringUtil.isEmpty(goodsName)) {
            showToast("请输入货物名称");
            return;
        }
        // Both texts must parse as doubles, and a NumberFormatException falls to the generic
        // toast. The total cap is checked first: price 400 and weight 200 give 80000 and pass,
        // while weight 200.5 gives 80200 and is rejected. A zero weight passes the cap and is then
        // stopped by the next check.
        try {
            Double pgPrice = Double.parseDouble(price);
            Double pgWeight = Double.parseDouble(weight);
            if (pgPrice * pgWeight > 80000) {
                showToast("单个货源总运费不能超过8万元，请重新输入！");
                return;
            }
            if (pgWeight == 0) {
                showToast("货物重量不能为0");
                return;
            }
            if (pgPrice == 0) {
                showToast("运费不能为0");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("请输入正确的重量和单价");
            return;
        }
        // The loading dialog appears only after every check has passed.
        showLoadingDialog("发布中...");

        GoodsPublishBody body = new GoodsPublishBody();
        body.setArriveAddress(mArriveAddress);//获取卸货地概略地址
        body.setWeight(weight);//获取本货源重量
        body.setStartDistrict(mStartDistrict);//获取装货地区县信息
        body.setStartAddressDetail(mStartAddressDetail);//获取装货地区县+详细信息
        body.setStartAddress(mStartAddress);//装货地概要地址
        body.setStartProvince(mStartProvince);//装货地省市信息
        // Both coordinates go into one string with longitude first, for example "(116.4,39.9)" for
        // longitude 116.4 and latitude 39.9.
        body.setStartLatitude("("+mStartLongitude+","+mStartLatitude+")");//获取装货经纬度
        body.setGoodsName(mModelType);
        body.setArriveProvince(mArriveProvince);//获取卸货地省市信息
        body.setArriveAddressDetail(mArriveAddressDetail);//获取卸货地区县+详细信息
        body.setArriveDistrict(mArriveDistrict);//获取卸货地区县信息
        body.setArriveLatitude("("+mArriveLongitude+","+mArriveLatitude+")");//获取卸货地经纬度
        body.setArrivePhone(unloadPhone);//获取收货人电话
        body.setCarType(mCarType);//车辆类型
        body.setReceipteType("2");//回单类型
        body.setPublishScope(mPublishScope);//发布范围
        body.setDeliverTime(mDeliverTime);//装货时间
        body.setFbzId(LoginUserHelper.getUserId());//发布者ID
        // Weight and price are sent as the raw typed text, not as the parsed doubles. The same
        // unit price fills both unitPrice and price.
        body.setUnitPrice(price);//单价
        body.setPrice(price);//单价
        body.setGoodsType(mModelType);//货物类型
        body.setDeliverPhone(loadPhone);//装货电话
        body.setGoodsRealName(goodsName);//获取货物名称
        // cyzId is attached only for a non-zero scope. The finished body then goes to
        // getWalletInfo, which checks the balance.
        if (mPublishScope != 0) body.setCyzId(cyzId);

        //检测账户余额
        if (getPresenter() != null) getPresenter().getWalletInfo(body);
    }

    /**
     * Must be called before setStartDistrictText, which concatenates the province into the detail
     * address.
     */
    @Override public void setStartProvince(String province) {
        mStartProvince = province;
    }

    @Override public void setStartAddressText(String city) {
        mStartAddress = city;
    }

    /**
     * Builds the detail address by joining province, city and district with no separators, so "A",
     * "B", "C" give "ABC". It then opens SearchActivity with TYPE 0, and subscribeEvent later
     * replaces this detail with the searched one.
     */
    @Override public void setStartDistrictText(String startDistrict, String addressCode) {
        mStartDistrict = startDistrict;
        mStartAddressDetail = mStartProvince + mStartAddress + mStartDistrict;
        Bundle bundle = new Bundle();
        bundle.putString("DISTRICT", mStartDistrict);
        bundle.putString("PROVINCE", mStartProvince);
        bundle.putString("CITY", mStartAddress);
        bundle.putInt("TYPE", 0);
        bundle.putString("CODE", addressCode);
        SearchActivity.start(getHostActivity(), bundle);
    }

    @Override public void setArriveProvince(String province) {
        mArriveProvince = province;
    }

    /**
     * Must run before setArriveDistrictText for the same reason as on the load side.
     */
    @Override public void setArriveAddressText(String city) {
        mArriveAddress = city;
    }

    /**
     * The unload counterpart of setStartDistrictText. TYPE 1 sends the search result to the arrive
     * branch of subscribeEvent.
     */
    @Override public void setArriveDistrictText(String arriveDistrict, String addressCode) {
        mArriveDistrict = arriveDistrict;
        mArriveAddressDetail = mArriveProvince + mArriveAddress + mArriveDistrict;
        Bundle bundle = new Bundle();
        bundle.putString("DISTRICT", mArriveDistrict);
        bundle.putString("PROVINCE", mArriveProvince);
        bundle.putString("CITY", mArriveAddress);
        bundle.putString("CODE", addressCode);
        bundle.putInt("TYPE", 1);
        SearchActivity.start(getHostActivity(), bundle);
    }

    /**
     * Shows no dialog and gives no feedback when the data source is null. The presenter is handed
     * to PickerViewUtil together with the province, city and district lists.
     */
    @Override public void showAddressPickerDialog(String title, LocalCityDataSource cityDataSource) {
        if (cityDataSource != null) {
            PickerViewUtil.showPickerView(getHostActivity(), getPresenter(), title, cityDataSource.getProvinceList(), cityDataSource.getCityList(), cityDataSource.getDistrictList());
        }
    }

    /**
     * options1 indexes directly into modelList, and the chosen name is stored and shown. An empty
     * list on success opens no picker and shows no toast.
     */
    @Override public void onGoodsModelsResult(boolean success, final List<GoodsModelsResult.Model> modelList, Object message) {
        if (success) {
            if (!CheckUtil.checkListIsEmpty(modelList)) {
                OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mModelType = modelList.get(options1).getName();
                        tvGoodsType.setText(mModelType);
                    }
                };
                PickerViewUtil.showPickerView(getHostActivity(), listener, "选择货物类型", modelList);
            }
        } else {
            ToastUtil.show(message.toString());
        }
    }

    /**
     * Works like the goods-type handler but stores getPName(). Joining message with "" turns a
     * null message into the text "null" instead of throwing.
     */
    @Override public void onCarTypeResult(boolean success, final List<GoodsCarTypeResult.CarType> modelList, Object message) {
        if (success) {
            if (!CheckUtil.checkListIsEmpty(modelList)) {
                OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mCarType = modelList.get(options1).getPName();
                        tvCarType.setText(mCarType);
                    }
                };
                PickerViewUtil.showPickerView(getHostActivity(), listener, "选择车辆类型", modelList);
            }
        } else {
            ToastUtil.show(message + "");
        }
    }

    /**
     * Only success is handled here. The edit fields and the stored choices are cleared, and for a
     * non-zero scope the host activity is closed.
     */
    @Override public void onPublishGoodsResult(boolean success, GoodsPublishResult result, Object message) {
        if (success) {
            showToast("发布成功");
            clearView();
            clearDate();
            if (mPublishScope != 0) getHostActivity().finish();
        }
    }


    /**
     * When success is false, the balance argument carries the message that is shown.
     */
    @Override public void setBalanceText(boolean success, String balance) {
        if (success) {
            mMoney = balance;
        } else {
            ToastUtil.show(balance);
        }
    }

    /**
     * Index 1 is the second action ("确定"), which opens the wallet screen. Index 0 ("取消") starts
     * nothing.
     */
    @Override public void showBalanceFail() {
        DialogUtil.showDialogRedTextTitle(getHostActivity(), "余额不足", "账户可用余额不足,请前往充值", "取消", "确定", new QMUIDialogAction.ActionListener() {
            @Override public void onClick(QMUIDialog dialog, int index) {
                if (index == 1) WalletMainActivity.start(getHostContext());
            }
        });
    }

    @Override public void showOpenWallet() {
        DialogUtil.showSingleBtnNoTitle(getContext(), "您还未开通钱包,请开通钱包后重试", new QMUIDialogAction.ActionListener() {
            @Override public void onClick(QMUIDialog dialog, int index) {
            }
        });
    }

    /**
     * Resets every pick to an empty string so the next publish has to select everything again.
     * mPublishScope and cyzId are kept.
     */
    private void clearDate() {
        mModelType = "";
        mDeliverTime = "";
        mCarType = "";
        mArriveLongitude = "";//到达-经度
        mArriveLatitude = "";//到达-纬度
        mArriveDistrict = "";//到达-区
        mArriveAddressDetail = "";//到达-详细地址
        mArriveProvince = "";//到达-省
        mStartLongitude = "";//开始-经度
        mStartLatitude = "";//开始-纬度
        mStartProvince = "";//开始-省
        mStartAddress = "";//开始-地址
        mStartDistrict = "";//开始-区
        mArriveAddress = "";//到达-地址
    }

    /**
     * Returning true opts this fragment into EventBus, which subscribeEvent relies on.
     */
    @Override public boolean useEventBus() {
        return true;
    }

    /**
     * Clears the typed fields and puts the placeholder strings back on the picker labels.
     */
    private void clearView() {
        etLoadPhone.setText("");
        etUnloadPhone.setText("");
        etGoodsWeight.setText("");
        etFreightUnit.setText("");
        etGoodsName.setText("");
        tvCarType.setText(getResources().getString(R.string.publish_goods_car_type));
        tvGoodsType.setText(getResources().getString(R.string.publish_goods_type));
        tvLoadAddress.setText(getResources().getString(R.string.publish_goods_start_address));
        tvUnloadAddress.setText(getResources().getString(R.string.publish_goods_arrive_address));
        tvLoadTime.setText(getResources().getString(R.string.publish_goods_deliver));
    }

    /**
     * Shows only year, month and day. The range starts today, because set(y, m, d) keeps the
     * current time of day. The chosen date is stored as yyyy-MM-dd.
     */
    private void showTimePickerDialog() {
        Calendar selectedDate = Calendar.getInstance();//当前日期

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(2222, 12, 30);

        pvTime = new TimePickerBuilder(getHostContext(), new OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {
                mDeliverTime = DateTimeUtils.format(date, "yyyy-MM-dd");
                tvLoadTime.setText(mDeliverTime);
            }
        }).setType(new boolean[] { true, true, true, false, false, false })// 只显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setTitleSize(20)// 标题文字大小
                .setTitleText("选择时间")// 标题文字
                .setOutSideCancelable(false)// 点击屏幕外是否可取消
                .isCyclic(true)// 是否循环滚动
                .setDate(selectedDate)// 默认选中当前日期
                .setRangDate(startDate, endDate)// 起始和终止时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).build();
        pvTime.show();
    }


    /**
     * Runs on the main thread because it updates TextViews. Type 0 updates the load point and any
     * other type updates the unload point. The detail is left out of the label when it equals the
     * district: district "X" with detail "X" shows "P C X", but with detail "X Rd 5" it shows "P C
     * X X Rd 5".
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void subscribeEvent(LocationAddressInfo state) {
        if (state.getType() == 0) {//start
            mStartAddressDetail = state.getDetailAddress();
            mStartLatitude = state.getLatitude();
            mStartLongitude = state.getLongitude();
            if (mStartDistrict.equals(mStartAddressDetail)) {
                tvLoadAddress.setText(mStartProvince + " " + mStartAddress + " " + mStartDistrict);
            } else {
                tvLoadAddress.setText(mStartProvince + " " + mStartAddress + " " + mStartDistrict + " " + mStartAddressDetail);
            }
        } else {
            mArriveAddressDetail = state.getDetailAddress();
            mArriveLatitude = state.getLatitude();
            mArriveLongitude = state.getLongitude();
            if (mArriveDistrict.equals(mArriveAddressDetail)) {
                tvUnloadAddress.setText(mArriveProvince + " " + mArriveAddress + " " + mArriveDistrict);
            } else {
                tvUnloadAddress.setText(mArriveProvince + " " + mArriveAddress + " " + mArriveDistrict + " " + mArriveAddressDetail);
            }
        }
    }
}
