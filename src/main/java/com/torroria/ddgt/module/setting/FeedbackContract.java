/*
 * Declares the feedback submission call on the presenter and the result callback on the view;
 * FeedbackPresenter and FeedbackActivity implement them.
 */
package com.torroria.ddgt.module.setting;

import com.torroria.ddgt.model.setting.FeedbackBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface FeedbackContract {
    interface P extends SP {
        void feedback(FeedbackBody feedbackBody);
    }

    interface V extends SV {
        void onFeedBackResult(boolean success, Object message);
    }
}
