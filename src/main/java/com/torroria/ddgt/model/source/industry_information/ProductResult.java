/*
 * Answer that lists product quotes, each with a name, an update time, a description and a price.
 */
package com.torroria.ddgt.model.source.industry_information;

import java.util.List;

/**
 * Product quotes (state 1 is success).
 */
public class ProductResult {
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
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
         * The update time and the price are kept as Strings, so any date or number handling is
         * left to the caller.
         */
        private String update_time;
        private String description;
        private String price;

        public String getName() {
            return name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }
    }
}
