/*
 * Pairs the message-center view and presenter. The presenter takes list requests and read-status
 * requests, and reports each outcome through one of the view's two result callbacks with a success
 * flag and a message object.
 */
package com.torroria.ddgt.module.message_center;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface MessageCenterContract {
    interface V extends SV {
        void getMessageListResult(boolean isSuccess, List<MessageListModel.MessageListBean> list, Object msg);

        void changeMessageStatusResult(boolean isSuccess, Object msg);
    }

    interface P extends SP {
        void getList(int flag, int page, String sort, String order);

        void changeMessageStatus(String messageId);
    }
}
