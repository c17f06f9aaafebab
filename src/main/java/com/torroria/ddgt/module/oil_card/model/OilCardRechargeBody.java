package com.torroria.ddgt.module.oil_card.model;

public class OilCardRechargeBody {
    private String appType;
    private String users;
    private String goods_id;
    private String message;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
