/*
 * Event built with no arguments, with one string such as either login-type constant, or with a
 * motion and data pair, each passed on to BaseEvent.
 */
package com.torroria.ddgt.event;

import com.lorvelin.net.event.BaseEvent;

public class LoginSuccessEvent extends BaseEvent {
	public static final String LOGIN_WE_CAHT = "LOGIN_WE_CAHT";
	public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";

	public LoginSuccessEvent() {
	}

	public LoginSuccessEvent(String loginType) {
		super(loginType);
	}

	public LoginSuccessEvent(String motion, String data) {
		super(motion, data);
	}
}
