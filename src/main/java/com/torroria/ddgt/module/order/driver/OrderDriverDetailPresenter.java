/*
 * Presenter for the driver's order detail screen; it binds an OrderDataController as its model and
 * relays each driver action to it. Every action hands the controller a callback and, once it
 * fires, the presenter reports success or failure to the view. All actions except setReceipt show
 * a loading dialog first and hide it when the callback runs. Failures are shown as a toast of the
 * info object, except in getOrderInfo. Results reach the view only if it is still attached when
 * the callback arrives.
 */
package com.torroria.ddgt.module.order.driver;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.OrderInfoBody;
import com.torroria.ddgt.model.order.OrderInfoResult;
import com.torroria.ddgt.model.order.OrderReceiptBody;
import com.torroria.ddgt.module.order.OrderDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class OrderDriverDetailPresenter extends BasePImpl<OrderDriverDetailContract.V> implements OrderDriverDetailContract.P {
    public OrderDriverDetailPresenter(OrderDriverDetailContract.V v) {
        super(v);
        // The controller registered here is what every method below gets back from getBindMImpl()
        // and casts to OrderDataController.
        putBindMImpl(new OrderDataController());
    }

    @Override
    public void getOrderInfo(OrderInfoBody body) {
        showLoadingDialog();
        ((OrderDataController) getBindMImpl()).getOrderInfo(body, new RequestResultCallBack<OrderInfoResult>() {
            @Override
            public void onResult(boolean success, OrderInfoResult data, Object info) {
                // Hidden before the view check, so the dialog is dismissed even when the view has
                // already detached.
                hideLoadingDialog();
                // The request is asynchronous, so the view may be gone by the time the callback
                // runs.
                if (getV() != null) {
                    if (success) {
                        // Only the bid detail part of the result is passed on; on failure the view
                        // gets null and the info object instead.
                        getV().orderInfoResult(true, data.getBidDetail(), info);
                    } else {
                        getV().orderInfoResult(false, null, info);
                    }
                }
            }
        });
    }

    @Override
    public void driverCancelOrder(String id) {
        showLoadingDialog();
        ((OrderDataController) getBindMImpl()).driverCancelOrder(id, new RequestResultCallBack<ResponseInfo>() {

            @Override
            public void onResult(boolean success, ResponseInfo data, Object info) {
                hideLoadingDialog();
                if (!success) {
                    // Concatenating with "" turns info into text whatever its type, so a null info
                    // is shown as "null".
                    showToast(info + ""); // 错误提示
                }
                if (getV() != null) {
                    getV().cancelOrderResult(success, data, info);
                }
            }
        });
    }

    @Override
    public void arrive(String bidId) {
        showLoadingDialog();
        ((OrderDataController) getBindMImpl()).arrive(bidId, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean success, ResponseInfo data, Object info) {
                hideLoadingDialog();
                if (success) {
                    // Success gets its own message here because this action changes the order
                    // state.
                    showToast("状态更新成功，你可以进行装载货物了");
                } else {
                    showToast(info + ""); // 错误提示
                }
                if (getV() != null) {
                    getV().arriveResult(success, data, info);
                }
            }
        });
    }

    @Override
    public void loadingCompleted(String bidId) {
        showLoadingDialog();
        ((OrderDataController) getBindMImpl()).loadingCompleted(bidId, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean success, ResponseInfo data, Object info) {
                hideLoadingDialog();
                if (!success) {
                    showToast(info + ""); // 错误提示
                }
                if (getV() != null) {
                    getV().loadingCompletedResult(success, data, info);
                }
            }
        });
    }

    /**
     * Unlike the other actions, no loading dialog is shown or hidden around this request.
     */
    @Override
    public void setReceipt(OrderReceiptBody orderReceiptBody) {

        ((OrderDataController) getBindMImpl()).setReceipt(orderReceiptBody, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean success, ResponseInfo data, Object info) {

                if (!success) {
                    showToast(info + ""); // 错误提示
                }
                if (getV() != null) {
                    getV().setReceiptResult(success, data, info);
                }
            }
        });
    }


}
