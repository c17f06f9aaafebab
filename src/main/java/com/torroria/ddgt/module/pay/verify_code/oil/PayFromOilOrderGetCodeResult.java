package com.torroria.ddgt.module.pay.verify_code.oil;

public class PayFromOilOrderGetCodeResult {
    private int sendMessageState;
    private String message;
    private String paymentNo;

    public int getSendMessageState() {
        return sendMessageState;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentNo() {
        return paymentNo;
    }
}
