/*
 * Adds the user type and app type from the login helper to the form's request and sends it through
 * its LoanDataController. Only successful replies reach the view; failures become a toast.
 */
package com.torroria.ddgt.module.loan;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.loan.ApplyLoanBody;
import com.lorvelin.mvp.presenter.BasePImpl;

public class LoanInputPresenter extends BasePImpl<LoanInputContract.V> implements LoanInputContract.P {
	LoanInputPresenter(LoanInputContract.V v) {
		super(v);
		putBindMImpl(new LoanDataController());
	}

	@Override
	public void onLanInput(ApplyLoanBody body) {
		// Both values are parsed from the same permission text. If that text is not numeric,
		// parseInt throws before any request is made.
		body.setUserType(Integer.parseInt(LoginUserHelper.getUserPermission()));
		body.setAppType(Integer.parseInt(LoginUserHelper.getUserPermission()));
		((LoanDataController) getBindMImpl()).onLanInput(body, new RequestResultCallBack<ResponseInfo>() {
			@Override
			public void onResult(boolean success, ResponseInfo datas, Object msg) {
				if (success) {
					if (getV() != null) {
						getV().onLanInputSuccess(datas);
					}
				} else {
					showToast("" + msg);
				}
			}
		});
	}
}
