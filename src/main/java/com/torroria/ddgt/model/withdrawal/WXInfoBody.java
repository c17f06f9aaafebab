/*
 * Builds a two-field request object: Builder collects userId and apptype, and build() hands itself
 * to the private constructor, which copies both values through the setters.
 */
package com.torroria.ddgt.model.withdrawal;

public class WXInfoBody {
    private String userId;
    private String apptype;

    /**
     * Private, so instances come only from Builder.build(); values not set on the builder arrive
     * as null.
     */
    private WXInfoBody(Builder builder) {
        setUserId(builder.userId);
        setApptype(builder.apptype);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public static final class Builder {
        private String userId;
        private String apptype;

        public Builder() {
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder apptype(String val) {
            apptype = val;
            return this;
        }

        /**
         * Each call returns a new object holding the builder's current values, so later builder
         * changes do not alter objects already built.
         */
        public WXInfoBody build() {
            return new WXInfoBody(this);
        }
    }
}
