/*
 * Wallet reply read by PublishGoodsPresenter: walletState decides whether publishing may go on,
 * and amount is the balance compared with the freight.
 */
package com.torroria.ddgt.module.wallet;

/**
 * The wallet (state 1 is success; walletState 1 when the wallet is opened).
 */
public class WalletInfoModel {
    private int state;
    private String message;
    private int walletState;
    private double amount;
    private String rechargeText;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getWalletState() {
        return walletState;
    }

    public double getAmount() {
        return amount;
    }

    public String getRechargeText() {
        return rechargeText;
    }
}
