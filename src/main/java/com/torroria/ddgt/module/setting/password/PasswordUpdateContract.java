/*
 * Pairs the presenter call that submits a password change with the view callback that receives its
 * success flag, response info and result object.
 */
package com.torroria.ddgt.module.setting.password;

import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.setting.PasswordUpdateBody;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface PasswordUpdateContract {

    interface P extends SP {
        void updatePassword(PasswordUpdateBody body);
    }

    interface V extends SV {
        void onUpdatePasswordResult(boolean success, ResponseInfo info, Object result);
    }
}
