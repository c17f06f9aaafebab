/*
 * Marker event with no fields; only its class is meaningful to subscribers.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class PayPasswordEvent extends BaseEvent {
}
