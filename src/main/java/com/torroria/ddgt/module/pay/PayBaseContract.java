/*
 * Groups empty view and presenter interfaces for payment screens, which extend SV and SP.
 */
package com.torroria.ddgt.module.pay;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface PayBaseContract {

    // pay 相关分割线 总接口

    interface V extends SV {

    }

    interface P extends SP {

    }
}
