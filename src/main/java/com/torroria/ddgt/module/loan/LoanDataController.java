/*
 * Sends the two loan requests through the loan service and turns each reply into a success flag,
 * the reply and an error message for the caller's callback. The two replies decide success in
 * different ways: the apply reply's state must be the string "1", and the eligibility reply's
 * state must be the number 0.
 */
package com.torroria.ddgt.module.loan;

import com.torroria.ddgt.api.service.LoanSevice;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.loan.ApplyLoanBody;
import com.torroria.ddgt.model.loan.CanApplyBody;
import com.torroria.ddgt.model.loan.CanApplyResult;
import com.lorvelin.mvp.module.BaseMImpl;

public class LoanDataController extends BaseMImpl {
	public void onLanInput(ApplyLoanBody body, final RequestResultCallBack<ResponseInfo> callBack) {
		doHttp(createService(LoanSevice.class).onLanInput(body), new BaseResponse<ResponseInfo>() {
			@Override
			public void onNext(ResponseInfo responseInfo) {
				// With a null callback the reply is dropped. A null reply body is reported as a
				// failure with a fixed message.
				if (callBack != null) {
					if (responseInfo != null) {
						if ("1".equals(responseInfo.getState())) {
							callBack.onResult(true, responseInfo, null);
						} else {
							callBack.onResult(false, responseInfo, responseInfo.getMessage());
						}
					} else {
						callBack.onResult(false, null, "充值失败，请稍后再试");
					}
				}
			}
		}.bindCallBack(callBack));
	}

	public void getIfCanApply(CanApplyBody applyBody, final RequestResultCallBack<CanApplyResult> callBack) {
		doHttp(createService(LoanSevice.class).getIfCanApply(applyBody), new BaseResponse<CanApplyResult>() {
			@Override
			public void onNext(CanApplyResult result) {
				if (callBack != null) {
					if (result != null) {
						// Any non-zero state is a failure, and the server's message is passed on
						// as the reason.
						if (result.getState() == 0) {
							callBack.onResult(true, result, null);
						} else {
							callBack.onResult(false, result, result.getMessage());
						}
					} else {
						callBack.onResult(false, null, "网络走丢了哟");
					}
				}
			}
		}.bindCallBack(callBack));
	}
}
