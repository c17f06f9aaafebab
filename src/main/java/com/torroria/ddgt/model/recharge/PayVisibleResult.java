/*
 * Answer that lists the pay ways offered, each with a name and a cost given as a String.
 */
package com.torroria.ddgt.model.recharge;

import java.util.List;

/**
 * Which pay ways are offered (state "0" is success).
 */
public class PayVisibleResult {
    private String state;
    private String message;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as a String, so any arithmetic needs a conversion by the caller.
         */
        private String cost;

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }
    }
}
