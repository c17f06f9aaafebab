/*
 * Login answer that is also stored as the signed-in account through BaseDb, so saveUnique keeps
 * one row. Only userId can be changed after the answer arrives.
 */
package com.torroria.ddgt.model.login;

import com.torroria.ddgt.db.BaseDb;

/**
 * The answer to a login (state "1" is success), kept as the signed-in account.
 */
public class LoginDb extends BaseDb<LoginDb> {
    private String state;
    private String message;
    private String id;
    private String userId;
    private String tel;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The only setter in the class; every other field keeps the value it had when the answer was
     * read.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTel() {
        return tel;
    }

    /**
     * A null or non-"1" state gives false, because the comparison starts from the literal.
     */
    public boolean isSuccess() {
        return "1".equals(state);
    }
}
