/*
 * Answer with a String state and a message, and no success helper.
 */
package com.torroria.ddgt.model.pay_password;

public class CheckVerifyCodeResetPasswordGetCodeResponseModel {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
