package com.torroria.ddgt.module.order.take_order;

import com.lorvelin.net.event.BaseEvent;

public class TakeOrderEvent extends BaseEvent {

    private boolean success;

    public TakeOrderEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
