/*
 * Chooses the list request from the logged-in user's permission and relays each data-controller
 * result to the view, showing a toast when a list request fails. Every callback checks getV()
 * before using it, so a result that arrives after the view is gone is dropped. The data controller
 * is bound once in the constructor and cast back from getBindMImpl on each call.
 */
package com.torroria.ddgt.module.message_center;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.presenter.BasePImpl;

public class MessageCenterPresenter extends BasePImpl<MessageCenterContract.V> implements MessageCenterContract.P {
    MessageCenterPresenter(MessageCenterContract.V v) {
        super(v);
        putBindMImpl(new MessageCenterDataController());
    }

    @Override
    public void getList(int flag, int page, String sort, String order) {
        String permission = LoginUserHelper.getUserPermission();
        // Permission "3" uses the driver endpoint and "4" the owner endpoint. Any other value
        // sends no request, so the view gets no list result.
        switch (permission) {
            case "3":
                driverGetMessageList(flag, page, sort, order);
                break;
            case "4":
                ownerGetMessageList(flag, page, sort, order);
                break;
        }
    }

    private void driverGetMessageList(int flag, int page, String sort, String order) {
        ((MessageCenterDataController) getBindMImpl()).driverGetMessageList(flag, page, sort, order, new RequestResultCallBack<MessageListModel>() {
            @Override
            public void onResult(boolean success, MessageListModel messageListModel, Object object) {
                // The toast shows the message object as text, for example the server message or
                // the data controller's fixed null-reply text.
                if (!success) {
                    showToast(object + "");
                }
                if (getV() != null) {
                    // A failed reply arrives with a null model, so this branch passes false and a
                    // null list to the view.
                    if (messageListModel != null) {
                        getV().getMessageListResult(success, messageListModel.getMessageList(), object);
                    } else {
                        getV().getMessageListResult(false, null, object);
                    }
                }
            }
        });
    }

    private void ownerGetMessageList(int flag, int page, String sort, String order) {
        ((MessageCenterDataController) getBindMImpl()).ownerGetMessageList(flag, page, sort, order, new RequestResultCallBack<MessageListModel>() {
            @Override
            public void onResult(boolean success, MessageListModel messageListModel, Object object) {
                if (!success) {
                    showToast(object + "");
                }
                if (getV() != null) {
                    if (messageListModel != null) {
                        getV().getMessageListResult(success, messageListModel.getMessageList(), object);
                    } else {
                        getV().getMessageListResult(false, null, object);
                    }
                }
            }
        });
    }

    /**
     * The data controller reports every received reply with a non-null empty string, so the view
     * sees success whenever onNext runs.
     */
    @Override
    public void changeMessageStatus(String messageId) {
        ((MessageCenterDataController) getBindMImpl()).changeMessageStatus(messageId, new RequestResultCallBack<String>() {
            @Override
            public void onResult(boolean success, String s, Object object) {
                if (getV() != null) {
                    if (s != null) {
                        getV().changeMessageStatusResult(success, object);
                    } else {
                        getV().changeMessageStatusResult(false, object);
                    }
                }
            }
        });
    }
}
