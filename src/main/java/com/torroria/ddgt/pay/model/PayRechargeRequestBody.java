/*
 * Request body for a wallet recharge by bank card. The amount is a string, so the caller decides
 * its format, and nothing here reads the fields back.
 */
package com.torroria.ddgt.pay.model;

public class PayRechargeRequestBody {
    private String amount;
    private String bankCardId;
    private String appType;
    private String userId;
    private String flagChnl;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFlagChnl(String flagChnl) {
        this.flagChnl = flagChnl;
    }
}
