/*
 * WeChat recharge answer. Besides state and message it carries partnerid, prepayid, noncestr,
 * timestamp and sign, all as Strings, which is the set of values a WeChat pay request is built
 * from.
 */
package com.torroria.ddgt.model.recharge;

public class WalletWechatPayResult {
    private String state;
    private String message;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a String, so it can be passed on without conversion.
     */
    private String timestamp;
    private String sign;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
