/*
 * Pairs the view and presenter roles for loading recharge records: the presenter takes a user id,
 * and the outcome comes back through the view's result method.
 */
package com.torroria.ddgt.module.oil_card.recharge_record;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface OilCardRechargeContract {

    interface V extends SV {

        void getOilCardRechargeRecordListResult(boolean isSuccess, OilCardRechargeRecordModel recordModel);
    }

    interface P extends SP {
        void getOilCardRechargeRecordList(String userId);
    }
}
