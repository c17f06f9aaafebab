/*
 * Holds a WeChat prepay order read from the mall API and exposes it only through getters; the
 * host's AuthProvider.weChatPay(WechatPayData) receives it.
 */
package cn.torroria.mall.library.bean;

/** A WeChat prepay order as the mall API returns it. */
public class WechatPayData {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * This is the only numeric field; the rest are strings.
     */
    private long timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
