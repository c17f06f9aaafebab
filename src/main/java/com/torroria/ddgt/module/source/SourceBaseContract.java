/*
 * Defines the view and presenter contract for a list screen filtered by start and arrival places.
 * The view exposes the current filter values as strings and receives address text, location
 * results and picker requests, while the presenter handles location, city data and picker
 * selection.
 */
package com.torroria.ddgt.module.source;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface SourceBaseContract {
    interface V extends SV {
        String getLabel();

        String getPrice();

        String getSort();

        String getStartDistrict();

        String getStartAddress();

        String getStartProvince();

        String getArriveAddress();

        String getArriveDistrict();

        String getArriveProvince();

        String getCarType();

        String getCarLength();

        /**
         * The what and reset values are passed through as given; in the base fragment, reset true
         * only restarts the adapter's paging.
         */
        void getDataFromNet(int what, boolean reset);

        void getLocationResult(boolean success, Object obj);

        void setStartAddressText(String addressText);

        void setStartDistrictText(String addressText);

        void setArriveAddressText(String addressText);

        void setArriveDistrictText(String addressText);

        void showAddressPickerDialog(String title, LocalCityDataSource localCityDataSource);

    }

    /**
     * Extends OnOptionsSelectListener so the view can hand the presenter itself to the picker as
     * the selection callback.
     */
    interface P extends SP, OnOptionsSelectListener {
        double getLng();

        double getLat();

        void startLocation();

        void getCityDataSource(int type);

        void saveLocation();
    }
}
