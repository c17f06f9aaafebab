/*
 * Contract between the personal-info shipper screen and its presenter: the presenter also receives
 * picker selections, and the view supplies the typed name and ID number, opens the region picker
 * and receives the submission outcome.
 */
package com.torroria.ddgt.module.authentication.shipper;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationContract;

public interface AuthShipperPersonalInfoContract {
    interface P extends BaseAuthenticationContract.P, OnOptionsSelectListener {
        void doAuthentication();

        void getCityDataSource();
    }

    interface V extends BaseAuthenticationContract.V {
        void showAddressPickerDialog(String title, LocalCityDataSource cityDataSource);

        void doAuthenticationResult(boolean success, Object apiResponse);

        String getUserName();

        String getIdCardNumber();
    }
}
