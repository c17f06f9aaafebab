/*
 * Request body for checking a bank card against the holder's phone, user id and name; write-only.
 */
package com.torroria.ddgt.model.bank_card;

public class ValidateBankInfoBody {
    private String bankNo;
    private String tel;
    private String userId;
    private String userName;

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
