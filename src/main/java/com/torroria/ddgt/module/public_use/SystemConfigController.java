/*
 * Wraps three system-configuration requests and turns each response into a call on a
 * RequestResultCallBack. The requests fetch car types, fetch the logged-in user's IM account, and
 * update that account's state. Each method builds a SystemConfigService with createService and
 * runs the request through doHttp. On success it passes the payload with true. When the payload is
 * null it passes false with a message instead. Each BaseResponse is bound to the same callback
 * through bindCallBack.
 */
package com.torroria.ddgt.module.public_use;

import com.torroria.ddgt.api.service.SystemConfigService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ImAccount;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.authentication.CarTypeModel;
import com.lorvelin.mvp.module.BaseMImpl;

public class SystemConfigController extends BaseMImpl {

    public void getCarType(final RequestResultCallBack<CarTypeModel> callBack) {
        SystemConfigService service = createService(SystemConfigService.class);
        doHttp(service.getCarType(), new BaseResponse<CarTypeModel>() {
            @Override
            public void onNext(CarTypeModel carTypeModel) {
                // A null callback is accepted, and the result is then dropped.
                if (callBack != null) {
                    if (carTypeModel != null) {
                        callBack.onResult(true, carTypeModel, null);
                    } else {
                        callBack.onResult(false, null, "没有车型数据");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取IM—Account
     */
    public void getIMAccount(final RequestResultCallBack<ImAccount.DataBean> callBack) {
        SystemConfigService service = createService(SystemConfigService.class);
        String userPermission = LoginUserHelper.getUserPermission();
        boolean isDriver = LoginUserHelper.DRIVER.equals(userPermission);
        // The second argument is 5 when the user's permission equals LoginUserHelper.DRIVER and 6
        // for any other permission.
        doHttp(service.getIMAccount(LoginUserHelper.getUserId(), isDriver ? 5 : 6), new BaseResponse<ImAccount>() {
            @Override
            public void onNext(ImAccount account) {
                if (callBack != null) {
                    if (account != null) {
                        // Only the inner data of the response reaches the callback. A non-null
                        // account whose data is null still reports success.
                        callBack.onResult(true, account.getData(), null);
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 更新IM状态
     */
    public void updateIMAccountState(final RequestResultCallBack<ResponseInfo> callBack) {
        SystemConfigService service = createService(SystemConfigService.class);
        String userPermission = LoginUserHelper.getUserPermission();
        boolean isDriver = LoginUserHelper.DRIVER.equals(userPermission);
        // Sends the same user id and the same 5-or-6 role value as getIMAccount.
        doHttp(service.updateIMAccountState(LoginUserHelper.getUserId(), isDriver ? 5 : 6), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo data) {
                if (callBack != null) {
                    if (data != null) {
                        callBack.onResult(true, data, null);
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
}
