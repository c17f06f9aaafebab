/*
 * Wallet statement reply: a list of entries, each with a deal type, an in/out flag, an amount and
 * a creation time.
 */
package com.torroria.ddgt.module.wallet.wallet_detail;

import java.util.List;

/**
 * The wallet statement (state 1 is success).
 */
public class WalletDetailListModel {
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int dealType;
        private int inOut;
        private double dealMoney;
        /**
         * A numeric timestamp, not the "yyyy-MM-dd HH:mm:ss" text that DateUtil.getHumanTime
         * parses.
         */
        private long createTime;

        public int getDealType() {
            return dealType;
        }

        public int getInOut() {
            return inOut;
        }

        public double getDealMoney() {
            return dealMoney;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
