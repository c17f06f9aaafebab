/*
 * Shows the vehicle owner's details for one car-source entry and lets a logged-in user start
 * publishing goods for it. start puts the cyzId into the intent. initView reads it back, creates
 * SourceCarDetailPresenter and requests the detail, and the answer fills the bound text views in
 * getSourceCarDetailResult. The button handler passes the same cyzId, with the value 2, on to
 * PublishGoodsActivity.start.
 */
package com.torroria.ddgt.module.source.source_car_detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginHelper;
import com.torroria.ddgt.model.source.CarDetail;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.source.publish_goods.PublishGoodsActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;

public class SourceCarDetailActivity extends BaseActivity<SourceCarDetailContract.P> implements SourceCarDetailContract.V {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_trade_num)
    TextView mTradeNum;
    @BindView(R.id.tv_cyz_state)
    TextView mCyzStateTv;
    @BindView(R.id.tv_tel)
    TextView mTelTv;
    @BindView(R.id.tv_license)
    TextView mLicenseTv;
    @BindView(R.id.tv_car_info)
    TextView mCarInfoTv;
    /**
     * Starts empty and is replaced from the intent in initView; it becomes null if the extra is
     * absent.
     */
    private String cyzId = "";

    public static void start(Context context, String cyzId) {
        // A null context starts nothing.
        if (context == null) return;
        context.startActivity(ActivityUtil.createIntent(context, SourceCarDetailActivity.class).putExtra("cyzId", cyzId));
    }

    @Override
    public void getSourceCarDetailResult(boolean success, CarDetail result, Object error) {
        if (success) {
            // A successful response with no result, or with no owner info, leaves every field
            // unchanged.
            if (result != null) {
                CarDetail.CyzInfoBean cyzInfo = result.getCyzInfo();
                if (cyzInfo != null) {
                    mNameTv.setText(cyzInfo.getName());
                    // e.g. a trade count of 12 shows "12次".
                    mTradeNum.setText(cyzInfo.getTradeNum() + "次");
                    mCyzStateTv.setText(cyzInfo.getStateShow());
                    mTelTv.setText(cyzInfo.getTel());
                    mLicenseTv.setText(cyzInfo.getLicense());
                    // e.g. car type T, getVheight 4.2 and load 10 give "T/4.2米/10/吨".
                    mCarInfoTv.setText(cyzInfo.getCarType() + "/" +
                            cyzInfo.getVheight() + "米/" +
                            cyzInfo.getCarLoad()+"/吨");
                }
            }
        } else {
            showToast(error.toString());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_source_car_detail;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("车辆信息");
    }

    @Override
    protected void initView() {
        // The presenter must exist before the request below, which is issued at once with the id
        // just read from the intent.
        setPresenter(new SourceCarDetailPresenter(this));
        cyzId = getIntent().getStringExtra("cyzId");
        // 获取详情
        if (getPresenter() != null) {
            getPresenter().getSourceCarDetail(cyzId);
        }
    }

    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        // If the login check fails the handler returns here, and PublishGoodsActivity is not
        // started.
        if (!LoginHelper.isLogin(getHostActivity())) return;
        PublishGoodsActivity.start(this, cyzId, 2);
    }
}
