/*
 * Alipay recharge answer with a String state, a message and the order string.
 */
package com.torroria.ddgt.model.recharge;

/**
 * data is the Alipay order string.
 */
public class WalletALiPayResult {
    private String state;
    private String message;
    private String data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
