/*
 * Holds the payment result fields as strings, each named as its JSON key. Only ret_code and
 * ret_msg can be set from code; the other fields are only read. Its getters match
 * PocketChargeAsyReq's setters field for field.
 */
package com.torroria.ddgt.pay.model;

/**
 * The result LianLian's pay SDK hands back, read from its JSON. ret_code "0000" is a success.
 */
public class LianLianPayResultModel {

    private String ret_code;
    private String ret_msg;
    private String bank_code;
    private String dt_order;
    private String info_order;
    private String money_order;
    private String no_agree;
    private String no_order;
    private String oid_partner;
    private String oid_paybill;
    private String pay_type;
    private String settle_date;
    private String sign;
    private String sign_type;

    /**
     * Uses equals on the literal, so a null ret_code counts as a failure instead of throwing. Any
     * code other than exactly "0000", e.g. "0001" or " 0000", is a failure.
     */
    public boolean isSuccess() {
        return "0000".equals(ret_code);
    }

    public String getRet_code() {
        return ret_code;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getDt_order() {
        return dt_order;
    }

    public String getInfo_order() {
        return info_order;
    }

    public String getMoney_order() {
        return money_order;
    }

    public String getNo_agree() {
        return no_agree;
    }

    public String getNo_order() {
        return no_order;
    }

    public String getOid_partner() {
        return oid_partner;
    }

    public String getOid_paybill() {
        return oid_paybill;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getSettle_date() {
        return settle_date;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }
}
