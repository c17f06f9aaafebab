/*
 * Write-only body for a withdrawal to a bank card. It carries the amount as text, and the password
 * alongside the card and user ids.
 */
package com.torroria.ddgt.pay.model;

public class WithDrawalRequestBody {
    private String bankCardId;
    private String amount;
    private String password;
    private String userId;

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
