/*
 * Plain data holder for a reply with two integer codes, state and verificationState, plus a
 * message string. Both integers read 0 until their setters are called, and nothing here checks
 * their values.
 */
package com.torroria.ddgt.module.pay.verify_code;

public class CheckVerifyCodeBindCardResponseModel {

    private int state;
    private int verificationState;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(int verificationState) {
        this.verificationState = verificationState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
