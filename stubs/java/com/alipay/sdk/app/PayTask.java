/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app): billing; the real SDK only talks to its
 * vendor's servers and the Alipay app, so no payment succeeds in a run. payV2 answers unpaid
 * (resultStatus "6001", the code the app's caller treats as not paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
