/*
 * Pairs the driver home view with its presenter: the presenter issues the banner, menu and source
 * requests, and the view receives each result plus the chosen start region.
 */
package com.torroria.ddgt.module.main.driver;

import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.model.main_driver.MainDriverModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface MainDriverContract {

    interface V extends SV {

        void getBannerResult(boolean isSuccess, MainDriverModel data);

        void getMeunResult(boolean isSuccess, MainDriverModel data);

        /**
         * The msg argument carries the failure text shown when isSuccess is false.
         */
        void getSucrceResult(boolean isSuccess, List<SourceList.Source> data, Object msg);

        String getStartProvince();
        String getStartAddress();
        String getStartDistrict();

    }

    interface P extends SP {

        void getBanner();

        void getMeun();

        void getSource();

    }
}
