/*
 * Defines the view and presenter roles for the pay-way picker: the view requests data, receives
 * the built list and handles row taps.
 */
package com.torroria.ddgt.pay.way;

import com.torroria.ddgt.pay.base.PayBaseContract;

import java.util.List;

public interface PayCenterPayWayContract {

    interface V extends PayBaseContract.V {
        void getData();

        void getPayWayRateResult(boolean success, List<PayCenterWayAdapter.Bean> data, Object o);

        void onItemSelect(PayCenterWayAdapter.Bean bean, int position);
    }

    interface P extends PayBaseContract.P {
    }
}
