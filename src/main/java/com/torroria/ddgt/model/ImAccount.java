package com.torroria.ddgt.model;

/**
 * The user's IM account (state "1" is success).
 */
public class ImAccount {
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

    public static class DataBean {
        private String account;
        private String password;

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }
    }
}
