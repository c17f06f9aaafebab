/*
 * Builds the request body for a WeChat withdrawal: a Builder collects user id, openId, password,
 * amount and app type, and build() copies them into a new body. The body has no getters or
 * setters, so outside code can read its fields only by reflection, such as JSON serialization.
 */
package com.torroria.ddgt.model.withdrawal;

public class WithdrawWxBody {
    private String userId;
    private String openId;
    private String password;
    /**
     * Amount is a string passed through as given; nothing here checks or converts it.
     */
    private String amount;
    private String apptype;

    private WithdrawWxBody(Builder builder) {
        userId = builder.userId;
        openId = builder.openId;
        password = builder.password;
        amount = builder.amount;
        apptype = builder.apptype;
    }

    public static final class Builder {
        private String userId;
        private String openId;
        private String password;
        private String amount;
        private String apptype;

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder openId(String val) {
            openId = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder amount(String val) {
            amount = val;
            return this;
        }

        public Builder apptype(String val) {
            apptype = val;
            return this;
        }

        /**
         * Each call makes a new body from the Builder's present values; any field never set stays
         * null.
         */
        public WithdrawWxBody build() {
            return new WithdrawWxBody(this);
        }
    }
}
