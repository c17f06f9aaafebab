/*
 * Answer to a bank card check: a numeric state, a message and the card's bank id; read-only.
 */
package com.torroria.ddgt.model.bank_card;

public class ValidateBankInfoResult {
    private int state;
    private String message;
    private String bankId;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getBankId() {
        return bankId;
    }
}
