package cn.torroria.pay;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayWay;

/**
 * Tells the rest of the app, by a broadcast within the app's package, how a payment ended.
 */
public class TorroRiaPay {

    public static final String ACTION_PAY_RESULT = "cn.torroria.pay.ACTION_PAY_RESULT";

    public static void sendBroadcast(PayWay payWay, PayModel payModel, boolean success, String code, String message) {
        Intent intent = new Intent(ACTION_PAY_RESULT);
        intent.setPackage(Utils.getApp().getPackageName());
        intent.putExtra("payWay", payWay == null ? null : payWay.name());
        intent.putExtra("payModel", payModel);
        intent.putExtra("success", success);
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        Utils.getApp().sendBroadcast(intent);
    }
}
