/*
 * Marker event adding nothing to BaseEvent; only its type carries meaning.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class BankCardEvent extends BaseEvent {
}
