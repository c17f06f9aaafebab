/*
 * Defines the view and presenter contracts for the pay center, adding dialog, password and pay-way
 * operations to the base pay contracts. The view side exposes the pay dialog and the user prompts;
 * the presenter side holds the selected pay way and starts the payment.
 */
package com.torroria.ddgt.pay;

import com.torroria.ddgt.pay.base.PayBaseContract;
import com.torroria.ddgt.pay.dialog.PayCenterDialog;
import com.torroria.ddgt.pay.way.PayCenterWayAdapter;

public interface PayCenterContract {

    /**
     * PayCenterActivity implements this and hands the displayed pay way and the typed password off
     * to its PayCenterDialog.
     */
    interface V extends PayBaseContract.V {

        void setView(PayCenterWayAdapter.Bean bean);

        String getInputPayPassword();

        void showSelectPayWayDialog();

        void showPayPasswordIsWrongDialog();

        void doForgetPayPasswordFunction();

        void doRechargeDialog();

        PayCenterDialog getPayCenterDialog();

    }

    interface P extends PayBaseContract.P {

        boolean checkCanStartPay();

        PayCenterWayAdapter.Bean getSelectPayWayModel();

        void setSelectPayWayModel(PayCenterWayAdapter.Bean bean);

        void startPay();

        void getLianLianPayPermission(int requestCode, String permission);

        void payResultOfPocketMoney(boolean result, Object obj);

    }
}
