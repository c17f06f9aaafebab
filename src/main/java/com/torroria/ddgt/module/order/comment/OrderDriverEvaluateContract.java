/*
 * Pairs the evaluation screen with its presenter: the presenter posts comments and fetches tags
 * for a score, and reports each outcome back to the view as a success flag, a payload and a
 * message.
 */
package com.torroria.ddgt.module.order.comment;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.CarEvaluateBody;
import com.torroria.ddgt.model.order.EvaluateLevelResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface OrderDriverEvaluateContract {
    interface V extends SV{
        void doCommentResult(boolean result, ResponseInfo responseInfo, Object msg);
        void getLevelCommentResult(boolean result, EvaluateLevelResult responseInfo, Object msg);

    }

    interface P extends SP{
        void doComment(CarEvaluateBody body);
        /**
         * Score is the star count as a decimal string, such as "5".
         */
        void getLevelComment(String score);
    }
}
