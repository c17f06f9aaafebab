package com.torroria.ddgt.module.oil_card.invite_account_book_friends;

import java.util.List;

/**
 * The invited address-book friends (statu 0 is success).
 */
public class OilCardInviteAccountBookFriendsModel {
    private int statu;
    private String message;
    private List<DataBean> data;

    public int getStatu() {
        return statu;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String statusDes;

        public String getName() {
            return name;
        }

        public String getStatusDes() {
            return statusDes;
        }
    }
}
