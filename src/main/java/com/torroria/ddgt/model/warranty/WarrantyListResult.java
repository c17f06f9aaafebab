/*
 * Holds a policy-list reply: a string state and message plus two lists of Warranty entries, each a
 * flat set of string fields read only through getters. No setter or constructor assigns any field,
 * so values are filled only from outside, for example by reflection-based JSON parsing.
 */
package com.torroria.ddgt.model.warranty;

import java.util.List;

/**
 * Insurance policies (state "1" is success).
 */
public class WarrantyListResult {
    /**
     * Kept as text, so success is tested by comparing strings with "1", not numbers.
     */
    private String state;
    private String message;
    private List<Warranty> data;
    /**
     * A second list of the same entry type, kept apart from data; with no initializer it stays
     * null unless something assigns it.
     */
    private List<Warranty> data1;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<Warranty> getData() {
        return data;
    }

    public List<Warranty> getData1() {
        return data1;
    }

    public static class Warranty {
        private String orderid;
        private String type;
        private String typeDes;
        private String state;
        private String stateDes;
        private String applyPolicyNo;
        /**
         * Premium and the two dates are plain strings, so sums or date comparisons need parsing
         * first.
         */
        private String totalActualPremium;
        private String insuranceBeginDate;
        private String insuranceEndDate;
        private String licensePlate;

        public String getOrderid() {
            return orderid;
        }

        public String getType() {
            return type;
        }

        public String getTypeDes() {
            return typeDes;
        }

        public String getState() {
            return state;
        }

        public String getStateDes() {
            return stateDes;
        }

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public String getTotalActualPremium() {
            return totalActualPremium;
        }

        public String getInsuranceBeginDate() {
            return insuranceBeginDate;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public String getLicensePlate() {
            return licensePlate;
        }
    }
}
