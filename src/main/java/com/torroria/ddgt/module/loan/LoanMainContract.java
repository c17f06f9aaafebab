/*
 * Pairs the loan home screen, which receives the eligibility reply, with the presenter that
 * requests it for a user body.
 */
package com.torroria.ddgt.module.loan;

import com.torroria.ddgt.model.loan.CanApplyBody;
import com.torroria.ddgt.model.loan.CanApplyResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface LoanMainContract {
	interface V extends SV {
		void onIfCanApplyResult(CanApplyResult result);

	}

	interface P extends SP {
		void getIfCanApply(CanApplyBody body);
	}
}
