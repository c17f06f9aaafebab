/*
 * Request body with two string fields. Gson takes their JSON keys, goods_id and users, from the
 * @SerializedName annotations rather than from the Java field names.
 */
package com.torroria.ddgt.module.oil_card.model;

import com.google.gson.annotations.SerializedName;

public class OilFirstBuyBody {
    /**
     * goods_id : 指定油的类型
     * users : 用户id
     */

    @SerializedName("goods_id")
    private String goods_id;
    @SerializedName("users")
    private String users;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
