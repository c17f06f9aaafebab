/*
 * Request body that carries only the user id, for asking whether this user may apply.
 */
package com.torroria.ddgt.model.loan;

public class CanApplyBody {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
