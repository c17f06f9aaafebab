/*
 * Pairs a view callback that receives the pay-password check outcome with a presenter call that
 * starts that check.
 */
package com.torroria.ddgt.module.wallet.password;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface CheckPasswordContract {
    interface V extends SV {
        // 校验支付密码返回
        void checkPwdResult(boolean success, Object msg);
    }

    interface P extends SP {
        // 校验支付密码
        void checkPwd(String password, String pwType);
    }
}
