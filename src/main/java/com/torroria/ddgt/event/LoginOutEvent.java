/*
 * Marker event with no fields; subscribers react to its type only.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class LoginOutEvent extends BaseEvent {
}
