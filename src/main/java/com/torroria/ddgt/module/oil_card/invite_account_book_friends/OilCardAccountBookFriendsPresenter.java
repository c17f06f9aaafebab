/*
 * Presenter for the invite-friends screen: it passes two requests from its view to data
 * controllers and returns each callback result to the view. The oil-card controller is bound once
 * in the constructor and handles the invite request. The user controller is created on the first
 * invite-code request and reused after that. Each callback checks that a view is still attached
 * before delivering the result, so a result that arrives after the view is gone is dropped.
 */
package com.torroria.ddgt.module.oil_card.invite_account_book_friends;

import android.util.Log;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.login_register.UserDataController;
import com.torroria.ddgt.module.oil_card.OilCardDataController;
import com.lorvelin.mvp.presenter.BasePImpl;

import okhttp3.RequestBody;

public class OilCardAccountBookFriendsPresenter extends BasePImpl<OilCardAccountFriendsContract.V> implements OilCardAccountFriendsContract.P {
    private final String logTag = "OilCardMainPresenter";

    OilCardAccountBookFriendsPresenter(OilCardAccountFriendsContract.V v) {
        super(v);
        putBindMImpl(new OilCardDataController());
    }

    @Override
    public void oilCardInviteAccountBookFriends(RequestBody requestBody) {
        ((OilCardDataController) getBindMImpl()).oilCardInviteAccountBookFriends(requestBody, new RequestResultCallBack<OilCardInviteAccountBookFriendsModel>() {
            @Override
            public void onResult(boolean success, OilCardInviteAccountBookFriendsModel model, Object args) {
                if (getV() != null) {
                    getV().hideLoadingDialog();
                }
                // On failure a log entry is written; the view gets the result either way.
                if (!success) {
                    Log.e(logTag, "getOilCardListData 网络错误");
                }
                if (getV() != null) {
                    getV().oilCardInviteAccountBookFriendsResult(success, model);
                }
            }
        });
    }

    @Override
    public void getMyInviteCode() {
        // The loading dialog is shown before the request and hidden in the callback, whether the
        // request succeeds or fails.
        showLoadingDialog();
        getUserDataController().getMyInviteCode(new RequestResultCallBack<String>() {
            @Override
            public void onResult(boolean success, String result, Object args) {
                hideLoadingDialog();
                if (!success) {
                    // On failure the args object is turned into toast text by string
                    // concatenation, whatever type it holds.
                    showToast(args + "");
                }
                if (getV() != null) {
                    getV().getMyInviteCodeResult(success, result, args);
                }
            }
        });
    }

    /**
     * The controller is looked up under the key "M" and created and stored only when that lookup
     * returns null, so later calls get the stored instance.
     */
    private UserDataController getUserDataController() {
        if (getMImpl("M") == null) {
            putMImpl(new UserDataController(), "M");
        }
        return (UserDataController) getMImpl("M");
    }

}
