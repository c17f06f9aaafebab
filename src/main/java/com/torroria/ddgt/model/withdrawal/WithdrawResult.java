/*
 * Holds the int state and message of a withdrawal reply, read only through getters.
 */
package com.torroria.ddgt.model.withdrawal;

public class WithdrawResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
