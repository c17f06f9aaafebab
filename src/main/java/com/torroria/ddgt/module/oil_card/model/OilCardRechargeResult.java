package com.torroria.ddgt.module.oil_card.model;

/**
 * The oil card recharge order (state 1 is success).
 */
public class OilCardRechargeResult {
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

    public boolean isSuccess() {
        return state == 1;
    }

    public static class DataBean {
        private String payMoney;
        private String orderNo;

        public String getPayMoney() {
            return payMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
