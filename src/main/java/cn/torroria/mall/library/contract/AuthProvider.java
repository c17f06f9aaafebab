package cn.torroria.mall.library.contract;

import android.app.Activity;

/**
 * What the host app does for the mall: pay an order by card, add a bank card.
 */
public interface AuthProvider {

    void cardPay(String orderId, String costFormatWithUnit);

    void addBankCard(Activity activity);
}
