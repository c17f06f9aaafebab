/*
 * Carries the reply about the WeChat account used for withdrawal: an int state and message, the
 * bind flag, and a DataBean with the bound account's nickname, avatar URL and openId.
 */
package com.torroria.ddgt.model.withdrawal;

/**
 * The WeChat account bound for withdrawal (state 0 is success; bindWXType 1 when one is bound).
 */
public class WXInfoResult {
    /**
     * An int here, unlike the string states of the policy and driver replies.
     */
    private int state;
    private String message;
    private int bindWXType;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getBindWXType() {
        return bindWXType;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String avatarUrl;
        private String openId;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getOpenId() {
            return openId;
        }

        /**
         * The only setter in this model, so openId can be replaced after parsing while nickName
         * and avatarUrl stay as received.
         */
        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
