package com.torroria.ddgt.module.order.take_order;

import com.lorvelin.net.event.BaseEvent;

/**
 * Posted on the event bus after a bid on a source was taken; success tells whether it went through.
 */
public class TakeOrderEvent extends BaseEvent {

    private boolean success;

    public TakeOrderEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
