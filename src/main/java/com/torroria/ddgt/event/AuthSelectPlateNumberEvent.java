/*
 * Event whose payload, stored through BaseEvent's setData, is the selected plate number.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class AuthSelectPlateNumberEvent extends BaseEvent {
    public AuthSelectPlateNumberEvent(String plateNumber) {
        setData(plateNumber);
    }
}
