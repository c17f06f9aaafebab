/*
 * Request body for logging in with a phone number, a password and a user type, which is a String
 * here.
 */
package com.torroria.ddgt.model.login;

public class LoginBody {
    private String tel;
    private String password;
    private String userType;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
