/*
 * Request body that carries a payment result back, with the same snake_case fields as
 * LianLianPayResultModel plus payScene and appType. It can only be written: each setter copies one
 * value in, and nothing here reads the values back. Every getter of LianLianPayResultModel has a
 * matching setter here, so a result can be copied across field by field.
 */
package com.torroria.ddgt.pay.model;

public class PocketChargeAsyReq {
    private String bank_code;
    private String dt_order;
    private String info_order;
    private String money_order;
    private String no_agree;
    private String no_order;
    private String oid_partner;
    private String oid_paybill;
    private String pay_type;
    private String ret_code;
    private String ret_msg;
    private String settle_date;
    private String sign;
    private String sign_type;
    /**
     * payScene is a plain int, so it stays 0 unless it is set.
     */
    private int payScene;
    private String appType;

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }

    public void setInfo_order(String info_order) {
        this.info_order = info_order;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public void setNo_agree(String no_agree) {
        this.no_agree = no_agree;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public void setOid_paybill(String oid_paybill) {
        this.oid_paybill = oid_paybill;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public void setSettle_date(String settle_date) {
        this.settle_date = settle_date;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setPayScene(int payScene) {
        this.payScene = payScene;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
