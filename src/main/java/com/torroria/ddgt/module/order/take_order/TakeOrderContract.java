/*
 * Defines the contract between the take-order screen and its presenter. P holds the actions the
 * screen triggers: attaching input watchers, submitting with the insurance choice and checking
 * authentication. V holds what the presenter reads from or writes to the screen. P extends SP and
 * V extends SV.
 */
package com.torroria.ddgt.module.order.take_order;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.torroria.ddgt.module.source.source_detail.SourceDetailModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface TakeOrderContract {

    interface P extends SP {
        /**
         * The activity calls this during setup and again whenever the insurance checkbox changes.
         */
        void watcherEditText( EditText etLoadWeight, EditText etFreightUnit );

        /**
         * selectInsurance is the checkbox state at the moment of submitting.
         */
        void doTakeOrderAction(boolean selectInsurance);

        void checkIsAuthentication();
    }

    interface V extends SV {
        SourceDetailModel getModel();

        /**
         * 隐藏背景高斯模糊
         */
        void hidBlurMaskView();

        /**
         * 显示背景高斯模糊
         */
        void showBlurMaskView(Bitmap bitmap);


        /**
         * 提示此人还没认证
         * @param message
         */
        void showAuthenticationNoPass(String message);

        /**
         * 货运总价
         */
        void setAllFreightText(String allFreightMoney);

        /**
         * 投保金额
         */
        void setInsuranceMoney(String insureMoney);

        /**
         * 投保车牌号
         */
        void setPlateNumber(String plateNumber);

        /**
         * 总载荷重
         */
        void setDriverCarWeight(String weight);

        /**
         * 空载投保 保险费
         */
        void setInsurancePay(String pay);

        // 接单结果
        void doTakeOrderResult(boolean result);

        // 投保电话
        String getInputInsurancePhoneNumber();

        // 设置按钮是否可以点击
        void setBtnEnable(boolean enable, String s);

        // 是否选中空载保险
        boolean isSelectAddInsurance();
    }
}
