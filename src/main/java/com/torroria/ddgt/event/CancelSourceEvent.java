/*
 * Marker event with no fields; subscribers tell it apart by class alone.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class CancelSourceEvent extends BaseEvent {
}
