/*
 * Pairs the loan form screen, which receives the apply reply, with the presenter that submits a
 * filled application body.
 */
package com.torroria.ddgt.module.loan;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.loan.ApplyLoanBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface LoanInputContract {
	interface V extends SV {
		void onLanInputSuccess(ResponseInfo result);
	}

	interface P extends SP {
		void onLanInput(ApplyLoanBody body);
	}
}
