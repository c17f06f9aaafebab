/*
 * Answer that lists directory companies, each with name, address, phone and tag.
 */
package com.torroria.ddgt.model.source.industry_information;

import java.util.List;

/**
 * Company directory (state 1 is success).
 */
public class CompanyResult {
    /**
     * An int, and success is 1 here; there is no helper, so callers compare against 1 themselves.
     */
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
        private String address;
        private String tel;
        private String tag;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getTag() {
            return tag;
        }
    }
}
