/*
 * Stand-in for LianLian Pay's SecurePayService (com.lianlian.securepay.token): billing SDK, not served
 * (shipped by download only), so no payment succeeds in a run. securePay answers unpaid on the main
 * thread with a ret_code the app's caller (PayCenterPresenter.onResult) treats as a failed payment.
 */
package com.lianlian.securepay.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lianlian.base.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurePayService {

    public static final String RET_CODE_UNPAID = "9999";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SecurePayService() {
    }

    public static void securePay(Context context, String gatewayUrl, int payType,
                                 final OnResultListener listener, boolean autoGetSms) {
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret_code", RET_CODE_UNPAID);
            answer.put("ret_msg", "支付未完成");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(answer);
            }
        });
    }
}
