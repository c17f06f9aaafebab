/*
 * Request body for checking identity with an ID card number, a name and a user id.
 */
package com.torroria.ddgt.model.pay_password;

public class AuthCheckBody {
    private String idCard;
    private String userName;
    private String userId;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
