/*
 * Forwards a recharge-record request for a user id to an OilCardDataController. It hands the
 * success flag and the model back to the bound view, if one is still attached.
 */
package com.torroria.ddgt.module.oil_card.recharge_record;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.oil_card.OilCardDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class OilCardRechargePresenter extends BasePImpl<OilCardRechargeContract.V> implements OilCardRechargeContract.P {

    private final String logTag = "OilCardMainPresenter";

    OilCardRechargePresenter(OilCardRechargeContract.V view) {
        super(view);
        // Registers the controller that getOilCardRechargeRecordList later fetches and casts. The
        // cast only holds while this remains the bound model.
        putBindMImpl(new OilCardDataController());
    }

    @Override
    public void getOilCardRechargeRecordList(String userId) {
        // With no bound model the call does nothing, and the view never gets a result.
        if(getBindMImpl()!=null){
            ((OilCardDataController)getBindMImpl()).getOilCardRechargeRecordList(userId, new RequestResultCallBack<OilCardRechargeRecordModel>() {

                @Override
                public void onResult(boolean ifSuccess, OilCardRechargeRecordModel object, Object anyResult) {
                    // The view is checked again when the response arrives, because getV can be
                    // null by then. The third callback argument is ignored.
                    if(getV()!=null){
                            getV().getOilCardRechargeRecordListResult(ifSuccess, object );
                    }
                }
            });
        }
    }
}
