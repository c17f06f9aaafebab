/*
 * Holds the reply to a bind request: an int state and message, and a DataBean with a nickname,
 * avatar URL and openId.
 */
package com.torroria.ddgt.model.withdrawal;

public class WxBindResult {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Same fields as WXInfoResult.DataBean, but read-only, with no openId setter.
     */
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
    }
}
