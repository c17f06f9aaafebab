/*
 * Wraps the driver reply: state and message strings plus one AuthenticationDriverDb record, which
 * stays null unless something assigns it.
 */
package com.torroria.ddgt.module.authentication;

import com.torroria.ddgt.db.AuthenticationDriverDb;

/**
 * The driver's data and authentication (state "1" is success).
 */
public class AuthenticationDriverModel {
    private String state;
    private String message;
    private AuthenticationDriverDb data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public AuthenticationDriverDb getData() {
        return data;
    }
}
