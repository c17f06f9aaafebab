/*
 * Loan home page. On start, and again whenever a LoanEvnet arrives on the event bus, it asks the
 * presenter whether the logged-in user may apply. The reply sets the button label and stores the
 * order count, the payment count and the application state. A tap then opens the application form,
 * or, when the label shows progress, opens the result page with a type chosen from the stored
 * state.
 */
package com.torroria.ddgt.module.loan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.LoanEvnet;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.loan.CanApplyBody;
import com.torroria.ddgt.model.loan.CanApplyResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.StatusBarUtil;

public class LoanMainActivity extends BaseActivity<LoanMainContract.P> implements LoanMainContract.V {

	@BindView(R.id.btn_apply)
	Button btnApply;
	@BindView(R.id.topBar)
	QMUITopBarLayout toolbar;
	/**
	 * The counts default to "0" so the rejection message has numbers even before the first reply.
	 */
	private String orderCount = "0";
	private String payCount = "0";
	private String amountCount = "0";
	private String canApply;
	private String applicationState;
	private CanApplyResult.ApplicationInfoEntity applicationInfo;

	public static void start(Context context) {
		if (context == null) {
			return;
		}
		ActivityUtil.startActivity(context, LoanMainActivity.class);
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_loan_main;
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
		toolbar.setTitle("我要贷款");
	}

	@Override
	protected void initView() {
		setPresenter(new LoanMainPresenter(this));
		getLoan();
	}

	private void getLoan() {
		if (getPresenter() != null) {
			CanApplyBody applyBody = new CanApplyBody();
			applyBody.setUserId(LoginUserHelper.getUserId());
			getPresenter().getIfCanApply(applyBody);
		}
	}

	@OnClick({R.id.btn_apply})
	void onViewClick(View view) {
		if (view.getId() == R.id.btn_apply) {
			// The button's label acts as the state flag: only the apply label set in
			// onIfCanApplyResult leads to the form.
			if (!"立即申请".equals(btnApply.getText())) {
				// State "0" opens result type 3 with no message, and "1" opens type 1 with the
				// approval text. Any other value, including the initial null, opens type 2 with
				// the order and payment counts.
				if ("0".equals(applicationState)) {
					Intent intent = new Intent(getApplicationContext(), LoanResultActivity.class);
					intent.putExtra("type", 3);
					startActivity(intent);
				} else if ("1".equals(applicationState)) {
					Intent intent = new Intent(getApplicationContext(), LoanResultActivity.class);
					intent.putExtra("message", "   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。");
					intent.putExtra("type", 1);
					startActivity(intent);
				} else {
					// For example, with 12 orders and a pay count of "350.5", the message reads
					// 12单 and 350.5元.
					String message = "\n抱歉，你未达到平台信用额度的申请指标，截至到目前你在平台的交易数据为：\n\n\n你已完成的订单总数：\t\t\t"+orderCount+"单\n\n你累计的交易流水：\t\t\t\t"+payCount+"元\n\n";
					Intent intent = new Intent(getApplicationContext(), LoanResultActivity.class);
					intent.putExtra("message", message);
					intent.putExtra("type", 2);
					startActivity(intent);
				}
			} else {
				LoanInputActivity.start(getHostContext());
			}
		}
	}

	@Override
	public void onIfCanApplyResult(CanApplyResult result) {
		applicationInfo = result.getApplicationInfo();
		applicationState = result.getApplicationState() + "";
		orderCount = result.getOrderCount()+"";
		// A null or empty amount falls back to "0" so the message never shows a blank number.
		if (!TextUtils.isEmpty(result.getPayCount())){
			payCount = result.getPayCount();
		}else {
			payCount = "0";
		}
		if (!TextUtils.isEmpty(result.getAmountCount())){
			amountCount = result.getAmountCount();
		}else {
			amountCount = "0";
		}
		// Only a value of exactly 1 allows applying; any other value switches the button to the
		// progress label.
		if (result.getCanApply() == 1) {
			btnApply.setText("立即申请");
		} else {
			btnApply.setText("申请进度");

		}
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void subscribeEvent(BaseEvent event) {
		super.subscribeEvent(event);
		if (event instanceof LoanEvnet) {
			getLoan();
		}
	}
}
