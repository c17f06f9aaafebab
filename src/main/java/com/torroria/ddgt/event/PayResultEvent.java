package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

import cn.torroria.constants.pay.PayWay;

/**
 * The result of a payment; the message, when given, is carried as the event's data. The pay center
 * also names the pay way and may attach the pay SDK's result.
 */
public class PayResultEvent extends BaseEvent {

    private boolean success;
    private PayWay payWay;
    private Object extraData;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public PayResultEvent(boolean success, String message) {
        setData(message);
        this.success = success;
    }

    public PayResultEvent(boolean success, PayWay payWay, String message) {
        this(success, message);
        this.payWay = payWay;
    }

    public PayResultEvent(boolean success, PayWay payWay, String message, Object extraData) {
        this(success, payWay, message);
        this.extraData = extraData;
    }

    public boolean isSuccess() {
        return success;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public Object getExtraData() {
        return extraData;
    }

    public String getMessage() {
        return getData();
    }
}
