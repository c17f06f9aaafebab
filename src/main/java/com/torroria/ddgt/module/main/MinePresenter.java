/*
 * Fills the "mine" profile screen for the logged-in user, choosing the driver or the owner path
 * from the stored permission code. Each path first renders the locally cached info from
 * LoginUserHelper, then asks the bound UserDataController for fresh data and renders it again on
 * success. Both paths push into the same view setters. Each network callback ends by calling
 * getAuthenticationInfoResult whenever a view is attached.
 */
package com.torroria.ddgt.module.main;

import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.db.OwnerUserInfoDb;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.authentication.AuthenticationDriverModel;
import com.torroria.ddgt.module.login_register.UserDataController;
import com.torroria.ddgt.util.TorroriaStringUtlis;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.StringUtil;

public class MinePresenter extends BasePImpl<MineContract.V> implements MineContract.P {

    /**
     * UserDataController is registered as the bound model here because both fetch methods cast
     * getBindMImpl() to that type.
     */
    public MinePresenter(MineContract.V v) {
        super(v);
        putBindMImpl(new UserDataController());
    }

    @Override
    public void getAuthenticationInfo() {
        String permission = LoginUserHelper.getUserPermission(); // 用户权限
        // "3" takes the driver path and "4" the owner path; any other code leaves the view
        // untouched and never triggers getAuthenticationInfoResult.
        switch (permission) {
            case "3":
                // Cached data is shown at once, and the network result below overwrites the same
                // fields when it arrives.
                doDriverUserInfo(LoginUserHelper.getDriverInfo());
                getDriverUserInfo();
                break;
            case "4":
                doOwnerUserInfo(LoginUserHelper.getOwnerInfo());
                getOwnerUserInfo();
                break;
        }
    }


    private void getDriverUserInfo() {
        if (getBindMImpl() != null) {
            ((UserDataController) getBindMImpl()).driverGetUserInfo(new RequestResultCallBack<AuthenticationDriverModel>() {
                @Override
                public void onResult(boolean isSuccess, AuthenticationDriverModel response, Object msg) {
                    if (isSuccess) {
                        if (getV() != null) {
                            // A successful reply with no data keeps the cached values on screen
                            // but still reaches the result call below.
                            if (response.getData() != null) {
                                doDriverUserInfo(response.getData());
                            }
                        }
                    } else {
                        // String concatenation turns a null msg into the text "null" rather than
                        // failing.
                        showToast("" + msg);
                    }
                    // Runs after success and failure alike, so the view is told the request has
                    // finished either way.
                    if (getV() != null) {
                        getV().getAuthenticationInfoResult();
                    }
                }
            });
        }
    }

    private void doDriverUserInfo(AuthenticationDriverDb data) {
        if (data != null) {
            if (getV() != null) {
                // Only the driver path calls checkAndCreateListData; the owner path goes straight
                // to the setters.
                getV().checkAndCreateListData();
                getV().setDriverAuthenticationStateView(data.getAuthenticationStateImageResId());
                getV().setAuthenticationStateDescription(data.getAuthenticationStateDes());
                getV().setPortraitUrl(data.getPhotoUrl());
                getV().setUserName(data.getName());
                // The balance is formatted through doubleToString, while the order count is a
                // plain int-to-string concatenation.
                getV().setWalletBalance(TorroriaStringUtlis.doubleToString(data.getWalletBalance()));
                getV().setOrderCount(data.getOrderNum() + "");
            }
        }
    }

    private void getOwnerUserInfo() {
        if (getBindMImpl() != null) {
            ((UserDataController) getBindMImpl()).ownerGetUserInfoAndAuthenticationInfo(new RequestResultCallBack<OwnerUserInfoResponseModel>() {
                @Override
                public void onResult(boolean isSuccess, OwnerUserInfoResponseModel response, Object msg) {
                    if (isSuccess) {
                        if (getV() != null) {
                            // Owner data comes from the response's getFbzInfo(), not getData() as
                            // on the driver side.
                            if (response.getFbzInfo() != null) {
                                doOwnerUserInfo(response.getFbzInfo());
                            }
                        }
                    } else {
                        showToast("" + msg);
                    }
                    if (getV() != null) {
                        getV().getAuthenticationInfoResult();
                    }
                }
            });
        }
    }

    private void doOwnerUserInfo(OwnerUserInfoDb data) {
        if (data != null) {
            if (getV() != null) {
                getV().setDriverAuthenticationStateView(data.getAuthenticationStateImageResId());
                getV().setAuthenticationStateDescription(data.getAuthenticationStateDes());
                getV().setPortraitUrl(data.getPhotoUrl());
                // The business name is shown when it is non-empty; otherwise the personal name is
                // used.
                getV().setUserName(!StringUtil.isEmpty(data.getBusinessName()) ? data.getBusinessName() : data.getName());
                getV().setWalletBalance(TorroriaStringUtlis.doubleToString(data.getWalletBalance()));
                getV().setOrderCount("" + data.getOrderNum());
            }
        }
    }
}
