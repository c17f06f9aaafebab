/*
 * Pairs the comment-list presenter, which loads received or written comments, with the view that
 * takes the resulting list, success flag and message.
 */
package com.torroria.ddgt.module.comment;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface CommentListContract {
    interface P extends SP {
        void getData(boolean fromMe);
    }

    interface V extends SV {
        void getDataResult(boolean result, List<CommentListModel.CommentsBean> data, Object msg);
    }
}
