/*
 * A single shared object routes chat and payment requests to the host's AuthProvider. Callers go
 * through get().with(activity) before payWay, because the card pay runs only while that activity
 * is still alive and not finishing. showChatList needs no activity.
 */
package cn.torroria.mall.library.ui.order.details;

import android.app.Activity;

import cn.torroria.mall.library.bean.PayRate;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.order.revised.pay.PayData;
import cn.torroria.mall.library.util.AuthUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Order and chat entry points of the mall: the chat list and the card pay of an order are the host app's.
 */
public class OrderStateSettings {

    private static final OrderStateSettings INSTANCE = new OrderStateSettings();
    /**
     * Held weakly so the singleton does not keep a closed activity alive; each call to with
     * replaces it.
     */
    private WeakReference<Activity> mActivityRef;

    public static OrderStateSettings get() {
        return INSTANCE;
    }

    public OrderStateSettings with(Activity activity) {
        this.mActivityRef = new WeakReference<>(activity);
        return this;
    }

    public void showChatList() {
        AuthUtil.getAuthProvider().showChatList();
    }

    public void payWay(PayData payData, boolean byCard, PayRate payRate) {
        AuthProvider provider = AuthUtil.getAuthProvider();
        Activity activity = mActivityRef != null ? mActivityRef.get() : null;
        // With no provider, a collected activity or one already finishing, the payment request is
        // dropped without notice.
        if (provider != null && activity != null && !activity.isFinishing()) {
            // The amount goes as text with two decimals and a dot as separator, whatever the
            // device locale, e.g. 12.5 becomes "12.50".
            provider.cardPay(payData.getOrderId(), String.format(Locale.US, "%.2f", payData.getPayMoney()));
        }
    }
}
