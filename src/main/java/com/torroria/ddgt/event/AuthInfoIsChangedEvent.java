/*
 * Event carrying one flag telling subscribers whether authentication info changed; the constructor
 * sets it and setChanged can overwrite it.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class AuthInfoIsChangedEvent extends BaseEvent {

    private boolean isChanged;

    public AuthInfoIsChangedEvent(boolean changed) {
        isChanged = changed;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }
}
