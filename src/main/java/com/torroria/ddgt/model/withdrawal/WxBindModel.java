/*
 * Builds the request body for binding a WeChat account: the Builder collects the user id, the
 * account's openId and profile fields (nickname, avatar, gender, country, province, city,
 * language) and an app type, and build() copies them into a new model. The model has no getters or
 * setters, so its fields are read from outside only by reflection, such as a JSON serializer.
 */
package com.torroria.ddgt.model.withdrawal;

public class WxBindModel {
    private String userId;
    private String openId;
    private String nickName;
    private String avatarUrl;
    /**
     * Every profile value, gender included, is a string passed through unchanged; nothing is
     * validated or defaulted.
     */
    private String gender;
    private String country;
    private String province;
    private String city;
    private String language;
    private String apptype;

    private WxBindModel(Builder builder) {
        userId = builder.userId;
        openId = builder.openId;
        nickName = builder.nickName;
        avatarUrl = builder.avatarUrl;
        gender = builder.gender;
        country = builder.country;
        province = builder.province;
        city = builder.city;
        language = builder.language;
        apptype = builder.apptype;
    }

    /**
     * Each setter returns the same Builder so calls chain; setting a field twice keeps the last
     * value, and a field never set leaves the model's field null.
     */
    public static final class Builder {
        private String userId;
        private String openId;
        private String nickName;
        private String avatarUrl;
        private String gender;
        private String country;
        private String province;
        private String city;
        private String language;
        private String apptype;

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder openId(String val) {
            openId = val;
            return this;
        }

        public Builder nickName(String val) {
            nickName = val;
            return this;
        }

        public Builder avatarUrl(String val) {
            avatarUrl = val;
            return this;
        }

        public Builder gender(String val) {
            gender = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder province(String val) {
            province = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder language(String val) {
            language = val;
            return this;
        }

        public Builder apptype(String val) {
            apptype = val;
            return this;
        }

        /**
         * The Builder can be reused: each build copies its current values into a separate model,
         * so later setter calls don't change models already built.
         */
        public WxBindModel build() {
            return new WxBindModel(this);
        }
    }
}
