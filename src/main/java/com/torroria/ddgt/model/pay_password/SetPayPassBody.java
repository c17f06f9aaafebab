/*
 * Request body for setting the pay password for a user and an app type.
 */
package com.torroria.ddgt.model.pay_password;

public class SetPayPassBody {
    private String password;
    private String userId;
    private String apptype;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }
}
