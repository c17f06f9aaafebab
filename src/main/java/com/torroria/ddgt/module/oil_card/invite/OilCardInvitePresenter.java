/*
 * Serves the invite screen: asks the oil card data controller for invite counts and a lazily
 * created user data controller for the user's invite code, then passes each result to the view if
 * it is still attached. A non-empty invite code is cached, so later requests answer at once,
 * without a loading dialog or network call, until destroy clears the cache.
 */
package com.torroria.ddgt.module.oil_card.invite;

import android.util.Log;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.login_register.UserDataController;
import com.torroria.ddgt.module.oil_card.OilCardDataController;
import com.torroria.ddgt.util.StringUtil;
import com.lorvelin.mvp.presenter.BasePImpl;

public class OilCardInvitePresenter extends BasePImpl<OilCardInviteContract.V> implements OilCardInviteContract.P {
    private final String logTag = "OilCardMainPresenter";

    OilCardInvitePresenter(OilCardInviteContract.V v) {
        super(v);

        putBindMImpl(new OilCardDataController());
    }

    /**
     * Created on first use and stored under the key "M"; later calls return the same instance.
     */
    private UserDataController getUserDataController() {
        if (null == getMImpl("M")) {
            putMImpl(new UserDataController(), "M");
        }
        return getMImpl("M");
    }

    @Override
    public void getOilCardInvitedPeopleCount() {
        ((OilCardDataController) getBindMImpl()).getOilCardInvitedPeopleCount(LoginUserHelper.getUserId(), new RequestResultCallBack<OilCardInvitePeopleCountModel>() {
            @Override
            public void onResult(boolean success, OilCardInvitePeopleCountModel result, Object failReason) {
                // On failure only a log line is written; the view is never told, so the counts
                // keep their previous values.
                if (success) {
                    if (null != getV()) {
                        getV().getOilCardInvitedPeopleCountResult(success, result);
                    }
                } else {
                    Log.e(logTag, "getOilCardListData 网络错误");
                }
            }
        });
    }

    private String mInviteCode;

    @Override
    public void getMyInviteCode() {
        // For example, the first tap fetches and caches a code such as X1; a second tap reports X1
        // immediately with success true and no fail reason.
        if (StringUtil.isEmpty(mInviteCode)) {
            showLoadingDialog();
            getUserDataController().getMyInviteCode(new RequestResultCallBack<String>() {
                @Override
                public void onResult(boolean success, String result, Object failReason) {
                    // The loading dialog is hidden before both the failure and success branches
                    // run.
                    hideLoadingDialog();
                    if (!success) {
                        showToast("" + failReason);
                    } else {
                        // An empty successful result is still passed to the view but not cached,
                        // so the next tap fetches again.
                        if (!StringUtil.isEmpty(result)) {
                            mInviteCode = result;
                        }
                    }
                    if (null != getV()) {
                        getV().getMyInviteCodeResult(success, result, failReason);
                    }
                }
            });
        } else {
            if (null != getV()) {
                getV().getMyInviteCodeResult(true, mInviteCode, null);
            }
        }
    }

    @Override
    public void destroy() {
        // Clears the cached code so a later instance starts by fetching again.
        mInviteCode = null;
        super.destroy();
    }
}
