/*
 * Wraps the comment service endpoints for the driver and owner roles: reading the comments a user
 * received or wrote, publishing a comment, and replying to one. Each method creates a
 * CommentService, runs the call through doHttp, and uses a BaseResponse whose onNext turns the
 * server reply into one onResult call. A state of "1" counts as success, any other state is a
 * failure carrying the server's message, and a null body is a failure with a fixed text. The four
 * list methods first need a logged-in user id; the publish methods send a JSON body.
 */
package com.torroria.ddgt.module.comment;

import com.torroria.ddgt.api.service.CommentService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.StringUtil;

import okhttp3.RequestBody;

public class CommentDataController extends BaseMImpl {

    /**
     * If the user id is null or empty the method returns before any request, and the callback is
     * never called, so callers get no result at all.
     */
    public void driverGetCommentListToMe(RequestResultCallBack<CommentListModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        CommentService service = createService(CommentService.class);
        doHttp(service.driverGetCommentListToMe(userId), new BaseResponse<CommentListModel>() {
            @Override
            public void onNext(CommentListModel model) {
                if (callBack != null) {
                    if (model != null) {
                        // Putting the literal first means a null state takes the failure branch
                        // instead of throwing.
                        if ("1".equals(model.getState())) {
                            callBack.onResult(true, model, model.getMessage());
                        } else {
                            callBack.onResult(false, model, model.getMessage());
                        }
                    } else {
                        // A null body is reported with no model and the fixed text "获取数据失败".
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Same flow as driverGetCommentListToMe, with the same empty-id early return, but calls the
     * endpoint for comments the driver wrote.
     */
    public void driverGetCommentListFromMe(RequestResultCallBack<CommentListModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        CommentService service = createService(CommentService.class);
        doHttp(service.driverGetCommentListFromMe(userId), new BaseResponse<CommentListModel>() {
            @Override
            public void onNext(CommentListModel model) {
                if (callBack != null) {
                    if (model != null) {
                        if ("1".equals(model.getState())) {
                            callBack.onResult(true, model, model.getMessage());
                        } else {
                            callBack.onResult(false, model, model.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Builds a JSON body whose keys fbzId, cyzId, orderId, score and content are matched to the
     * arguments by position, so the argument order must match the key array. score is sent as a
     * string. This method does not check the logged-in user.
     */
    public void driverPublishComment(String fbzId, String cyzId, String orderId, String score, String content, RequestResultCallBack<ResponseInfo> callBack) {
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"fbzId", "cyzId", "orderId", "score", "content"},
                fbzId, cyzId, orderId, score, content);
        CommentService service = createService(CommentService.class);
        doHttp(service.driverPublishComment(requestBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo model) {
                if (callBack != null) {
                    if (model != null) {
                        if ("1".equals(model.getState())) {
                            callBack.onResult(true, model, model.getMessage());
                        } else {
                            callBack.onResult(false, model, model.getMessage());
                        }
                    } else {
                        // A null body is reported with the fixed text "评论发布失败".
                        callBack.onResult(false, null, "评论发布失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Unlike the publish methods, this passes commentId and content straight to the service with
     * no JSON body. A null body is reported with the same publish-failure text.
     */
    public void driverReplayComment(String commentId, String content, RequestResultCallBack<ResponseInfo> callBack) {
        CommentService service = createService(CommentService.class);
        doHttp(service.driverReplayComment(commentId, content), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo model) {
                if (callBack != null) {
                    if (model != null) {
                        if ("1".equals(model.getState())) {
                            callBack.onResult(true, model, model.getMessage());
                        } else {
                            callBack.onResult(false, model, model.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "评论发布失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * This is the only list call that passes a second argument, the constant "0". The method
     * otherwise matches the driver list methods, including the silent return on an empty user id.
     */
    public void ownerGetCommentListToMe(RequestResultCallBack<CommentListModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        CommentService service = createService(CommentService.class);
        doHttp(service.ownerGetCommentListToMe(userId, "0"), new BaseResponse<CommentListModel>() {
            @Override
            public void onNext(CommentListModel model) {
                if (callBack != null) {
                    if (model != null) {
                        if ("1".equals(model.getState())) {
                            callBack.onResult(true, model, model.getMessage());
                        } else {
                            callBack.onResult(false, model, model.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Owner version of the "written by me" list; same empty-id early return and state handling.
     */
    public void ownerGetCommentListFromMe(RequestResultCallBack<CommentListModel> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        CommentService service = createService(CommentService.class);
        doHttp(service.ownerGetCommentListFromMe(userId), new BaseResponse<CommentListModel>() {
            @Override
            public void onNext(CommentListModel model) {
                if (callBack != null) {
                    if (model != null) {
                        if ("1".equals(model.getState())) {
                            callBack.onResult(true, model, model.getMessage());
                        } else {
                            callBack.onResult(false, model, model.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * Sends the same five-key body as driverPublishComment to the owner endpoint.
     */
    public void ownerPublishComment(String fbzId, String cyzId, String orderId, String score, String content, RequestResultCallBack<ResponseInfo> callBack) {
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"fbzId", "cyzId", "orderId", "score", "content"},
                fbzId, cyzId, orderId, score, content);
        CommentService service = createService(CommentService.class);
        doHttp(service.ownerPublishComment(requestBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo model) {
                if (callBack != null) {
                    if (model != null) {
                        if ("1".equals(model.getState())) {
                            callBack.onResult(true, model, model.getMessage());
                        } else {
                            callBack.onResult(false, model, model.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "评论发布失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

}
