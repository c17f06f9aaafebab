/*
 * Declares the personal-info step's contract: the presenter adds a sub-driver submission, and the
 * view supplies the typed name and ID card number and receives that submission's result.
 */
package com.torroria.ddgt.module.authentication.driver;

import com.torroria.ddgt.module.authentication.base.BaseAuthenticationContract;

public interface AuthDriverPersonalInfoContract {
    interface P extends BaseAuthenticationContract.P {
        void doAuthenticationOfDriverSub();
    }

    interface V extends BaseAuthenticationContract.V {
        String getUserName();
        String getIdCardNumber();
        void doAuthenticationOfDriverSubResult(boolean success, Object message);
    }
}
