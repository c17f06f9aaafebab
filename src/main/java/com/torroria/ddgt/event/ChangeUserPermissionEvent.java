/*
 * Event that hands its string argument straight to the BaseEvent constructor.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class ChangeUserPermissionEvent extends BaseEvent {

    public ChangeUserPermissionEvent(String data) {
        super(data);
    }
}
