/*
 * Request body for a wallet recharge via Alipay: amount as a double and user id.
 */
package com.torroria.ddgt.model.recharge;

public class WalletALiPayBody {
    private double amount;
    private String userId;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
