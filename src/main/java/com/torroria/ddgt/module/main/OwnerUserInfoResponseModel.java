package com.torroria.ddgt.module.main;

import com.torroria.ddgt.db.OwnerUserInfoDb;

/**
 * The goods owner's data and authentication (state "1" is success).
 */
public class OwnerUserInfoResponseModel {
    private String state;
    private String message;
    private OwnerUserInfoDb fbzInfo;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public OwnerUserInfoDb getFbzInfo() {
        return fbzInfo;
    }
}
