/*
 * Shows the personal-information terms page opened from the loan form's agreement link. The base
 * activity takes the layout id and calls the toolbar and view hooks, and only the toolbar hook
 * does any work here.
 */
package com.torroria.ddgt.module.loan;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;

public class LoanAgreementActivity extends BaseActivity {
	@BindView(R.id.topBar)
	QMUITopBarLayout toolbar;

	public static void start(Context context) {
		// A null context returns quietly instead of reaching the launch helper.
		if (context == null) {
			return;
		}
		ActivityUtil.startActivity(context, LoanAgreementActivity.class);
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_loan_agreement;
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
		toolbar.setTitle("个人信息使用条款");
	}

	@Override
	protected void initView() {

	}

}
