/*
 * Declares the two sides of the warranty list screen: a presenter that fetches one page filtered
 * by type and state, and a view that receives the merged list or an error through
 * onWarrantyListResult.
 */
package com.torroria.ddgt.module.insurance;

import com.torroria.ddgt.model.warranty.WarrantyListResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface WarrantyListContract {
    interface V extends SV {
        void onWarrantyListResult(boolean success, List<WarrantyListResult.Warranty> list, Object error);
    }

    interface P extends SP {
        void getData(int type, int state, int pageNo, int pageSize);
        void getWarrantyList(String userId, int type, int state, int pageNo, int pageSize);
    }
}
