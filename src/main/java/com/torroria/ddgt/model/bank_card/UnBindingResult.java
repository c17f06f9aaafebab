/*
 * Answer to an unbinding request, with a numeric state and a message; read-only.
 */
package com.torroria.ddgt.model.bank_card;

public class UnBindingResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
