/*
 * Declares the two sides of the personal-center screen. The presenter's getAuthenticationInfo
 * fetches profile data, the view receives it through the setters, and then
 * getAuthenticationInfoResult ends the view's refresh state.
 */
package com.torroria.ddgt.module.main;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface MineContract {
    interface V extends SV {

        void setDriverAuthenticationStateView(int resource);

        void setPortraitUrl(String url);

        void setUserName(String name);

        void setAuthenticationStateDescription(String description);

        void setWalletBalance(String balance);

        void setOrderCount(String orderCount);

        /**
         * 网络请求完毕， 清除refreshLayout的状态，停止下拉刷新
         */
        void getAuthenticationInfoResult();

        void checkAndCreateListData();
    }

    interface P extends SP {

        void getAuthenticationInfo();
    }

}
