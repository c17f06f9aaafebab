package com.torroria.ddgt.module.pay.verify_code.oil;

public class ThirdPartyPaymentConfirmPayOrderResult {
    private int verificationMessageState;
    private String message;

    public int getVerificationMessageState() {
        return verificationMessageState;
    }

    public String getMessage() {
        return message;
    }
}
