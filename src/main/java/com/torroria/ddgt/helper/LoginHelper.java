/*
 * Reports whether a user is logged in, opening the login/register screen and returning false when
 * not.
 */
package com.torroria.ddgt.helper;

import android.app.Activity;

import com.torroria.ddgt.module.login_register.LoginRegisterMainActivity;

public class LoginHelper {
    public static boolean isLogin(Activity activity) {
        if (!LoginUserHelper.isLogin()) {
            LoginRegisterMainActivity.start(activity);
            return false;
        }
        return true;
    }
}
