/*
 * Hosts the payment screen for an oil-card order. startAct builds an intent carrying the amount
 * and the order id. initToolbar then reads them back and adds SureToPayFragment into fl_container.
 */
package com.torroria.ddgt.module.oil_card;

import android.content.Context;
import android.content.Intent;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.pay.sour_to_pay.SureToPayFragment;

public class CardPayActivity extends BaseActivity {
    private static final String KEY_MONEY = "money";
    private static final String KEY_ORDERID = "order_id";


    /**
     * Only builds and returns the intent; the caller must start it. The amount travels as a
     * String.
     */
    public static Intent startAct(Context context, String money, String orderId) {
        Intent intent = new Intent();
        intent.putExtra(KEY_MONEY, money);
        intent.setClass(context, CardPayActivity.class);
        intent.putExtra(KEY_ORDERID, orderId);
        return intent;
    }

    /**
     * 设置布局文件id
     */
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_card_pay;
    }

    /**
     * 添加支付页面
     */
    @Override
    protected void initToolbar() {
        final Intent intent = getIntent();
        if (intent == null) {
            // Without an intent the activity closes and no payment fragment is added.
            finish();
        } else {
            // The money extra must be a numeric string. Double.parseDouble throws
            // NumberFormatException for other text and NullPointerException when the extra is
            // absent.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                    SureToPayFragment.newInstanceFromOilPay(Double.parseDouble(intent.getStringExtra(KEY_MONEY)),
                            intent.getStringExtra(KEY_ORDERID))).commit();
        }
    }

    @Override
    protected void initView() {
    }

}
