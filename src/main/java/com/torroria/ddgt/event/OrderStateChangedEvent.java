/*
 * Event reporting an order change, carrying either the order's new state or whether a comment was
 * made.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class OrderStateChangedEvent extends BaseEvent {

    private int orderNewType;// 订单状态改变之后的状态

    private boolean hadComment;

    public OrderStateChangedEvent(int orderNewType) {
        this.orderNewType = orderNewType;
    }

    /**
     * Each constructor sets only one field: the int one leaves hadComment false and this one
     * leaves orderNewType 0, so subscribers must know which kind was sent.
     */
    public OrderStateChangedEvent(boolean hadComment) {
        this.hadComment = hadComment;
    }

    public int getOrderNewType() {
        return orderNewType;
    }

    public void setOrderNewType(int orderNewType) {
        this.orderNewType = orderNewType;
    }

    public boolean isHadComment() {
        return hadComment;
    }

    public void setHadComment(boolean hadComment) {
        this.hadComment = hadComment;
    }
}
