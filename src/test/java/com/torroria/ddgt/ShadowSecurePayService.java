package com.torroria.ddgt;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lianlian.base.OnResultListener;
import com.lianlian.securepay.token.SecurePayService;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Test code only: LianLian's paid answer, for the tests that pay by card (register it with
 * {@code @Config(shadows = ShadowSecurePayService.class)}). Until a test sets {@link #paid} the call goes on to the
 * billing stand-in, which answers unpaid; once set, the answer is ret_code "0000" with the order fields of the
 * gateway URL's query, as the pay center syncs them to the backend.
 */
@Implements(SecurePayService.class)
public class ShadowSecurePayService {

    public static boolean paid;

    @Implementation
    protected static void securePay(Context context, String gatewayUrl, int payType, OnResultListener listener,
                                    boolean autoGetSms) throws JSONException {
        if (!paid) {
            reflector(StandIn.class).securePay(context, gatewayUrl, payType, listener, autoGetSms);
            return;
        }
        JSONObject answer = new JSONObject();
        Uri uri = Uri.parse(gatewayUrl);
        for (String name : uri.getQueryParameterNames()) {
            answer.put(name, uri.getQueryParameter(name));
        }
        answer.put("ret_code", "0000");
        answer.put("ret_msg", "交易成功");
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
    }

    @ForType(SecurePayService.class)
    interface StandIn {
        @Static
        @Direct
        void securePay(Context context, String gatewayUrl, int payType, OnResultListener listener, boolean autoGetSms);
    }
}
