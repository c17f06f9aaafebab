/*
 * Contract for the car-source detail screen: the presenter requests the details for one owner id,
 * and the view receives the result with a success flag and an error.
 */
package com.torroria.ddgt.module.source.source_car_detail;

import com.torroria.ddgt.model.source.CarDetail;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

/** 车源详情协议 */
public interface SourceCarDetailContract {
    // 协议 View
    interface V extends SV {
        void getSourceCarDetailResult(boolean success, CarDetail result, Object error);
    }

    // 协议 Presenter
    interface P extends SP {

        void getSourceCarDetail(String CyzId);
    }
}
