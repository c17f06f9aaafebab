/*
 * Response holder for invite records: a list of entries with one shared discount, a total count, a
 * status code and a message. The discount arrives once at the top level. An entry carries it only
 * after getData has run over the list. DataBean's getName falls back to the phone number, so
 * callers get a non-empty label whenever a phone number is present.
 */
package com.torroria.ddgt.module.oil_card.invite_record;

import java.util.ArrayList;
import java.util.List;

public class OilCardInviteRecordModel {

    private List<DataBean> data;
    private double discount;
    private int allCount;
    private int statu;
    private String message;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Copies the shared discount onto every entry; never returns null.
     */
    public List<DataBean> getData() {
        if (data != null) {
            for (DataBean dataBean : data) {
                dataBean.setDiscount(discount);
            }
        } else {
            // The empty list is stored in the field, so later calls return and fill that same
            // list.
            data = new ArrayList<>();
        }
        return data;
    }

    public double getDiscount() {
        return discount;
    }

    public int getStatu() {
        return statu;
    }

    public int getAllCount() {
        return allCount;
    }

    public String getMessage() {
        return message;
    }

    /**
     * DataBean is a non-static inner class, so each instance belongs to an enclosing model
     * instance.
     */
    public class DataBean {

        private String name;
        private String tel;
        private double discount;

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }


        public String getName() {
            // Example: name "" and tel "t" give "t"; a null name also gives the tel.
            if (name == null || "".equals(name)) {
                return tel;
            }
            return name;
        }

        public String getTel() {
            return tel;
        }

    }
}
