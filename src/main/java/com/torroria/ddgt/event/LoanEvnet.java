/*
 * Marker event with no own state; its class is the whole message.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class LoanEvnet extends BaseEvent {
}
