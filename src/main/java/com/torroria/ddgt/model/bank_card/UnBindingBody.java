/*
 * Request body for unbinding a bank card: card number, password, user id and app type. It is
 * write-only, with setters and no getters.
 */
package com.torroria.ddgt.model.bank_card;

public class UnBindingBody {
    private String bankNo;
    private String password;
    private String userId;
    private String appType;

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
