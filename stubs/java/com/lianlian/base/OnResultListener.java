/*
 * Stand-in for LianLian Pay's result listener (com.lianlian.base): billing SDK, not served (shipped
 * by download only). See SecurePayService.
 */
package com.lianlian.base;

import org.json.JSONObject;

public interface OnResultListener {
    void onResult(JSONObject result);
}
