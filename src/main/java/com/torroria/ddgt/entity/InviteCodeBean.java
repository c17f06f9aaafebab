/*
 * Response object carrying an invitation code; the constructor sets the success state to "1"
 * before any code is set.
 */
package com.torroria.ddgt.entity;

import com.torroria.ddgt.model.ResponseInfo;

public class InviteCodeBean extends ResponseInfo {
    public InviteCodeBean(){
        super();
        setSuccessState("1");
    }
    /**
     * 邀请码
     */
    private String invCode;


    public String getInvCode() {
        return invCode;
    }
    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }
}
