/*
 * Answer that lists service companies, each with name, area, address, image URL and phone.
 */
package com.torroria.ddgt.model.service;

import java.util.List;

/**
 * Service companies (state 2 is success).
 */
public class ServiceMainModel {
    /**
     * An int, and success is 2 here, unlike the "1" used by other answers. With no success helper,
     * callers must compare against 2 themselves.
     */
    private int state;
    private String message;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String companyName;
        private String area;
        private String address;
        private String imgUrl;
        private String tel;

        public String getCompanyName() {
            return companyName;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTel() {
            return tel;
        }
    }
}
