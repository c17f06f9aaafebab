/*
 * Sends feedback through the FeedbackM bound in the constructor. A successful result goes to the
 * view's onFeedBackResult. A failure is shown as a toast from the presenter itself, so the view
 * only ever receives success.
 */
package com.torroria.ddgt.module.setting;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.setting.FeedbackBody;
import com.torroria.ddgt.model.setting.FeedbackResult;
import com.lorvelin.mvp.presenter.BasePImpl;

public class FeedbackPresenter extends BasePImpl<FeedbackContract.V> implements FeedbackContract.P {
    public FeedbackPresenter(FeedbackContract.V v) {
        super(v);
        putBindMImpl(new FeedbackM());
    }

    @Override
    public void feedback(FeedbackBody body) {
        ((FeedbackM) getBindMImpl()).feedback(body, new RequestResultCallBack<FeedbackResult>() {
            @Override
            public void onResult(boolean isSuccess, FeedbackResult feedbackResult, Object message) {
                if (isSuccess) {
                    getV().onFeedBackResult(isSuccess, message);
                } else {
                    // Appending an empty string turns a null message into the text null instead of
                    // throwing.
                    showToast(message + "");
                }
            }
        });
    }
}
