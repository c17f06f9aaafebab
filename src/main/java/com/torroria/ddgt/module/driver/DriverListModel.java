/*
 * Holds the reply listing drivers linked to the current one: state and message strings and a list
 * of DataBean rows. Each row pairs master and copilot ids with head portraits, the deputy's name
 * and phone, the car owner and phone, license, car type and a car-state text, all read only
 * through getters.
 */
package com.torroria.ddgt.module.driver;

import java.util.List;

/**
 * The driver's main or sub drivers (state "1" is success).
 */
public class DriverListModel {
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
        /**
         * The only numeric fields are id and applyState; everything else, phone numbers included,
         * is a string.
         */
        private int id;
        private String masterCyzId;
        private String copilotCyzId;
        private String masterHeadPortrait;
        private String deputyHeadPortrait;
        private String deputyName;
        private String deputyTel;
        private String carOwner;
        private String tel;
        /**
         * Kept as an int code, while the car state arrives as ready text in carStateDes.
         */
        private int applyState;
        private String license;
        private String carType;
        private String carStateDes;

        public int getId() {
            return id;
        }

        public String getMasterCyzId() {
            return masterCyzId;
        }

        public String getCopilotCyzId() {
            return copilotCyzId;
        }

        public String getMasterHeadPortrait() {
            return masterHeadPortrait;
        }

        public String getDeputyHeadPortrait() {
            return deputyHeadPortrait;
        }

        public String getDeputyName() {
            return deputyName;
        }

        public String getDeputyTel() {
            return deputyTel;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public String getTel() {
            return tel;
        }

        public int getApplyState() {
            return applyState;
        }

        public String getLicense() {
            return license;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarStateDes() {
            return carStateDes;
        }
    }
}
