package com.torroria.ddgt.module.pay.verify_code.oil;

public class CardPaymentConfirmPayOrderBody {
    private String appType;
    private String orderId;
    private String paymentNo;
    private String userId;
    private String SMSValidationCode;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSMSValidationCode(String SMSValidationCode) {
        this.SMSValidationCode = SMSValidationCode;
    }
}
