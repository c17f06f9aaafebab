/*
 * Request body carrying a phone number, a verification code and a user id for resetting the pay
 * password.
 */
package com.torroria.ddgt.model.pay_password;

public class PayFromResetPasswordRequestBody {
    private String tel;
    private String vcode;
    private String userId;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
