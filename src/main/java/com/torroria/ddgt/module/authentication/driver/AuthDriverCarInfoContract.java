/*
 * Declares the view and presenter sides of the driver car-information step. The view exposes each
 * form value through a String getter and receives the results of submission and car-type loading.
 * The presenter offers one call to submit the form and one to fetch car types. Both sides extend
 * the shared authentication contract.
 */
package com.torroria.ddgt.module.authentication.driver;

import com.torroria.ddgt.module.authentication.CarTypeModel;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationContract;

import java.util.List;

public interface AuthDriverCarInfoContract {
    interface V extends BaseAuthenticationContract.V {
        //入驻车信息认证结果
        void doAuthenticationResult(boolean isSuccess, Object errorObj);

        /**
         * Each getter hands over the value as text; nothing in this contract parses it into a
         * number.
         */
        String getCarType();

        String getCarLength();

        String getCarWidth();

        String getCarHeight();

        String getCarLoad();

        String getCarPlateNumber();

        //获取车型
        void getCarTypeResult(boolean isSuccess, List<CarTypeModel.DataBean> list, Object errorObj);
    }

    interface P extends BaseAuthenticationContract.P {

        //认证
        void doAuthentication();

        //获取车型数据
        void getCarTypeData();

    }

}
