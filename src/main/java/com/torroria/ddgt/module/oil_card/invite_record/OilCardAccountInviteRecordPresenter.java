/*
 * Fetches the invite records of one type through the oil-card data controller bound in the
 * constructor and passes them to the view. On failure it shows the error args as a toast and hands
 * the view an empty list. On success it passes the model's data, which getData fills with the
 * shared discount.
 */
package com.torroria.ddgt.module.oil_card.invite_record;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.oil_card.OilCardDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

import java.util.ArrayList;

public class OilCardAccountInviteRecordPresenter extends BasePImpl<OilCardInviteRecordContract.V> implements OilCardInviteRecordContract.P {
    private final String logTag = "OilCardMainPresenter";

    OilCardAccountInviteRecordPresenter(OilCardInviteRecordContract.V v) {
        super(v);
        putBindMImpl(new OilCardDataController());
    }

    @Override
    public void getOilCardInviteRecordList(final String type) {
        ((OilCardDataController) getBindMImpl()).getOilCardInviteRecordList(type, new RequestResultCallBack<OilCardInviteRecordModel>() {
            @Override
            public void onResult(boolean success, OilCardInviteRecordModel model, Object args) {
                if (!success) {
                    showToast(args + "");
                }
                if (getV() != null) {
                    // model.getData() is read only when success is true; on failure a fresh empty
                    // list stands in, so the view always gets a list on that path.
                    getV().getOilCardInviteRecordListResult(success, (success ? model.getData() : new ArrayList<OilCardInviteRecordModel.DataBean>()), args);
                }
            }
        });
    }

}
