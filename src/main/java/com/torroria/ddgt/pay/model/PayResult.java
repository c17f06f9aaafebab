/*
 * Pay gateway reply whose data carries a gateway URL and a return message. getData returns null
 * when data was never set.
 */
package com.torroria.ddgt.pay.model;

/**
 * The pay gateway's answer (state 1 is success).
 */
public class PayResult {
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

    public static class DataBean {
        private String gateway_url;
        private String ret_msg;

        public String getGateway_url() {
            return gateway_url;
        }

        public String getRet_msg() {
            return ret_msg;
        }
    }
}
