package com.torroria.ddgt.module.oil_card.recharge_record;

import java.util.List;

/**
 * The oil card recharges (state "0" is success).
 */
public class OilCardRechargeRecordModel {
    private String state;
    private String message;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String carTypeDes;
        private long createTime;
        private String amountDes;
        private String stateDes;

        public String getCarTypeDes() {
            return carTypeDes;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAmountDes() {
            return amountDes;
        }

        public String getStateDes() {
            return stateDes;
        }
    }
}
