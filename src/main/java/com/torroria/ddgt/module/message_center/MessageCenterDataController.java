/*
 * Sends the message-center HTTP requests through MessageCenterService and reports list and
 * read-status replies to a RequestResultCallBack. The two list methods build the same paged
 * parameter map keyed to the logged-in user id, and differ only in the endpoint they call. A reply
 * state of "1" counts as success. The presenter decides which list method to call, and this class
 * declares no fields of its own.
 */
package com.torroria.ddgt.module.message_center;

import com.torroria.ddgt.api.service.MessageCenterService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.StringUtil;

import java.util.Map;

public class MessageCenterDataController extends BaseMImpl {
    public MessageCenterDataController() {

    }

    /**
     * Fetches one page of messages from the driver endpoint. With no logged-in user id it returns
     * before any request, so the callback is never called. Page size is fixed at 20 rows, and sort
     * and order pass through unchanged.
     */
    public void driverGetMessageList(final int flag, int page, String sort, String order, final RequestResultCallBack<MessageListModel> callBack) {
        final String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) return;
        // Names and values line up by position: id=userId, flag, page, rows=20, sort, order.
        Map<String, Object> params = ParametersUtil.putObject(true, new String[] { "id", "flag", "page", "rows", "sort", "order" }, userId, flag, page, 20, sort, order);
        // onNext turns the reply into a single callback. State "1" gives success with the whole
        // model, and any other state gives failure with a null model. Both cases carry the server
        // message.
        doHttp(createService(MessageCenterService.class).driverGetMessageList(params), new BaseResponse<MessageListModel>() {
            @Override
            public void onNext(MessageListModel messageListModel) {
                if (callBack != null) {
                    if (messageListModel != null) {
                        if ("1".equals(messageListModel.getState())) {
                            callBack.onResult(true, messageListModel, messageListModel.getMessage());
                        } else {
                            callBack.onResult(false, null, messageListModel.getMessage());
                        }
                    } else {
                        // A null reply fails with a fixed message text instead of a server
                        // message.
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Uses the same request and reply handling as driverGetMessageList, but calls the owner
     * endpoint.
     */
    public void ownerGetMessageList(final int flag, int page, String sort, String order, final RequestResultCallBack<MessageListModel> callBack) {
        final String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) return;
        Map<String, Object> params = ParametersUtil.putObject(true, new String[] { "id", "flag", "page", "rows", "sort", "order" }, userId, flag, page, 20, sort, order);
        doHttp(createService(MessageCenterService.class).ownerGetMessageList(params), new BaseResponse<MessageListModel>() {
            @Override
            public void onNext(MessageListModel messageListModel) {
                if (callBack != null) {
                    if (messageListModel != null) {
                        if ("1".equals(messageListModel.getState())) {
                            callBack.onResult(true, messageListModel, messageListModel.getMessage());
                        } else {
                            callBack.onResult(false, null, messageListModel.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Sends only the message id and does not inspect the reply body. Any reply that reaches onNext
     * is reported as success with an empty string, which the presenter's null check treats as
     * present.
     */
    public void changeMessageStatus(String messageId, final RequestResultCallBack<String> callBack) {
        doHttp(createService(MessageCenterService.class).changeMessageStatus(messageId), new BaseResponse<String>() {
            @Override
            public void onNext(String response) {
                if (callBack != null) {
                    callBack.onResult(true, "", "阅读成功");
                }
            }

            @Override
            public boolean onFailure() {
                return true;
            }
        }.bindCallBack(callBack));
    }

    /**
     * Builds the same paged parameters as the list calls for the details endpoint and, like them,
     * sends nothing when no user id is known.
     */
    public void getMessageDetails(int flag, int page, String sort, String order, final RequestResultCallBack callBack) {
        final String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) return;
        Map<String, Object> params = ParametersUtil.putObject(true, new String[] { "id", "flag", "page", "rows", "sort", "order" }, userId, flag, page, 20, sort, order);
        doHttp(createService(MessageCenterService.class).getMessageDetails(params), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo responseInfo) {
                if (callBack != null && responseInfo != null) {
                    if ("1".equals(responseInfo.getState())) {
                    }
                }
            }
        });
    }

    /**
     * Looks up an order by id on the driver endpoint. Unlike the list calls, it sends no user id
     * and makes no login check.
     */
    public void getDriverOrderFromMessage(String orderId, final RequestResultCallBack callBack) {
        doHttp(createService(MessageCenterService.class).getDriverOrderFromMessage(orderId), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo responseInfo) {
                if (callBack != null && responseInfo != null) {
                    if ("1".equals(responseInfo.getState())) {
                    }
                }
            }
        });
    }

    /**
     * The goods-owner counterpart of getDriverOrderFromMessage, taking the same single order-id
     * argument.
     */
    public void getGoodsOwnerOrderFromMessage(String orderId, final RequestResultCallBack callBack) {
        doHttp(createService(MessageCenterService.class).getGoodsOwnerOrderFromMessage(orderId), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo responseInfo) {
                if (callBack != null && responseInfo != null) {
                    if ("1".equals(responseInfo.getState())) {
                    }
                }
            }
        });
    }
}
