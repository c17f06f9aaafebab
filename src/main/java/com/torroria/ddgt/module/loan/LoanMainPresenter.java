/*
 * Asks the bound loan data controller whether the user may apply for a loan and passes the answer
 * to the view. A failed request still reaches the view when it carries a result body; otherwise
 * its error text is shown as a toast.
 */
package com.torroria.ddgt.module.loan;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.loan.CanApplyBody;
import com.torroria.ddgt.model.loan.CanApplyResult;
import com.lorvelin.mvp.presenter.BasePImpl;

public class LoanMainPresenter extends BasePImpl<LoanMainContract.V> implements LoanMainContract.P {

    LoanMainPresenter(LoanMainContract.V view) {
        super(view);
        // Registers the model that getIfCanApply casts getBindMImpl to, so this must be a
        // LoanDataController.
        putBindMImpl(new LoanDataController());
    }

    @Override
    public void getIfCanApply(CanApplyBody body) {
        ((LoanDataController) getBindMImpl()).getIfCanApply(body, new RequestResultCallBack<CanApplyResult>() {
            @Override
            public void onResult(boolean isOk, CanApplyResult data, Object error) {
                if (isOk) {
                    if (getV() != null) {
                        getV().onIfCanApplyResult(data);
                    }
                } else {
                    // A failed response with a body is handled exactly like a success, so the view
                    // must read the outcome from the data itself.
                    if (data != null) {
                        if (getV() != null) {
                            getV().onIfCanApplyResult(data);
                        }
                    } else {

                        showToast(error.toString());
                    }

                }
            }
        });
    }
}
