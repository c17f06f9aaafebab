/*
 * Stand-in for LianLian Pay's SecurePayService (com.lianlian.securepay.token): billing SDK, not served
 * (shipped by download only), so no payment succeeds in a run. securePay answers unpaid on the main
 * thread with a ret_code the app's caller (PayCenterPresenter.onResult) treats as a failed payment.
 * Only a test may set it to answer paid (setAnswerPaidForTest); the paid answer carries ret_code
 * "0000" and the order fields found in the gateway URL's query.
 */
package com.lianlian.securepay.token;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lianlian.base.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurePayService {

    public static final String RET_CODE_UNPAID = "9999";
    public static final String RET_CODE_PAID = "0000";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sAnswerPaid;

    private SecurePayService() {
    }

    /** For tests only: makes securePay answer paid. */
    public static void setAnswerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public static void securePay(Context context, String gatewayUrl, int payType,
                                 final OnResultListener listener, boolean autoGetSms) {
        final JSONObject answer = new JSONObject();
        try {
            if (sAnswerPaid) {
                if (gatewayUrl != null) {
                    Uri uri = Uri.parse(gatewayUrl);
                    if (uri.isHierarchical()) {
                        for (String name : uri.getQueryParameterNames()) {
                            answer.put(name, uri.getQueryParameter(name));
                        }
                    }
                }
                answer.put("ret_code", RET_CODE_PAID);
                answer.put("ret_msg", "交易成功");
            } else {
                answer.put("ret_code", RET_CODE_UNPAID);
                answer.put("ret_msg", "支付未完成");
            }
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
