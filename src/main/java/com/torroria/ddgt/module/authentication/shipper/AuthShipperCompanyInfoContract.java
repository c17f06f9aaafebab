/*
 * Declares the two sides of the shipper company information screen. The view supplies the form
 * fields, opens the address picker and receives the submission outcome. The presenter loads city
 * data and submits, and as an OnOptionsSelectListener it receives the picker's choice.
 */
package com.torroria.ddgt.module.authentication.shipper;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationContract;

public interface AuthShipperCompanyInfoContract {

    interface V extends BaseAuthenticationContract.V {

        String getUserName();

        String getBusinessCardNumber();

        String getLegalName();

        String getLegalNumber();

        void showAddressPickerDialog(String title, LocalCityDataSource localCityDataSource);

        void doAuthenticationResult(boolean res, Object msg);
    }


    interface P extends BaseAuthenticationContract.P, OnOptionsSelectListener {

        void getCityDataSource();

        void doAuthentication();

    }
}
