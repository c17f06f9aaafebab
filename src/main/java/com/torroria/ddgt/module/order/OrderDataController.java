/*
 * Wraps the order endpoints of OrderService for driver and shipper screens. Each method builds a
 * request and hands it to doHttp with a BaseResponse whose onNext turns the server's state string
 * into a success flag, then reports through RequestResultCallBack.onResult(success, body,
 * message). The class keeps no fields; the user id and permission are read from LoginUserHelper on
 * every call. Some endpoints mean success by state "1" and others by "0", so each handler keeps
 * its own code. Several handlers post OrderStateChangedEvent or TakeOrderEvent on the event bus
 * just before the caller's callback runs.
 */
package com.torroria.ddgt.module.order;

import com.torroria.ddgt.api.service.OrderService;
import com.torroria.ddgt.event.OrderStateChangedEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.CarEvaluateBody;
import com.torroria.ddgt.model.order.EvaluateLevelResult;
import com.torroria.ddgt.model.order.OrderInfoBody;
import com.torroria.ddgt.model.order.OrderInfoResult;
import com.torroria.ddgt.model.order.OrderList;
import com.torroria.ddgt.model.order.OrderReceiptBody;
import com.torroria.ddgt.model.order.OrderShipperInfoResult;
import com.torroria.ddgt.model.order.OrderShipperResult;
import com.torroria.ddgt.module.order.take_order.TakeOrderEvent;
import com.torroria.ddgt.module.order.take_order.TakeOrderResponseModel;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StringUtil;

import okhttp3.RequestBody;

/**
 * Extends BaseMImpl, which supplies the createService and doHttp calls that every method here
 * relies on.
 */
public class OrderDataController extends BaseMImpl {


    /**
     * 司机端获取订单列表
     *
     * @param page
     * @param callBack
     */
    public void driverGetAllOrderList(int page, RequestResultCallBack<OrderList> callBack) {
        // Reads the logged-in driver id afresh on each call instead of caching it, so a later
        // login is picked up without rebuilding this object.
        String userId = LoginUserHelper.getUserId();
        // When the id is null or empty the method returns without sending a request and without
        // calling callBack, so a caller waiting on onResult gets no answer at all.
        if (StringUtil.isEmpty(userId)) return;
        // Rows per page is fixed at 20. The page number is passed through unchanged and the driver
        // id goes last, matching the parameter order of driverGetOrderList.
        doHttp(createService(OrderService.class).driverGetOrderList(page, 20, userId),
                new BaseResponse<OrderList>() {
                    @Override
                    public void onNext(OrderList orderList) {
                        // All handling sits inside this null check, so with a null callBack the
                        // response is read from the network and then dropped.
                        if (callBack != null) {
                            if (orderList != null) {
                                String state = orderList.getState();
                                // The literal is the receiver of equals, so a null state does not
                                // throw and simply takes the failure branch. This endpoint means
                                // success by "1".
                                if ("1".equals(state)) {
                                    // On success the message argument is null; callers take their
                                    // data from the body.
                                    callBack.onResult(true, orderList, null);
                                } else {
                                    // A failure leaves the stored login data in place, as the
                                    // executing-list request below does.
                                    callBack.onResult(false, orderList, orderList.getMessage());
                                }
                            } else {
                                // A null body gives success false, null data, and a fixed fallback
                                // message in place of a server message.
                                callBack.onResult(false, null, "获取失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * @param page
     * @param callBack
     *         司机端获取执行中订单列表
     */
    public void driverGetExecuteOrderList(int page, RequestResultCallBack<OrderList> callBack) {
        String userId = LoginUserHelper.getUserId();
        // Same early return as the full list: with no user id there is no request and no callback.
        if (StringUtil.isEmpty(userId)) return;
        // Same paging and argument order as driverGetAllOrderList, sent to the executing-order
        // endpoint instead.
        doHttp(createService(OrderService.class).getExecutingOrderList(page, 20, userId),
                new BaseResponse<OrderList>() {
                    @Override
                    public void onNext(OrderList orderList) {
                        if (callBack != null) {
                            if (orderList != null) {
                                String state = orderList.getState();
                                // Success is "1", the same code as the full driver list.
                                if ("1".equals(state)) {
                                    callBack.onResult(true, orderList, null);
                                } else {
                                    // The failing body is still passed to the caller along with
                                    // its own message, so a screen can inspect it.
                                    callBack.onResult(false, orderList, orderList.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "获取失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 获取指定的订单详情
     *
     * @param bodyBean
     * @param callBack
     */
    public void getOrderInfo(OrderInfoBody bodyBean, RequestResultCallBack<OrderInfoResult> callBack) {
        // bodyBean must be non-null, or reading its bid id throws before any request is made. Only
        // the bid id is sent, so no other field of the body reaches the server.
        doHttp(createService(OrderService.class).getOrderInfo(bodyBean.getBidId()),
                new BaseResponse<OrderInfoResult>() {
                    @Override
                    public void onNext(OrderInfoResult orderInfoResult) {
                        if (callBack != null) {
                            if (orderInfoResult != null) {
                                String state = orderInfoResult.getState();
                                // Unlike the driver lists, this endpoint means success by "0".
                                // Checking for "1" here would report every good response as a
                                // failure.
                                if ("0".equals(state)) {
                                    callBack.onResult(true, orderInfoResult, null);
                                } else {
                                    callBack.onResult(false, orderInfoResult, orderInfoResult.getMessage());
                                }
                            } else {
                                // Fallback used only when the server returns no body.
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 取消某一指定的订单
     *
     * @param callBack
     */
    public void driverCancelOrder(String bidId, RequestResultCallBack<ResponseInfo> callBack) {
        // bidId goes straight to the service with no check, so a null or empty id still produces a
        // request.
        doHttp(createService(OrderService.class).driverCancelOrder(bidId),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        if (callBack != null) {
                            if (responseInfo != null) {
                                String state = responseInfo.getState();
                                // Cancellation also means success by "0".
                                if ("0".equals(state)) {
                                    // The event is posted before the callback and only inside the
                                    // callBack null check. A caller that passes null still sends
                                    // the request, but no OrderStateChangedEvent is posted.
                                    EventBusUtil.post(new OrderStateChangedEvent(true));
                                    callBack.onResult(true, responseInfo, null);
                                } else {
                                    callBack.onResult(false, responseInfo, responseInfo.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 到达卸货地
     *
     * @param bidId
     * @param callBack
     */
    public void arrive(String bidId, RequestResultCallBack<ResponseInfo> callBack) {
        // Builds a JSON body with the single key bidId paired with the given id.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"bidId"}, bidId);
        doHttp(createService(OrderService.class).arrive(requestBody),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        if (callBack != null) {
                            if (responseInfo != null) {
                                String state = responseInfo.getState();
                                // Arrival means success by "1", the opposite code from
                                // cancellation.
                                if ("1".equals(state)) {
                                    // Subscribers to OrderStateChangedEvent are told before the
                                    // caller's own callback runs.
                                    EventBusUtil.post(new OrderStateChangedEvent(true));
                                    callBack.onResult(true, responseInfo, null);
                                } else {
                                    callBack.onResult(false, responseInfo, responseInfo.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }

                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 装货完成
     *
     * @param bidId
     * @param callBack
     */
    public void loadingCompleted(String bidId, RequestResultCallBack<ResponseInfo> callBack) {
        // Same single-key bidId body as arrive; only the service method differs.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"bidId"}, bidId);
        doHttp(createService(OrderService.class).loadingCompleted(requestBody),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        if (callBack != null) {
                            if (responseInfo != null) {
                                String state = responseInfo.getState();
                                // Success is "1", as for arrive.
                                if ("1".equals(state)) {
                                    // Posts the same event as arrive, so listeners cannot tell the
                                    // loading step from arrival by the event alone.
                                    EventBusUtil.post(new OrderStateChangedEvent(true));
                                    callBack.onResult(true, responseInfo, null);
                                } else {
                                    callBack.onResult(false, responseInfo, responseInfo.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }

                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 交货
     *
     * @param bodyBean
     * @param callBack
     */
    public void setReceipt(OrderReceiptBody bodyBean, RequestResultCallBack<ResponseInfo> callBack) {
        // The receipt body is handed to the service as it is, with no check on its fields.
        doHttp(createService(OrderService.class).setReceipt(bodyBean),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo orderData) {
                        if (callBack != null) {
                            if (orderData != null) {
                                String state = orderData.getState();
                                // Success is "1". Unlike arrive and loadingCompleted, a successful
                                // handover posts no event, so any refresh is left to the caller.
                                if ("1".equals(state)) {
                                    callBack.onResult(true, orderData, null);
                                } else {
                                    callBack.onResult(false, orderData, orderData.getMessage());
                                }
                            } else {
                                // The fallback message here is specific to the handover.
                                callBack.onResult(false, null, "交货失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 接单，分司机自己找单和货主发布的货源推荐给司机
     *
     * @param callBack
     */
    public void driverTakeOrder(String accept, String payTotal, String reqType, String reqId
            , String singlePrice
            , RequestResultCallBack<TakeOrderResponseModel> callBack) {
        // Takes the driver id from the logged-in user rather than from a parameter.
        String userId = LoginUserHelper.getUserId();
        // An empty id ends the call silently, as in the driver lists.
        if (StringUtil.isEmpty(userId)) return;
        // Eight keys and eight values are listed in the same order. cyzId takes the user id,
        // taxRate and isSelfInvoice are always "0", and the other five come from the parameters. A
        // new key needs its value inserted at the matching position, or every later value shifts
        // onto the wrong key.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"cyzId", "accept", "payTotal", "reqType", "reqId", "taxRate", "isSelfInvoice", "singlePrice"}, userId, accept, payTotal, reqType, reqId, "0", "0", singlePrice);
        doHttp(createService(OrderService.class).driverTakeOrder(requestBody),
                new BaseResponse<TakeOrderResponseModel>() {
                    @Override
                    public void onNext(TakeOrderResponseModel orderData) {
                        if (callBack != null) {
                            if (orderData != null) {
                                String state = orderData.getState();
                                // Success is "1".
                                if ("1".equals(state)) {
                                    // Posts TakeOrderEvent rather than OrderStateChangedEvent, so
                                    // only listeners for the take-order event react to a new
                                    // order.
                                    EventBusUtil.post(new TakeOrderEvent(true));
                                    callBack.onResult(true, orderData, null);
                                } else {
                                    callBack.onResult(false, orderData, orderData.getMessage());
                                }
                            } else {
                                // Fallback used when the take-order response has no body.
                                callBack.onResult(false, null, "接单失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /* ****货主获取运单列表******/

    /**
     * 货主获取所有运单
     *
     * @param callBack
     */
    public void ownerGetOrderList(int page, String sort, String order, RequestResultCallBack<OrderList> callBack) {
        // Unlike the driver lists, there is no empty-user check here. The current id goes in as
        // fbzId, whatever its value, together with page, a fixed 20 rows, and the sort field and
        // order passed through as given.
        doHttp(createService(OrderService.class).ownerGetOrderList(ParametersUtil.putObject(true, new String[]{"fbzId", "page", "rows", "sort", "order"}, LoginUserHelper.getUserId(), page, 20, sort, order)),
                new BaseResponse<OrderList>() {
                    @Override
                    public void onNext(OrderList orderList) {
                        if (callBack != null) {
                            if (orderList != null) {
                                String state = orderList.getState();
                                // Owner lists mean success by "0".
                                if ("0".equals(state)) {
                                    callBack.onResult(true, orderList, null);
                                } else {
                                    callBack.onResult(false, orderList, orderList.getMessage());
                                }
                            } else {
                                // Fallback used when the owner list response has no body.
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 获取运单的货主信息
     *
     * @param bidId
     * @param callBack
     */
    public void getOrderShipperInfo(String bidId, RequestResultCallBack<OrderShipperInfoResult> callBack) {
        // Sends only the bid id. The logged-in user is not part of this request.
        doHttp(createService(OrderService.class).getOrderShipperInfo(bidId),
                new BaseResponse<OrderShipperInfoResult>() {
                    @Override
                    public void onNext(OrderShipperInfoResult result) {
                        if (callBack != null) {
                            if (result != null) {
                                String state = result.getState();
                                // Success is "1" for this lookup.
                                if ("1".equals(state)) {
                                    callBack.onResult(true, result, null);
                                } else {
                                    callBack.onResult(false, result, result.getMessage());
                                }
                            } else {
                                // Fallback used when no shipper-info body arrives.
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }

                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 获取货主端全部运单
     *
     * @param page
     * @param callBack
     */
    public void ownerGetAllOrderList(int page, RequestResultCallBack<OrderShipperResult> callBack) {

        // Page and row count are sent as strings: page 3 becomes "3", and rows is always "20". The
        // user id is not checked before use.
        doHttp(createService(OrderService.class).getOrderMyShipperList(LoginUserHelper.getUserId(), page + "", "20"),
                new BaseResponse<OrderShipperResult>() {
                    @Override
                    public void onNext(OrderShipperResult result) {
                        if (callBack != null) {
                            if (result != null) {
                                String state = result.getState();
                                // Success is "0", as in the other owner lists.
                                if ("0".equals(state)) {
                                    callBack.onResult(true, result, null);
                                } else {
                                    callBack.onResult(false, result, result.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 获取货主端执行中运单
     *
     * @param page
     * @param callBack
     */
    public void ownerGetExecuteOrderList(int page, RequestResultCallBack<OrderShipperResult> callBack) {
        // Same arguments as ownerGetAllOrderList, sent to the executing-list endpoint.
        doHttp(createService(OrderService.class).getOrderShipperExcutingList(LoginUserHelper.getUserId(), page + "", "20"),
                new BaseResponse<OrderShipperResult>() {
                    @Override
                    public void onNext(OrderShipperResult result) {
                        if (callBack != null) {
                            if (result != null) {
                                String state = result.getState();
                                // Success is "0" here too.
                                if ("0".equals(state)) {
                                    callBack.onResult(true, result, null);
                                } else {
                                    callBack.onResult(false, result, result.getMessage());
                                }
                            } else {
                                // Fallback used when the executing-list response has no body.
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }
                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 货主端确认收货
     *
     * @param bidId
     * @param callBack
     */
    public void ownerConfirm(String bidId, RequestResultCallBack<ResponseInfo> callBack) {
        // Single-key bidId body, built the same way as in arrive.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"bidId"}, bidId);
        doHttp(createService(OrderService.class).ownerConfirm(requestBody),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        if (callBack != null) {
                            if (responseInfo != null) {
                                String state = responseInfo.getState();
                                // Confirmation means success by "1" and posts no event.
                                if ("1".equals(state)) {
                                    callBack.onResult(true, responseInfo, null);
                                } else {
                                    callBack.onResult(false, responseInfo, responseInfo.getMessage());
                                }
                            } else {
                                // Fallback used when the confirmation response has no body.
                                callBack.onResult(false, null, "访问失败，请稍后再试");
                            }

                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 车主评价
     *
     * @param carEvaluateBody
     * @param callback
     */
    public void ownerOrderComment(CarEvaluateBody carEvaluateBody, RequestResultCallBack<ResponseInfo> callback) {
        // The evaluation body is sent as it is. The callback parameter here is spelled callback,
        // not callBack.
        doHttp(createService(OrderService.class).ownerOrderComment(carEvaluateBody),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        // With a null callback the request still goes out, but neither the event
                        // nor any result is delivered.
                        if (callback != null) {
                            if (responseInfo != null) {
                                String state = responseInfo.getState();
                                // Success is "1".
                                if ("1".equals(state)) {
                                    // A successful evaluation posts OrderStateChangedEvent before
                                    // the caller hears the result.
                                    EventBusUtil.post(new OrderStateChangedEvent(true));
                                    callback.onResult(true, responseInfo, null);
                                } else {
                                    callback.onResult(false, responseInfo, responseInfo.getMessage());
                                }
                            } else {
                                // Fallback used when the evaluation response has no body.
                                callback.onResult(false, null, "访问失败，请稍后再试");
                            }

                        }
                    }
                }.bindCallBack(callback));
    }

    /**
     * 货主端发送卸货码信息
     *
     * @param bidId
     * @param CarMobile
     * @param callBack
     */
    public void ownerSendReceiptCodeMessage(String bidId, String CarMobile, RequestResultCallBack<ResponseInfo> callBack) {
        // bidId and CarMobile are passed in this order. Swapping them would send the id as the
        // mobile value and the mobile as the id.
        doHttp(createService(OrderService.class).ownerSendReceiptCodeMessage(bidId, CarMobile),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        if (callBack != null) {
                            if (responseInfo != null) {
                                String state = responseInfo.getState();
                                // Success is "1". No event is posted, because the order itself is
                                // not changed here.
                                if ("1".equals(state)) {
                                    callBack.onResult(true, responseInfo, null);
                                } else {
                                    callBack.onResult(false, responseInfo, responseInfo.getMessage());
                                }
                            } else {
                                // The fallback message here is specific to sending.
                                callBack.onResult(false, null, "发送失败，请稍后再试");
                            }

                        }
                    }
                }.bindCallBack(callBack));
    }

    /**
     * 评价
     *
     * @param carEvaluateBody
     * @param callback
     */
    public void driverOrderComment(CarEvaluateBody carEvaluateBody, RequestResultCallBack<ResponseInfo> callback) {
        // Same flow as ownerOrderComment, sent to the driver-side comment endpoint with the same
        // body type.
        doHttp(createService(OrderService.class).driverOrderComment(carEvaluateBody),
                new BaseResponse<ResponseInfo>() {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        if (callback != null) {
                            if (responseInfo != null) {
                                String state = responseInfo.getState();
                                // Success is "1".
                                if ("1".equals(state)) {
                                    // 评论成功刷新订单列表
                                    EventBusUtil.post(new OrderStateChangedEvent(true));
                                    // The callback follows the event, so a screen that closes on
                                    // success does so after subscribers have been told.
                                    callback.onResult(true, responseInfo, null);
                                } else {
                                    callback.onResult(false, responseInfo, responseInfo.getMessage());
                                }
                            } else {
                                // The fallback message here is specific to comments.
                                callback.onResult(false, null, "评论失败，请稍后再试");
                            }

                        }
                    }
                }.bindCallBack(callback));
    }


    /**
     * 获取评价等级类
     *
     * @param callback
     */
    public void getLevelComment(String bidId, RequestResultCallBack<EvaluateLevelResult> callback) {
        // The permission value is read from LoginUserHelper at call time and sent with the bid id,
        // so the request reflects whoever is logged in when it is made.
        doHttp(createService(OrderService.class).getLevelComment(LoginUserHelper.getUserPermission(), bidId),
                new BaseResponse<EvaluateLevelResult>() {
                    @Override
                    public void onNext(EvaluateLevelResult result) {
                        if (callback != null) {
                            if (result != null) {
                                String state = result.getState();
                                // Success is "1" for this lookup.
                                if ("1".equals(state)) {
                                    // Although this handler only fetches evaluation levels, it
                                    // posts the same OrderStateChangedEvent as the calls that
                                    // change orders.
                                    EventBusUtil.post(new OrderStateChangedEvent(true));
                                    callback.onResult(true, result, null);
                                } else {
                                    callback.onResult(false, result, result.getMessage());
                                }
                            } else {
                                // A null body yields success false with a shorter fallback message
                                // than the other calls.
                                callback.onResult(false, null, "获取失败");
                            }
                        }
                    }
                }.bindCallBack(callback));
    }

}
