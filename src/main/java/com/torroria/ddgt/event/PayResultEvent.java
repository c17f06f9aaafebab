package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

/**
 * The result of a payment; the message, when given, is carried as the event's data.
 */
public class PayResultEvent extends BaseEvent {

    private boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public PayResultEvent(boolean success, String message) {
        setData(message);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
