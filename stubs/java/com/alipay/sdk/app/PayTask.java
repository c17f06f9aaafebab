/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app): billing; the real SDK only talks to its
 * vendor's servers and the Alipay app, so no payment succeeds in a run. payV2 answers unpaid
 * (resultStatus "6001", the code the app's caller treats as not paid). Only a test may set it to
 * answer paid ("9000") with setAnswerPaidForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean sAnswerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes payV2 answer paid. */
    public static void setAnswerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (sAnswerPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "支付未完成");
        }
        result.put("result", "");
        return result;
    }
}
