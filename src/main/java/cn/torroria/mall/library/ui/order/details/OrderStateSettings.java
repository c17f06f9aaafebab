package cn.torroria.mall.library.ui.order.details;

import android.app.Activity;

import cn.torroria.mall.library.util.AuthUtil;

/** Order and chat entry points of the mall; the chat list is the host app's. */
public class OrderStateSettings {
    private static final OrderStateSettings INSTANCE = new OrderStateSettings();

    public static OrderStateSettings get() {
        return INSTANCE;
    }

    public OrderStateSettings with(Activity activity) {
        return this;
    }

    public void showChatList() {
        AuthUtil.getAuthProvider().showChatList();
    }
}
