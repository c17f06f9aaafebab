/*
 * Lists what the mall library asks of the host app. MallConfig.Builder.auth stores the host's
 * implementation, and the library calls it for the user's id, login state and location, and for
 * payments, chat and sharing.
 */
package cn.torroria.mall.library.contract;

import android.app.Activity;

import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;

/** What the mall asks of the host app: the user, login, payment, chat. */
public interface AuthProvider {
    void cardPay(String orderId, String costFormatWithUnit);

    void chatMessage(ChatData data);

    void showChatList();

    void weChatPay(WechatPayData data);

    void addBankCard(Activity activity);

    String getTelephone();

    void startMallHome();

    void showShare(String title, String imgUrl);

    String getAppType();

    MallUserInfo.Builder getUserInfo();

    MallLocation getLoaction();

    void showLoginPage();

    void goToIdentify();

    /**
     * A second weChatPay form that takes only the prepay id instead of the whole prepay order.
     */
    void weChatPay(String prepayid);

    void backButton();

    boolean showBankCardPayWayOfNormalGoods();

    String getUserId();

    Boolean isLogin();
}
