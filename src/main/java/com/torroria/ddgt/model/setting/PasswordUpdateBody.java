/*
 * Request body for changing the login password with a phone number, the new password and the old
 * password.
 */
package com.torroria.ddgt.model.setting;

public class PasswordUpdateBody {
    private String tel;
    private String newPassword;
    private String oldPassword;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
