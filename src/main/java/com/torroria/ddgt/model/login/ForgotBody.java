/*
 * Request body for resetting a forgotten password with a phone number, a new password and a
 * validation code.
 */
package com.torroria.ddgt.model.login;

public class ForgotBody {
    private String tel;
    private String password;
    private String validateCode;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
