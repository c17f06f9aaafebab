/*
 * Presenter for the warranty list. getData supplies the logged-in user's id and delegates to
 * getWarrantyList. That method asks the bound InsuranceDataController for a page, then hands
 * either a merged list or the error back to the view.
 */
package com.torroria.ddgt.module.insurance;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.warranty.WarrantyListResult;
import com.lorvelin.mvp.presenter.BasePImpl;

import java.util.ArrayList;
import java.util.List;

public class WarrantyListPresenter extends BasePImpl<WarrantyListContract.V> implements WarrantyListContract.P {
    WarrantyListPresenter(WarrantyListContract.V v) {
        super(v);
        // Registers the data controller that getWarrantyList later retrieves with getBindMImpl and
        // casts.
        putBindMImpl(new InsuranceDataController());
    }


    @Override
    public void getWarrantyList(String driverId, int type, int state, final int pageNo, int pageSize) {
        ((InsuranceDataController) getBindMImpl()).getWarrantyList(driverId, type, state, pageNo, pageSize, new RequestResultCallBack<WarrantyListResult>() {
            @Override
            public void onResult(boolean success, WarrantyListResult result, Object error) {
                // A failure shows the error as a toast and is also forwarded to the view below.
                // The view gets a null list in that case.
                if (!success) {
                    showToast(error + "");
                }
                if (success) {
                    // The two collections in the result are joined into one list, with data first
                    // and data1 after it. For example, 3 and 2 records become 5.
                    List<WarrantyListResult.Warranty> insureListResultWarranties = new ArrayList<>();
                    insureListResultWarranties.addAll(result.getData());
                    insureListResultWarranties.addAll(result.getData1());
                    getV().onWarrantyListResult(true, insureListResultWarranties, null);
                } else {
                    getV().onWarrantyListResult(false, null, error);
                }
            }
        });
    }

    @Override
    public void getData(int type, int state, int pageNo, int pageSize) {
        // The caller passes only the filters and paging; the user id always comes from
        // LoginUserHelper.
        getWarrantyList(LoginUserHelper.getUserId(), type, state, pageNo, pageSize);
    }
}
