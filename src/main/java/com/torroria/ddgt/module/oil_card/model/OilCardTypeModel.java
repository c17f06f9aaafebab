/*
 * Plain data holder for a response made of a count, a state string, a message and a list of goods
 * entries. Each DataBean entry describes one item: name, type, prices, postage, stock, sales,
 * timestamps and several int status flags. Every field is set and read only through paired setters
 * and getters. These neither validate nor copy, so whoever holds the list sees any change made
 * through another reference.
 */
package com.torroria.ddgt.module.oil_card.model;

import java.util.List;

public class OilCardTypeModel {
    /**
     * Set on its own, apart from data. Nothing here checks it against data.size(), so the two can
     * disagree.
     */
    private int count;
    /**
     * Stored as text, so callers must compare it with String.equals rather than ==.
     */
    private String state;
    private String message;
    /**
     * Stays null if never set, and getData returns the stored reference as is. Readers should
     * handle null as well as an empty list.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing OilCardTypeModel. Code
     * outside the class must create one with the outer.new DataBean() form.
     */
    public class DataBean {
        private int audit_status;
        private String address;
        /**
         * create_time and update_time are kept as raw long values. This class does no conversion
         * on them.
         */
        private long create_time;
        /**
         * Prices, postage and sale amount are doubles, so arithmetic on them carries binary
         * rounding error. For example, 0.1 + 0.2 gives 0.30000000000000004, so round before
         * showing or comparing amounts.
         */
        private double discount_price;
        private String goods_name;
        private String goods_type;
        private int hot;
        private int id;
        private double old_price;
        private double postage;
        private int postage_type;
        private String remark;
        private double salemoney;
        private int sales;
        private String shopNumber;
        private int stock;
        private long update_time;
        private String users;
        private String oilType;
        /**
         * audit_status, hot, postage_type and publish_status are raw ints. This class gives none
         * of their values a meaning.
         */
        private int publish_status;

        public void setOilType(String oilType) {
            this.oilType = oilType;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }

        public void setOld_price(double old_price) {
            this.old_price = old_price;
        }

        public void setSalemoney(double salemoney) {
            this.salemoney = salemoney;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setUsers(String users) {
            this.users = users;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setPostage_type(int postage_type) {
            this.postage_type = postage_type;
        }

        public void setShopNumber(String shopNumber) {
            this.shopNumber = shopNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setPublish_status(int publish_status) {
            this.publish_status = publish_status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getAddress() {
            return address;
        }

        public long getCreate_time() {
            return create_time;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public double getOld_price() {
            return old_price;
        }

        public double getSalemoney() {
            return salemoney;
        }

        public String getRemark() {
            return remark;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public int getHot() {
            return hot;
        }

        public int getSales() {
            return sales;
        }

        public String getUsers() {
            return users;
        }

        public double getPostage() {
            return postage;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public String getOilType() {
            return oilType;
        }

        public int getPostage_type() {
            return postage_type;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public int getId() {
            return id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public int getStock() {
            return stock;
        }

        public int getPublish_status() {
            return publish_status;
        }
    }
}
