/*
 * Request body for paying an order's freight with a bank card. Its fields have setters but no
 * getters, so nothing here reads them back.
 */
package com.torroria.ddgt.pay.model;

public class PayFreightRequestBody {
    private String orderId;
    private String bankCardId;
    private String appType;
    private String flagChnl;
    private String userId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setFlagChnl(String flagChnl) {
        this.flagChnl = flagChnl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
