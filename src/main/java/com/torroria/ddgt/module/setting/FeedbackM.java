/*
 * Posts a FeedbackBody to SettingService.userFeedback and reduces the reply to a success flag, the
 * model and a message for the callback. Success is the state string "1", and in that case the
 * message passed is null. Any other state passes the server's message. A null model passes a fixed
 * retry-later message.
 */
package com.torroria.ddgt.module.setting;

import com.torroria.ddgt.api.service.SettingService;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.setting.FeedbackBody;
import com.torroria.ddgt.model.setting.FeedbackResult;
import com.lorvelin.mvp.module.BaseMImpl;

public class FeedbackM extends BaseMImpl {
    public void feedback(FeedbackBody feedbackBody, RequestResultCallBack<FeedbackResult> callBack) {
        doHttp(createService(SettingService.class)
                        .userFeedback(feedbackBody),
                new BaseResponse<FeedbackResult>() {
                    @Override
                    public void onNext(FeedbackResult model) {
                        if (callBack != null) {
                            if (model != null) {
                                // The state is compared as a String; "1".equals treats a null
                                // state as failure without throwing.
                                if ("1".equals(model.getState())) {
                                    callBack.onResult(true, model, null);
                                } else {
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }
}
