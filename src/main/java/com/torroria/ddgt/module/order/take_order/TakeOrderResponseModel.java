package com.torroria.ddgt.module.order.take_order;

/**
 * The order made by taking a source (state "1" is success).
 */
public class TakeOrderResponseModel {
    private String state;
    private String message;
    private String orderId;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }
}
