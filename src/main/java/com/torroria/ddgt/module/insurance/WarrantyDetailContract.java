/*
 * Pairs the view and presenter interfaces of the policy detail screen: the presenter's getData
 * loads one policy and the view receives the outcome through getDataResult.
 */
package com.torroria.ddgt.module.insurance;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface WarrantyDetailContract {
    interface V extends SV {
        void getDataResult(boolean success, WarrantyDetailModel model, Object msg);
    }

    interface P extends SP {
        /**
         * 保单详情
         * @param policyId 保单ID
         * @param orderType 类型
         */
        void getData(String policyId, String orderType);
    }
}
