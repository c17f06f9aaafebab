/*
 * Pairs the view and presenter of the shipper order detail screen: each presenter action starts
 * asynchronous work whose outcome returns through the matching V callback (getOrderInfo to
 * orderInfoResult, ownerConfirm to onConfirmResult, ownerSendReceiptCodeMessage to
 * sendReceiptCodeResult, checkHasBindCardForWalletPay to checkHasBindCardForWalletPayResult),
 * while getBidId tells the presenter which order to load.
 */
package com.torroria.ddgt.module.order.shipper;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.OrderShipperInfoResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface OrderShipperDetailContract {
    interface V extends SV {
        String getBidId();

        void orderInfoResult(boolean success, OrderShipperInfoResult.BidDetailBean bidDetail, Object errorInfo);

        void onConfirmResult(boolean success, ResponseInfo result, Object msg);

        void sendReceiptCodeResult(boolean success, Object errorInfo);

        void checkHasBindCardForWalletPayResult(boolean success, boolean hasBindCard);
    }

    interface P extends SP {
        void getOrderInfo();

        void ownerConfirm();

        void ownerSendReceiptCodeMessage();

        void checkHasBindCardForWalletPay();

        /**
         * Returns the detail from the last successful load, or null before one has succeeded.
         */
        OrderShipperInfoResult.BidDetailBean getOrderData();
    }
}
