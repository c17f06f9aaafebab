/*
 * Shows one insurance policy's details. start() packs the policy id and type into the intent,
 * initView reads them back and creates a WarrantyDetailPresenter, and a delayed getData call asks
 * that presenter to load the detail. The presenter answers through getDataResult, which fills the
 * bound text views from the model's data bean and shows the bottom button area only for one exact
 * state text. The button in that area dials a fixed number.
 */
package com.torroria.ddgt.module.insurance;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;

/**
 * 订单详情-保单详情
 */
public class WarrantyDetailActivity extends BaseActivity<WarrantyDetailContract.P> implements WarrantyDetailContract.V {
    @BindView(R.id.bottom_parent)
    View mBottomBtnParent;
    @BindView(R.id.btnWhole)
    TextView btnWhole;
    @BindView(R.id.tv_order_status)
    TextView tvStatus;
    @BindView(R.id.insurance_type)
    TextView tvInsuranceType;
    @BindView(R.id.tv_insurance_num)
    TextView tvInsuranceNumber;
    @BindView(R.id.plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.insurance_money)
    TextView tvInsuranceMoney;
    @BindView(R.id.order_number)
    TextView tvOrderNumber;
    @BindView(R.id.insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.tv_insurance_pay)
    TextView tvInsurancePay;
    @BindView(R.id.insurance_time)
    TextView tvInsuranceTime;
    @BindView(R.id.buy_time)
    TextView tvBuyTime;
    @BindView(R.id.insurance_phone)
    TextView tvInsurancePhone;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    /**
     * Read from the "ID" extra in initView; it is null if the activity was started without that
     * extra.
     */
    private String mWarrantyId;// 保单ID
    private String mType;// TYPE

    /**
     * 保单详情
     *
     * @param context
     * @param policyId 保单ID
     * @param type     类型
     */
    public static void start(Context context, String policyId, String type) {
        if (context == null) {
            return;
        }
        // The extra keys "ID" and "TYPE" must match the keys read back in initView, or both fields
        // stay null.
        context.startActivity(ActivityUtil.createIntent(context, WarrantyDetailActivity.class)
                .putExtra("ID", policyId)
                .putExtra("TYPE", type));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_warranty_detail;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        toolbar.setTitle("保单详情");
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            mWarrantyId = getIntent().getStringExtra("ID");
            mType = getIntent().getStringExtra("TYPE");
        }
        // The presenter must exist before getData runs, because getData does nothing while
        // getPresenter() is null.
        setPresenter(new WarrantyDetailPresenter(this));
        if (toolbar != null) {
            // Loading is posted 200 ms later on the toolbar rather than called at once. If the
            // toolbar is null, no request is made at all.
            toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 200);
        }
    }

    @OnClick(R.id.btnWhole)
    void onClick(View view) {
        PhoneUtils.dial("02395511");
    }

    @Override
    public void getDataResult(boolean success, WarrantyDetailModel model, Object msg) {
        // A failure or a missing data bean leaves every field as it was; the presenter has already
        // shown the failure message as a toast.
        if (success && model != null) {
            if (model.getData() != null) {
                WarrantyDetailModel.DataBean data = model.getData();
                tvStatus.setText(data.getStateDes());
                tvPlateNumber.setText(data.getLicensePlate());
                tvInsuranceMoney.setText(data.getTotalActualPremium());
                tvInsuranceCompany.setText(data.getAppliName());//保险公司
                tvOrderNumber.setText(data.getOrderid());
                tvInsurancePay.setText(data.getTotalInsuredAmount());//保险金额
                tvInsuranceTime.setText(data.getInsuranceEndDate());//保险期间
                tvBuyTime.setText(data.getInsuranceBeginDate());//购买时间
                tvInsuranceNumber.setText(data.getApplyPolicyNo());
                tvInsurancePhone.setText(data.getTel());
                // An exact string match on the state text decides the bottom area. Only the
                // literal 投保成功 shows it; any other text, including null, hides it.
                if ("投保成功".equals(data.getStateDes())) {
                    mBottomBtnParent.setVisibility(View.VISIBLE);//全险按钮
                } else {
                    mBottomBtnParent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 请求数据
     */
    private void getData() {
        // mWarrantyId and mType may be null here if the extras were missing; they are passed
        // through unchanged.
        if (getPresenter() != null) {
            getPresenter().getData(mWarrantyId, mType);
        }
    }
}
