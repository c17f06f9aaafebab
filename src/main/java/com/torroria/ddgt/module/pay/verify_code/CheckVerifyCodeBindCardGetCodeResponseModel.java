/*
 * Holds a reply with a message, a TxSNBinding string and an integer verificationState, read and
 * written only through plain getters and setters. verificationState stays 0 until it is set.
 */
package com.torroria.ddgt.module.pay.verify_code;

public class CheckVerifyCodeBindCardGetCodeResponseModel {

    private String message;
    private String TxSNBinding;
    private int verificationState;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTxSNBinding() {
        return TxSNBinding;
    }

    public void setTxSNBinding(String TxSNBinding) {
        this.TxSNBinding = TxSNBinding;
    }

    public int getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(int verificationState) {
        this.verificationState = verificationState;
    }
}
