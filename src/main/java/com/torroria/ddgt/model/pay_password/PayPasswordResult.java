/*
 * Stores two int states and a message behind direct getters and setters; the ints start at 0 and
 * the message at null.
 */
package com.torroria.ddgt.model.pay_password;

public class PayPasswordResult {

    private int state;

    public void setState(int state) {
        this.state = state;
    }

    public void setVerificationState(int verificationState) {
        this.verificationState = verificationState;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared after the setters that assign it, which has no effect on behaviour.
     */
    private int verificationState;
    private String message;

    public int getState() {
        return state;
    }

    public int getVerificationState() {
        return verificationState;
    }

    public String getMessage() {
        return message;
    }
}
