/*
 * Collects a loan application form, checks it on the device and hands the built request to the
 * presenter, which calls onLanInputSuccess with the server reply. When the reply is accepted, the
 * activity opens the result page with type 4, posts a LoanEvnet so the loan home page reloads its
 * eligibility, and closes itself. The agreement link opens the terms page, and the checkbox beside
 * it must be ticked before anything is sent.
 */
package com.torroria.ddgt.module.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.event.LoanEvnet;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.loan.ApplyLoanBody;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ToastUtil;
import com.lorvelin.widget.CustomEditText;

public class LoanInputActivity extends BaseActivity<LoanInputContract.P> implements LoanInputContract.V {
	@BindView(R.id.topBar)
	QMUITopBarLayout toolbar;
	@BindView(R.id.et_username)
	CustomEditText etUserName;
	@BindView(R.id.et_bank_card)
	CustomEditText etBankCard;
	@BindView(R.id.et_tel)
	CustomEditText etTel;
	@BindView(R.id.et_address)
	CustomEditText etAddress;
	@BindView(R.id.et_urgent_name)
	CustomEditText etUrgentName;
	@BindView(R.id.et_relation)
	CustomEditText etRelation;
	@BindView(R.id.et_urgent_tel)
	CustomEditText etUrgentTel;
	@BindView(R.id.cb)
	CheckBox cb;

	public static void start(Context context) {
		if (context == null) {
			return;
		}
		ActivityUtil.startActivity(context, LoanInputActivity.class);
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_loan_input;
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
		toolbar.setTitle("金融贷款");
	}

	@Override
	protected void initView() {
		// The presenter has to be set here before any submit, because sendLoan skips the request
		// when getPresenter() is null.
		setPresenter(new LoanInputPresenter(this));
	}

	@OnClick({R.id.btn})
	void onViewClick(View view) {
		if (view.getId() == R.id.btn) {
			sendLoan();
		}
	}

	private void sendLoan() {
		// Appending an empty string turns each field's text into a plain String for the checks
		// below.
		String userName = etUserName.getText() + "";
		String bankCard = etBankCard.getText() + "";
		String tel = etTel.getText() + "";
		String address = etAddress.getText() + "";
		String urgentName = etUrgentName.getText() + "";
		String relation = etRelation.getText() + "";
		String urgentTel = etUrgentTel.getText() + "";

		// Checks run in form order and stop at the first failure, so each tap shows only one
		// toast. For example, if both the bank card and the phone are empty, only the bank card
		// prompt appears.
		if (StringUtil.isEmpty(userName)) {
			ToastUtil.show("请输入用户名称");
			return;
		}
		if (StringUtil.isEmpty(bankCard)) {
			ToastUtil.show("请输入银行卡号");
			return;
		}
		if (StringUtil.isEmpty(tel)) {
			ToastUtil.show("请输入手机号");
			return;
		}
		if (StringUtil.isEmpty(address)) {
			ToastUtil.show("请输入详细地址");
			return;
		}
		if (StringUtil.isEmpty(urgentName)) {
			ToastUtil.show("请输入紧急联系人姓名");
			return;
		}
		if (StringUtil.isEmpty(relation)) {
			ToastUtil.show("请输入与您的关系");
			return;
		}
		if (StringUtil.isEmpty(urgentTel)) {
			ToastUtil.show("请输入紧急联系人电话");
			return;
		}
		if (!cb.isChecked()) {
			ToastUtil.show("请同意用户个人信息使用条款");
			return;
		}

		// Lengths are checked only after every field is filled and the terms are accepted. Only
		// the number of characters is compared, so a 10-character entry such as 1380013800 is
		// rejected and any 11-character entry passes.
		if (tel.length() != 11) {
			ToastUtil.show("请输入正确手机号");
			return;
		}
		if (urgentTel.length() != 11) {
			ToastUtil.show("请输入正确紧急联系人手机号");
			return;
		}

		ApplyLoanBody body = new ApplyLoanBody();
		body.setAddress(address);
		body.setBankCardNumber(bankCard);
		body.setRelationship(relation);
		body.setSosPerson(urgentName);
		body.setSosTel(urgentTel);
		body.setUserName(userName);
		body.setTel(tel);
		// The user id comes from the logged-in user; the presenter adds the user type and app type
		// later.
		body.setUserId(LoginUserHelper.getUserId());
		if (getPresenter() != null) {
			getPresenter().onLanInput(body);
		}
	}

	@Override
	public void onLanInputSuccess(ResponseInfo result) {
		if (result != null) {
			if ("1".equals(result.getState())) {
				Intent intent =new Intent(getApplicationContext(),LoanResultActivity.class);
				intent.putExtra("type",4);
				startActivity(intent);
				// The event is posted before finishing so that the loan home page, which listens
				// on the event bus, asks for its eligibility again and relabels its button.
				EventBusUtil.post(new LoanEvnet());
				finish();
			} else {
				showToast(result.getMessage());
			}
		} else {
			showToast("网络连接失败");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.agreement)
	public void onViewClicked() {
		LoanAgreementActivity.start(getHostContext());
	}
}
