/*
 * Declares the two sides of the driver order detail screen: P lists the requests the activity
 * sends and V the result callbacks it implements. Every V method has the same shape, a success
 * flag, the data, and a failure reason the activity turns into text.
 */
package com.torroria.ddgt.module.order.driver;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.OrderInfoBody;
import com.torroria.ddgt.model.order.OrderInfoResult;
import com.torroria.ddgt.model.order.OrderReceiptBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface OrderDriverDetailContract {

    interface V extends SV {
        /**
         * Only this callback carries an order; the other four carry a ResponseInfo, which the
         * activity does not read.
         */
        void orderInfoResult(boolean success, OrderInfoResult.OrderInfo data, Object failReason);

        void cancelOrderResult(boolean success, ResponseInfo data, Object failReason);

        void loadingCompletedResult(boolean success, ResponseInfo data, Object failReason);

        void arriveResult(boolean success, ResponseInfo data, Object failReason);

        void setReceiptResult(boolean success, ResponseInfo data, Object failReason);


    }

    /**
     * The action requests are keyed by bidId alone except setReceipt, whose body also carries the
     * code; getOrderInfo also sends the user id.
     */
    interface P extends SP {
        /**
         * 获取订单信息
         *
         * @param orderInfoBody
         */
        void getOrderInfo(OrderInfoBody orderInfoBody);

        /**
         * 车主取消订单
         *
         * @param bidId
         */
        void driverCancelOrder(String bidId);

        /**
         * 装货完成
         *
         * @param bidId
         */
        void loadingCompleted(String bidId);

        /**
         * 车主到达
         *
         * @param bidId
         */
        void arrive(String bidId);

        /**
         * 输入回执码
         *
         * @param orderReceiptBody
         */
        void setReceipt(OrderReceiptBody orderReceiptBody);

    }
}
