package cn.torroria.mall.library.ui.order.details;

import android.app.Activity;

import cn.torroria.mall.library.bean.PayRate;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.order.revised.pay.PayData;
import cn.torroria.mall.library.util.AuthUtil;

import java.util.Locale;

/**
 * Starts the payment of a mall order from a screen: the order goes to the host app's card pay.
 */
public class OrderStateSettings {

    private static final OrderStateSettings INSTANCE = new OrderStateSettings();
    private Activity mActivity;

    public static OrderStateSettings get() {
        return INSTANCE;
    }

    public OrderStateSettings with(Activity activity) {
        this.mActivity = activity;
        return this;
    }

    public void payWay(PayData payData, boolean byCard, PayRate payRate) {
        AuthProvider provider = AuthUtil.getAuthProvider();
        if (provider != null && mActivity != null && !mActivity.isFinishing()) {
            provider.cardPay(payData.getOrderId(), String.format(Locale.US, "%.2f", payData.getPayMoney()));
        }
    }
}
