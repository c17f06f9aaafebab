/*
 * Shows the outcome of a loan application. It picks the message from the integer "type" extra, or
 * for type 2 takes it from the "message" extra. The commit button closes the screen in every case
 * except type 2, where it is relabelled to ask for a new application and opens the input screen.
 */
package com.torroria.ddgt.module.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.lorvelin.util.StatusBarUtil;

public class LoanResultActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.activity_financial_credit_result_phone)
    TextView tvPhone;
    @BindView(R.id.activity_financial_credit_result_commit)
    QMUIRoundButton tvCommit;
    @BindView(R.id.activity_financial_credit_result_message)
    TextView tvMessage;
    /**
     * Read from the intent in initView and checked again in onViewClicked, so the button's action
     * matches the message shown; defaults to 0 when the extra is absent.
     */
    private int type;

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("金融贷款");
    }

    @Override
    protected void initView() {
        Intent i = getIntent();
        String message = i.getStringExtra("message");
        type = i.getIntExtra("type", 0);
        // Types 0 and 3 and any unknown value all show the thank-you text, and type 3 adds the
        // credit ceiling sentence. Type 1 shows a short approval text.
        if (type == 0) {
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3-6个月真实货运物流交易所产生的运费流水规模总额）进行评级定额。" +
                    "\n    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
        } else if (type == 1) {
            tvMessage.setText("   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。");
        } else if (type == 2) {
            // Only this case shows caller-supplied text, which is null when the "message" extra
            // was not set.
            tvMessage.setText(message);
            tvCommit.setText("重新申请");
        } else if (type == 3) {
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3—6个月真实货运物流交易所产生的运费流水规模总额）进行评级定额，最高发送500万信用贷款。" +
                    "\n    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
        } else {
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3—6个月真实货运物流交易所产生的运费流水规模总额）进行评级定额。" +
                    "\n    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the matching
        // _ViewBinding class.
        ButterKnife.bind(this);

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_loan_result;
    }

    @OnClick(R.id.activity_financial_credit_result_commit)
    public void onViewClicked() {
        // Every type other than 2, including unknown values, just closes the screen.
        if (type != 2) {
            finish();
        } else {
            LoanInputActivity.start(getHostContext());
        }
    }
}
