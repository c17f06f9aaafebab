package com.torroria.ddgt.module.pay.verify_code;

public class RechargeActionResponseModel {
    private int sendMessageState;
    private String message;

    public int getSendMessageState() {
        return sendMessageState;
    }

    public String getMessage() {
        return message;
    }
}
