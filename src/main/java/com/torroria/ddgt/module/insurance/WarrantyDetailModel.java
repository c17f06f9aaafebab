/*
 * Holds the detail reply for a single policy: state and message strings and one DataBean of string
 * fields, among them plate, premium, insured amount, begin and end dates, policy number and a
 * phone.
 */
package com.torroria.ddgt.module.insurance;

/**
 * One insurance policy (state "1" is success).
 */
public class WarrantyDetailModel {
    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Shares most fields with WarrantyListResult.Warranty, but adds appliName, totalInsuredAmount
     * and tel and has no type or state code, only stateDes.
     */
    public static class DataBean {
        private String stateDes;
        private String licensePlate;
        /**
         * Premium and insured amount are strings, so any formatting or arithmetic needs parsing
         * first.
         */
        private String totalActualPremium;
        private String appliName;
        private String orderid;
        private String totalInsuredAmount;
        private String insuranceEndDate;
        private String insuranceBeginDate;
        private String applyPolicyNo;
        private String tel;

        public String getStateDes() {
            return stateDes;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getTotalActualPremium() {
            return totalActualPremium;
        }

        public String getAppliName() {
            return appliName;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getTotalInsuredAmount() {
            return totalInsuredAmount;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public String getInsuranceBeginDate() {
            return insuranceBeginDate;
        }

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public String getTel() {
            return tel;
        }
    }
}
