/*
 * Request body for a loan application: address, bank card, relationship and emergency contact
 * fields, name, phone and user id, along with numeric user and app types. Every field has a setter
 * and none has a getter.
 */
package com.torroria.ddgt.model.loan;

public class ApplyLoanBody {
    private String address;
    private String bankCardNumber;
    private String relationship;
    private String sosPerson;
    private String sosTel;
    private String userName;
    private String tel;
    private String userId;
    /**
     * userType and appType are ints, so if they are not set they go out as 0, while the unset
     * String fields stay null.
     */
    private int userType;
    private int appType;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSosPerson(String sosPerson) {
        this.sosPerson = sosPerson;
    }

    public void setSosTel(String sosTel) {
        this.sosTel = sosTel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
