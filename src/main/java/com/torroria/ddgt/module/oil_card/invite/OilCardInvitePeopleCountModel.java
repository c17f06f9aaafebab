package com.torroria.ddgt.module.oil_card.invite;

/**
 * How many invited friends have or have not bought an oil card.
 */
public class OilCardInvitePeopleCountModel {
    private int unpay;
    private int pay;
    private int allCount;

    public int getUnpay() {
        return unpay;
    }

    public int getPay() {
        return pay;
    }

    public int getAllCount() {
        return allCount;
    }
}
