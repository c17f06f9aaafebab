/*
 * Shows the take-order screen for one freight source. The SourceDetailModel arrives in the intent
 * extra "MODEL", is kept across recreation in the saved-instance bundle under the same key, and
 * fills the route, car type, price, remaining weight and loading time labels. initView creates the
 * TakeOrderPresenter, schedules its authentication check for 300 ms later and hands the weight and
 * quote fields to watcherEditText. The TakeOrderContract.V methods below are how the presenter
 * reads the model and inputs and writes totals, insurance figures, button state and background.
 * Submitting runs local validation first, then passes the insurance choice to the presenter; a
 * true result opens the order list and closes this screen.
 */
package com.torroria.ddgt.module.order.take_order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.authentication.AuthenticationMainActivity;
import com.torroria.ddgt.module.login_register.LoginRegisterMainActivity;
import com.torroria.ddgt.module.order.MyOrderActivity;
import com.torroria.ddgt.module.source.source_detail.SourceDetailModel;
import com.torroria.ddgt.module.web.WebViewActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ToastUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.CustomEditText;
import com.lorvelin.widget.util.DialogUtil;

public class TakeOrderActivity extends BaseActivity<TakeOrderContract.P> implements TakeOrderContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.content_container)
    FrameLayout mContentRoot;

    @BindView(R.id.start_city)
    TextView tvStartCity;
    @BindView(R.id.start_district)
    TextView tvStartDistrict;
    @BindView(R.id.arrive_city)
    TextView tvArriveCity;
    @BindView(R.id.arrive_district)
    TextView tvArriveDistrict;

    @BindView(R.id.car_type)
    TextView tvCarType;//车辆类型
    @BindView(R.id.freight_unit)
    TextView tvFreightUnit;//货运运价信息
    @BindView(R.id.last_weight)
    TextView tvLastWeight;//剩余库存
    @BindView(R.id.load_goods_time)
    TextView tvLoadGoodsTime;//装货时间
    @BindView(R.id.et_load_weight)
    CustomEditText etLoadWeight;//承运量
    @BindView(R.id.et_freight_unit)
    CustomEditText etFreightUnit;//报价

    @BindView(R.id.all_freight_money)
    TextView tvAllFreightMoney;//货运总价
    @BindView(R.id.cb_insurance_empty_drive)
    CheckBox cbInsuranceEmptyDrive;//是否空驶投保
    @BindView(R.id.insurance_money)
    TextView tvInsuranceMoney;//投保金额
    @BindView(R.id.insurance_plate_number)
    TextView tvPlateNumber;//车牌号
    @BindView(R.id.insurance_weight)
    TextView tvWeight;//总载重量

    @BindView(R.id.insure_phone)
    CustomEditText etInsurePhone;//投保电话
    @BindView(R.id.insurance_pay)
    TextView tvInsurancePay;//保险费
    @BindView(R.id.btn)
    Button btn;

    // 相关数据字段
    private SourceDetailModel model;

    /**
     * Returns silently on a null context. A logged-in user gets this screen with the model
     * parcelled as "MODEL"; anyone else gets a login toast and the login screen instead, so this
     * method never opens the screen for a user who is not logged in.
     */
    public static void start(Context context, SourceDetailModel model) {
        if (context == null) {
            return;
        }
        if (LoginUserHelper.isLogin()) {
            context.startActivity(ActivityUtil.createIntent(context, TakeOrderActivity.class)
                    .putExtra("MODEL", model));
        } else {
            ToastUtil.show("请先登录");
            LoginRegisterMainActivity.start(context);
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // The back button finishes the activity with no confirmation.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("接单");
    }

    @Override
    protected void initView() {
        // If the extra is missing, model stays null and setViewData returns without touching any
        // label.
        if (getIntent() != null) {
            model = getIntent().getParcelableExtra("MODEL");
        }
        // The presenter must be set before setViewData, because setViewData calls
        // getPresenter().watcherEditText behind a null check and would otherwise skip attaching
        // the input watchers.
        TakeOrderContract.P presenter = new TakeOrderPresenter(this);
        setPresenter(presenter);

        if (toolbar != null) {
            // The authentication check is posted to run 300 ms later; if toolbar is null it never
            // runs.
            toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPresenter().checkIsAuthentication();
                }
            }, 300);
        }
        setViewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewUtil.makeEditTextLoseFocus(toolbar); // 回到界面时让输入框失去焦点
    }

    @Override
    public void destroyAllView() {
        // Drops the model reference before the base teardown runs.
        model = null;
        super.destroyAllView();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after initView, so a saved model replaces whatever was read from the intent.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            model = savedInstanceState.getParcelable("MODEL");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            bundle.putParcelable("MODEL", model);
        }
    }

    /**
     * One handler serves both the submit button and the notice view; submit goes ahead only when
     * checkEditTextCompleted returns true.
     */
    @OnClick({R.id.btn, R.id.need_know})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.need_know:
                // Opens a fixed page in the in-app web view.
                WebViewActivity.start(getHostContext(), "http://www.freight-portal.example:8080/app-api/page/carrying_anything.html");
                break;
            case R.id.btn:
                if (!checkEditTextCompleted()) {
                    return;
                }
                doTakeOrderAction();
                break;
        }
    }

    /**
     * Any change of the insurance checkbox re-attaches the input watchers. The new state is not
     * passed along; the presenter can read it through isSelectAddInsurance.
     */
    @OnCheckedChanged(R.id.cb_insurance_empty_drive)
    void onCheckChangedListener(CompoundButton button, boolean isChecked) {
        if (getPresenter() != null) {
            getPresenter().watcherEditText(etLoadWeight, etFreightUnit);
        }
    }

    /**
     * Sends the checkbox state at the moment of the tap; doTakeOrderResult is the V method for the
     * outcome.
     */
    private void doTakeOrderAction() {
        if (getPresenter() != null) {
            getPresenter().doTakeOrderAction(cbInsuranceEmptyDrive.isChecked());
        }
    }

    @SuppressLint("SetTextI18n")
    private void setViewData() {
        if (model == null) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().watcherEditText(etLoadWeight, etFreightUnit);
        }

        // 装货地址
        setStartAddress(model.getStartAddress(), model.getStartDistrict());
        // 目的地址
        setArriveAddress(model.getArriveAddress(), model.getArriveDistrict());
        // 车辆类型
        if (tvCarType != null && !StringUtil.isEmpty(model.getCarType())) {
            tvCarType.setText(model.getCarType());
        }
        if (tvFreightUnit != null && !StringUtil.isEmpty(model.getPrice() + "")) {
            // The unit comes from the model's req type string and falls back to 吨 when req is
            // null, e.g. price 120 with a null req shows "120元/吨".
            tvFreightUnit.setText(model.getPrice() + "元/" + (model.getReq() != null ? model.getReq().getReqTypeStr() : "吨"));
        }
        if (tvLastWeight != null) {
            // Remaining stock is total weight minus finished weight, e.g. 30 and 12 give 18
            // followed by the same unit rule as the price label.
            tvLastWeight.setText((model.getWeight() - model.getFinishWeight()) + (model.getReq() != null ? model.getReq().getReqTypeStr() : "吨"));
        }
        if (tvLoadGoodsTime != null && !StringUtil.isEmpty(model.getDeliverTime())) {
            tvLoadGoodsTime.setText(model.getDeliverTime());
        }

        // The total starts at ￥0.0 until the presenter sets a computed value.
        setAllFreightText("￥0.0");
    }

    @Override
    public SourceDetailModel getModel() {
        return model;
    }

    private void setStartAddress(String startAddress, String startDistrict) {
        // Null or empty parts are skipped, leaving whatever text the layout already shows.
        if (tvStartCity != null && !StringUtil.isEmpty(startAddress)) {
            tvStartCity.setText(startAddress);
        }
        if (tvStartDistrict != null && !StringUtil.isEmpty(startDistrict)) {
            tvStartDistrict.setText(startDistrict);
        }
    }

    private void setArriveAddress(String arriveAddress, String arriveDistrict) {
        if (tvArriveCity != null && !StringUtil.isEmpty(arriveAddress))
            tvArriveCity.setText(arriveAddress);
        if (tvArriveDistrict != null && !StringUtil.isEmpty(arriveDistrict)) {
            tvArriveDistrict.setText(arriveDistrict);
        }
    }

    /**
     * 货运总价
     */
    @Override
    public void setAllFreightText(String allFreightMoney) {
        // Like the other setters below, an empty or null value is ignored, so these setters cannot
        // clear a label; the previous text stays.
        if (tvAllFreightMoney != null && !StringUtil.isEmpty(allFreightMoney)) {
            tvAllFreightMoney.setText(allFreightMoney);
        }
    }

    /**
     * 投保金额
     */
    @Override
    public void setInsuranceMoney(String insureMoney) {
        if (tvInsuranceMoney != null && !StringUtil.isEmpty(insureMoney)) {
            tvInsuranceMoney.setText(insureMoney);
        }
    }

    /**
     * 投保车牌号
     */
    @Override
    public void setPlateNumber(String plateNumber) {
        if (tvPlateNumber != null && !StringUtil.isEmpty(plateNumber)) {
            tvPlateNumber.setText(plateNumber);
        }
    }

    /**
     * 总载荷重
     */
    @Override
    public void setDriverCarWeight(String weight) {
        if (tvWeight != null && !StringUtil.isEmpty(weight)) {
            tvWeight.setText(weight);
        }
    }

    /**
     * 空载投保 保险费
     */
    @Override
    public void setInsurancePay(String pay) {
        if (tvInsurancePay != null && !StringUtil.isEmpty(pay)) {
            tvInsurancePay.setText(pay);
        }
    }

    @Override
    public void hidBlurMaskView() {
        // Replaces any blurred bitmap background with plain white.
        if (mContentRoot != null) {
            mContentRoot.setBackgroundColor(ContextCompat.getColor(getHostContext(), R.color.white));
        }
    }

    @Override
    public void showBlurMaskView(Bitmap bitmap) {
        // A null bitmap leaves the current background in place.
        if (mContentRoot != null && bitmap != null) {
            mContentRoot.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    // 实名认证
    @Override
    public void showAuthenticationNoPass(String message) {
        // Whichever action is pressed, the screen closes; only action index 1 opens the
        // authentication screen first.
        DialogUtil.showDialogTitle(getHostActivity(), "提示", message, false, false, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                if (index == 1) {
                    AuthenticationMainActivity.start(getHostContext());
                }
                finish();
            }
        });
    }

    @Override
    public void doTakeOrderResult(boolean result) {
        // A false result does nothing here, leaving the user on the form with their input.
        if (result) {
            MyOrderActivity.start(getHostContext());
            finish();
        }
    }

    /**
     * Trimmed, so a phone made only of spaces comes back as an empty string.
     */
    @Override
    public String getInputInsurancePhoneNumber() {
        // 投保固定电话
        return etInsurePhone.getText().toString().trim();
    }

    @Override
    public void setBtnEnable(boolean enable, String btnText) {
        // A null or empty btnText only toggles the enabled state and keeps the current label.
        if (btn != null) {
            btn.setEnabled(enable);
            if (!StringUtil.isEmpty(btnText)) {
                btn.setText(btnText);
            }
        }
    }

    // 是否选中空载保险
    @Override
    public boolean isSelectAddInsurance() {
        // Returns false when the checkbox is not bound.
        return cbInsuranceEmptyDrive != null && cbInsuranceEmptyDrive.isChecked();
    }

    // 检测所有必输项是否输入完毕
    private boolean checkEditTextCompleted() {
        // 承运量 / 投保电话(空载投保时) / 报价
        if ((etLoadWeight.getText() + "").length() <= 0) {
            showToast("请输入承运量");
            return false;
        }
        // 空载投保
        if (cbInsuranceEmptyDrive.isChecked()) {
            // The phone is required only while insurance is checked. This length check counts
            // spaces, unlike getInputInsurancePhoneNumber, which trims.
            if ((etInsurePhone.getText() + "").length() == 0) {
                showToast("请输入投保电话");
                return false;
            }
        }
        if ((etFreightUnit.getText() + "").length() <= 0) {
            showToast("请输入报价");
            return false;
        }
        // Input that parseDouble rejects, such as "1.2.3", throws and is reported below as one
        // general input error. The 80000 cap is tested before the zero checks: weight 40 × quote
        // 2500 = 100000 fails the cap, while a quote of 0 gives product 0, passes the cap and hits
        // the quote-zero message.
        try {
            double loadWeight = Double.parseDouble(etLoadWeight.getText() + "");
            double freightUnit = Double.parseDouble(etFreightUnit.getText() + "");
            double result = loadWeight * freightUnit;
            // 单个货源总金额不能超过8万元 /单位: 元
            if (result > 80000) {
                showToast("单个货源总运费不能超过8万元，请重新输入！");
                return false;
            } else if (freightUnit == 0) {
                showToast("报价不能为0");
                return false;
            } else if (loadWeight == 0) {
                showToast("承运量不能为0");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请输入正确的承运量和报价");
            return false;
        }

        // Authentication is checked last, so input errors are always reported before a missing
        // authentication.
        if (!LoginUserHelper.isAuthentication()) {
            // 没有认证通过
            showToast("您还未认证通过,请通过后重试");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and listeners to this activity after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_take_order;
    }
}
